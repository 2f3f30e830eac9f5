/*
 * Deletes a patient document in the background and reports the result to the screen.
 * deleteDocument runs the injected DeleteDocumentUseCase on the IO dispatcher inside
 * viewModelScope. It calls the caller's success callback only when the use case returns normally.
 * Any exception instead sets errorMessage to a fixed text.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmefen.hospice.domain.interactors.DeleteDocumentUseCase
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PatientDocumentPreviewViewModel : ViewModel(), KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    internal val deleteDocumentUseCase by inject<DeleteDocumentUseCase>()

    private val _errorMessage = MutableLiveData<String?>(null)
    var errorMessage: LiveData<String?> = _errorMessage

    fun deleteDocument(
        patientId:String,
        documentId: String,
        onSuccessListener: () -> Unit
    ) {
        // The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                withContext(appDispatchers.io()) {
                    deleteDocumentUseCase.execute(
                        DeleteDocumentUseCase.Params(patientId= patientId, documentId = documentId),
                    )
                }
                // Runs on the launching context after withContext returns, not on the IO
                // dispatcher. An exception thrown here is also caught below.
                onSuccessListener.invoke()

            } catch (ex: Exception) {
                ex.printStackTrace()
                // Setting value directly is valid because this code is back on viewModelScope's
                // dispatcher rather than on IO.
                _errorMessage.value = "Error deleting document"

            }
        }
    }

}
