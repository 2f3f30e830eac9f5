/*
 * Drives the complete-note screen. On creation it wires the view's listeners, logs an analytics
 * event and fills in the title, current date and time, clinician, visit type and patient from the
 * model's bundle, then decides which signature fields show. Each bundle read falls back to an
 * empty string or false, so if no bundle is set before onCreated, the title stays plain and the
 * name fields are empty. Time picks arrive through selectTime and are formatted for the view,
 * while navigateToCollectSignature passes the bundle onward.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note.completenotefragment

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.firebase.AnalyticsUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CompleteNoteFragmentPresenter constructor(
	private val mView: CompleteNoteFragmentView,
	private val mModel: CompleteNoteFragmentModel
) : BasePresenter(mView) {

    override fun onCreated() {
        super.onCreated()
        mView.setOnCompleteClickListener()
        mView.setOnSaveClickListener()
        mView.setOnCalendarClickListener()
        mView.setOnClockClickListener()
        AnalyticsUtil.logCompleteNote(false)
        mView.setTitle(getTitle())
        // A single timestamp feeds both the date and the time fields, so they describe the same
        // instant.
        val signaturePropertyDate = getSignatureDateAndTime()
        mView.setVisitDate(getCurrentDate(signaturePropertyDate))
        mView.setVisitTime(getCurrentTime(signaturePropertyDate))
        mView.setClinicianName(mModel.getClinicianName())
        mView.setVisitType(getValueByKey("taskName"))
        mView.setPatientName(getValueByKey("PatientName"))
	    handleSignatureDateAndTime()
    }

	// Addendum visits hide the editable signature fields unless only the time is required
	private fun handleSignatureDateAndTime() {
		// This is a case-insensitive substring match, so any status containing addendum counts,
		// and an empty or missing status never matches.
		val status = getVisitStatus().lowercase(Locale.US).contains("addendum")
		val signatureTime = mModel.requireSignatureTimeOnDocumentation()
		val signatureDate = mModel.hasSignatureEditPermission()
		// The four conditions are mutually exclusive, so exactly one pair of visibility calls
		// runs.
		if (!signatureTime && !signatureDate) {
			mView.setSignatureDateVisibility(false)
			mView.setSignatureTimeVisibility(false)
		}
		if (signatureTime && signatureDate) {
			mView.setSignatureDateVisibility(!status)
			mView.setSignatureTimeVisibility(!status)
		}
		if (!signatureTime && signatureDate) {
			mView.setSignatureTimeVisibility(false)
			mView.setSignatureDateVisibility(!status)
		}
		// When only the time is required, the date field is shown as well as the time field,
		// whatever the status.
		if (signatureTime && !signatureDate) {
			mView.setSignatureDateVisibility(true)
			mView.setSignatureTimeVisibility(true)
		}
	}

    fun hasSignatureEditPermission() = mModel.hasSignatureEditPermission()

    fun requireSignatureTimeOnDocumentation() = mModel.requireSignatureTimeOnDocumentation()

    private fun getSignatureDateAndTime(): Date {
        val currentCalendar: Calendar = Calendar.getInstance()
        return currentCalendar.time
    }

    private fun getCurrentDate(date: Date) =
        SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)

    private fun getCurrentTime(date: Date) =
        SimpleDateFormat("hh:mm a", Locale.US).format(date)

    /**
     * The text is built by hand to match the "hh:mm a" layout used at creation, and the minute is
     * zero-padded so 7 becomes "07".
     */
    fun selectTime(hoursOfDay: Int, minute: Int) {
        var hrs: Int = hoursOfDay
        // Hour 12 counts as PM and hour 0 as AM.
        val AmOrPm = if (hoursOfDay < 12) "AM" else "PM"
        // Hours above 12 are shifted and hour 0 becomes 12: 13:05 becomes "01:05 PM", 00:10 becomes
        // "12:10 AM", while 12:30 stays "12:30 PM".
        if (hoursOfDay > 12) hrs -= 12 else if (hoursOfDay == 0) hrs = 12
        val sHrs = if (hrs >= 10) hrs.toString() else "0$hrs"
        val sMin = if (minute >= 10) minute.toString() else "0$minute"
        val formattedTime = String.format("%s:%s %s", sHrs, sMin, AmOrPm)
        mView.showFormattedTime(formattedTime)
    }

    private fun getVisitStatus(): String {
	    return mModel.getBundle()?.getString("taskStatus", "") ?: ""
    }

    /**
     * A missed visit gets a fixed title with no date. Otherwise only the date part of taskDate is
     * appended, reformatted to month/day/year.
     */
    private fun getTitle(): String {
        if (mModel.isMissedVisit())
            return Constant.COMPLETE_MISSED_VISIT
        var title: String = Constant.COMPLETE_NOTE
        val date = getValueByKey("taskDate")
        if (date.isNotEmpty()) {
            val newFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                .parse(date)
            if (newFormat != null) {
                val mFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                title = "$title - ${mFormatter.format(newFormat)}"
            }
        }
        return title
    }

    /**
     * A missing bundle and a missing key both yield an empty string, so the view setters never
     * receive null.
     */
    private fun getValueByKey(key: String) = mModel.getBundle()?.getString(key) ?: ""

    fun setBundle(bundle: Bundle) {
        mModel.setBundle(bundle)
    }

    /**
     * The clinician name is written into the stored bundle itself before it is handed on, so the
     * model's copy changes too. With no bundle set, nothing navigates.
     */
    fun navigateToCollectSignature() {
        mModel.getBundle()?.putString("ClinicianName", mModel.getClinicianName())
        mModel.getBundle()?.let { mView.navigateToCollectSignature(it) }
    }
}
