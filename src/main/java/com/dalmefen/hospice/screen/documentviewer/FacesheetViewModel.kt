/*
 * Holds a patient id and loads that patient's face sheet document through the injected use case,
 * then publishes it as LiveData for the viewer activity. setBundle has to run before
 * getFaceSheetDocument, because patientId is read inside the launched coroutine.
 */
package com.dalmefen.hospice.screen.documentviewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmefen.hospice.domain.interactors.FetchFaceSheetByPatientIdUseCase
import com.dalmefen.hospice.domain.models.ConsentDocument
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FacesheetViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved from Koin lazily, on first use.
     */
    private val fetchFaceSheetByPatientIdUseCase: FetchFaceSheetByPatientIdUseCase by inject()

    /**
     * Stays empty unless setBundle is called; in that case the fetch sends an empty id.
     */
    var patientId: String = ""

    fun setBundle(bundle: String) {
        patientId = bundle
    }

    private val _consentDocument = MutableLiveData<ConsentDocument>()
    val consentDocument: LiveData<ConsentDocument> = _consentDocument

    fun getFaceSheetDocument() {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so value can be set directly rather
                // than posted.
                _consentDocument.value =
                    fetchFaceSheetByPatientIdUseCase.execute(
                        FetchFaceSheetByPatientIdUseCase.Params(
                            patientId
                        )
                    ).document
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                // On any failure the exception goes to Crashlytics and null is published, which
                // the activity's observer turns into the unable-to-load toast.
                _consentDocument.value = null
            }
        }
    }

}
