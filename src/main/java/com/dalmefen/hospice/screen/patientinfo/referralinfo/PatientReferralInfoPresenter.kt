/*
 * Moves the patientDemographic from the fragment's arguments into the model; onCreated then sets
 * the subtitle and pushes the demographic to the view.
 */
package com.dalmefen.hospice.screen.patientinfo.referralinfo

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter

class PatientReferralInfoPresenter (private val mView: PatientReferralInfoView, private val mModel: PatientReferralInfoModel)
    : BasePresenter(mView) {

    override fun onCreated() {
        super.onCreated()
        setSubTitle()
        setReferralInfo()
    }

    private fun setReferralInfo() {
        mView.setReferralInfo(mModel.mPatientDemographic)
    }

    private fun setSubTitle() {
        // Skipped when no demographic was loaded, which leaves the subtitle the fragment set.
        mModel.mPatientDemographic?.let {
            mView.setSubTitle("${it.lastName}, ${it.firstName}")
        }
    }


    fun setBundle(bundle: Bundle?) {
        // A null bundle leaves the model's current value untouched.
        bundle?.let {
            mModel.mPatientDemographic = it.getParcelable("patientDemographic")
        }
    }

}
