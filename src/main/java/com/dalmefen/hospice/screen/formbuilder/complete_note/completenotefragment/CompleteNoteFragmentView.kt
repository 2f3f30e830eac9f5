/*
 * Lists what the complete-note presenter asks of its screen: listener setup, the field values to
 * display, visibility of the signature date and time, the formatted time text, and navigation to
 * signature collection with the bundle.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note.completenotefragment

import android.os.Bundle

import com.dalmefen.hospice.base.BaseView

interface CompleteNoteFragmentView : BaseView {

	fun setOnCompleteClickListener()

	fun setOnSaveClickListener()

	fun setPatientName(patientName: String)

	fun setVisitType(visitType: String)

	fun setClinicianName(clinicianName: String)

	fun setOnCalendarClickListener()

	fun setOnClockClickListener()

	fun setVisitDate(currentDate: String)

	fun setVisitTime(currentTime: String)

	/**
	 * The presenter passes plain visibility here, where true shows the field, rather than the raw
	 * permission flag.
	 */
	fun setSignatureDateVisibility(hasSignatureEditPermission: Boolean)

	fun setSignatureTimeVisibility(hasSignatureTimePermission: Boolean)

	fun showFormattedTime(time: String)

	fun navigateToCollectSignature(bundle: Bundle)
}
