/*
 * Contract the presenter drives for the completed-note summary screen: setters for task, patient
 * and clinician fields, toggles that hide sections, signature loading and navigation to the PDF.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note_summary

import android.os.Bundle
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.PrimaryAddress

interface CompleteNoteSummaryView : BaseView {

    fun setOrientation()

    fun setClinicianName(name: String?)

    fun setLocationMarker(primaryAddress: PrimaryAddress?)

    fun setVerifiedTimeIn(timeIn: String?)

    fun setVerifiedTimeOut(timeOut: String?)

    fun setPatientName(name: String)

    fun setPatientDOB(dob: String)

    fun setPatientMRN(mrn: String)

    fun hidePatientDetails()

    fun hideTimeInAndOutDetails()

    fun showSignatureDetails(date: String, time: String)

    fun showSignature()

    /**
     * Receives a URL from either the signature asset lookup or a completed task's signatureURL in
     * the offline path.
     */
    fun loadSignature(url: String?)

    fun setOnViewDocumentClickListener()

    fun navigateToShowPdf(bundle: Bundle)

    fun initMapFragment()

    fun hideVerifiedTimes()

}
