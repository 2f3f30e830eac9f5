/*
 * Drives a refill-medication screen. setBundle copies the patient id and a parcelable medication
 * into the shared model, onResume attaches click handlers and shows that medication, and
 * refillMedication sends the request on this coroutine scope. Results reach the view only on the
 * UI dispatcher, and loading stays visible until either outcome.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.requests.RefillMedicationRequest
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * Refill Medication Presenter
 */
class RefillMedicationPresenter(val view: RefillMedicationView, val model: RefillMedicationModel) : BasePresenter(view), CoroutineScope, KoinComponent {
    /**
     * Resolved lazily through Koin on first use.
     */
    private val appDispatchers: IAppDispatchers by inject()

    override fun onResume() {
        super.onResume()
        view.setClickListeners()
        model.medication?.let {
            view.showMedicationDetails(it)
        }
    }

    fun setBundle(bundle: Bundle?) {
        bundle?.getString("PatientId")?.let { model.patientId = it }
        // Missing keys leave any earlier model values in place rather than clearing them.
        bundle?.getParcelable<Medication>("medication")?.let { model.medication = it }
    }

    fun setTitle(title: String) {
        view.setTitle(title)
    }

    fun getPatientId(): String? {
        return model.patientId
    }

    fun getMedicationId(): String {
        // Falls back to an empty string when no medication has been set.
        return model.medication?.id ?: ""
    }

    fun showToast(message: String) {
        view.showToast(message)
    }

    fun refillMedication(request: RefillMedicationRequest) {
        view.showLoading(true)
        launch {
            try {
                val response = model.refillMedication(request)
                // A non-2xx response becomes an HttpException so it takes the same catch path as
                // network failures.
                if (!response.isSuccessful) throw HttpException(response)
                withContext(appDispatchers.ui()) {
                    view.showToast(R.string.refill_success)
                    view.showLoading(false)
                    // On success the screen closes only after the loader is hidden.
                    view.popBackStack()
                }
            } catch (ex: Exception) {
                // A failed refill keeps the screen open. A null exception message shows as the
                // text "null".
                withContext(appDispatchers.ui()) {
                    view.showToast(ex.message.toString())
                    view.showLoading(false)
                }
            }
        }
    }
}
