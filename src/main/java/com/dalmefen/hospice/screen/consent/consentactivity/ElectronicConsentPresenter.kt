/*
 * Copies the patient id from the launch bundle into the model. On creation it shows the loader and
 * fetches the patient. On success it opens the consent list with the patient as the parcelable
 * "patient" extra. On failure it logs the exception, shows a toast and closes the screen.
 * setExtras has to come before onCreated.
 */
package com.dalmefen.hospice.screen.consent.consentactivity

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil

class ElectronicConsentPresenter(
    private val view: ElectronicConsentView,
    private val model: ElectronicConsentModel
): BasePresenter(view) {

    override fun onCreated() {
        super.onCreated()
        loadPatient()
    }

    fun setExtras(bundle: Bundle) {
        // A missing key yields an empty string, which the model reports as an error instead of
        // calling the service.
        model.patientId = bundle.getString("PatientId", "")
    }

    private fun loadPatient() {
        view.showLoading(true)
        model.getPatientById(
            successCallback = object : SimpleCallback {
                override fun onCallback() {
                    view.showLoading(false)
                    val extras = Bundle()
                    // The model assigns patient before firing success, so this read is
                    // initialized.
                    extras.putParcelable("patient", model.patient)
                    view.navigateToElectronicConsent(extras)
                }
            },
            errorCallback = object : ObjectCallback<Exception> {
                override fun onCallback(exception: Exception) {
                    FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
                    view.showLoading(false)
                    view.showToast("load patient failed")
                    view.navigateBack()
                }
            }
        )
    }
}
