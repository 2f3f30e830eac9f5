/*
 * Drives the tag screen. extractArguments must run before onCreated so that the model holds the
 * patient. onCreated then logs an analytics screen event and sets the title. When a patient is
 * present, it also sets "last, first" as the subtitle and passes any tags to the view.
 */
package com.dalmefen.hospice.screen.patienttag

import android.os.Bundle

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.firebase.AnalyticsUtil

class PatientTagPresenter(private val mView: PatientTagView, private val mModel: PatientTagModel) :
    BasePresenter(mView) {
    override fun onCreated() {
        super.onCreated()
        AnalyticsUtil.logPatientProfileScreen()
        mView.setTitle(getString(R.string.tags))
        mModel.mPatient?.let { patient ->
            mView.setSubTitle("${patient.lastName}, ${patient.firstName}")
            patient.patientTags?.let { mView.setTagDataToList(it) }
        }
    }

    fun extractArguments(bundle: Bundle) {
        mModel.setPatient(bundle.getParcelable("patient"))
    }
}
