/*
 * Connects a VitalSignAndMesuresView to the model holding the patient. setBundle copies the
 * patient into the model, and onCreated then builds the title from it and asks the view to set up
 * its tab listener.
 */
package com.dalmefen.hospice.screen.vitalsign

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.Patient

class VitalSignAndAdditionalMeasuresPresenter(
    private val mView: VitalSignAndMesuresView,
    private val mVitalSignAndAdditionalMeasuresModel: VitalSignAndAdditionalMeasuresModel
) : BasePresenter(mView) {

    override fun onCreated() {
        // Reads the patient from the model, so setBundle must have stored it before this runs.
        mView.setTitle("${mVitalSignAndAdditionalMeasuresModel.patient?.lastName}, ${mVitalSignAndAdditionalMeasuresModel.patient?.firstName}")
        mView.setTabListener()
    }

    /**
     * Leaves the model unchanged when the bundle has no "patient" entry.
     */
    fun setBundle(bundle: Bundle) =
        bundle.getParcelable<Patient?>("patient")?.let { patientData ->
            mVitalSignAndAdditionalMeasuresModel.patient = patientData
        }
}
