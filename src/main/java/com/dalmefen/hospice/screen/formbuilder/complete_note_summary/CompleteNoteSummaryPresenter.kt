/*
 * Loads a completed task and fills the summary screen: onCreated prepares the view, then one
 * coroutine reads the task id and type from the model. Infection reports are fetched as an
 * Infection and shown in a reduced form; every other type is fetched as a CompletedTask with
 * patient, signature, map and verified-time details. An OfflineException from either fetch
 * switches to the model's callback-based loadTaskDetail. The signature is looked up separately in
 * two steps, asset id then URL, and each step hides the loading indicator when it finishes.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note_summary

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Infection
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.util.DateTimeUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class CompleteNoteSummaryPresenter(
        val mView: CompleteNoteSummaryView,
        val mModel: CompleteNoteSummaryModel
) : BasePresenter(mView) {

    /**
     * For missed visits the verified times are hidden and the model's signature date and time are
     * shown before any task data arrives; loadDetails may later replace them with the note's own
     * signature values.
     */
    override fun onCreated() {
        mView.setOrientation()
        mView.initMapFragment()

        if (mModel.isMissedVisit) {
            mView.hideVerifiedTimes()

            val visitDate = mModel.signatureDate
            val visitTime = mModel.signatureTime

            if (visitDate != null && visitTime != null) {
                mView.showSignatureDetails(visitDate, visitTime)
            }
        }

        getNoteSummary()
    }

    fun setExtras(bundle: Bundle) {
        mModel.setExtras(bundle)
    }

    /**
     * Without a task id it stops at a toast. An OfflineException from a model call goes to the
     * offline path; any other exception hides the loader and shows the same toast as a missing id.
     */
    private fun getNoteSummary() {
        launch {
            val taskId = mModel.taskId

            if (taskId == null) {
                mView.showLoading(false)
                mView.showToast(R.string.unable_to_load_task)
                return@launch
            }

            mView.showLoading(true)

            try {
                if (mModel.taskType == TaskActivities.INFECTION_REPORT) {
                    val infectionNoteInfo = mModel.getInfectionNoteInfo(taskId)

                    // The signature fetch runs in its own coroutine and catches its own errors, so
                    // they never reach the catch below.
                    getSignatureImage(taskId)

                    loadInfectionNoteSummary(infectionNoteInfo)
                } else {
                    val completedNoteInfo = mModel.getCompletedNoteInfo(taskId)

                    getSignatureImage(taskId)

                    loadDetails(completedNoteInfo)
                }
            }
            catch (e: Exception) {
                if (e is OfflineException) {
                    handleOfflineResponse(taskId)
                }
                else {
                    mView.showLoading(false)
                    mView.showToast(R.string.unable_to_load_task)
                }
            }
        }
    }

    /**
     * The success callback fills the screen from the CompletedTask and loads its signatureURL
     * directly, skipping the asset lookup; the failure callback shows the offline-specific toast.
     */
    fun handleOfflineResponse(taskId: String) {
        mModel.loadTaskDetail(taskId, ObjectCallback { completedTask: CompletedTask ->
            loadDetails(completedTask)

            val signatureUrl = completedTask.signatureURL

            if (signatureUrl != null) {
                mView.loadSignature(signatureUrl)
            }

            mView.showLoading(false)
        }, ObjectCallback { _: Exception ->
            mView.showToast(R.string.unable_to_load_task_offline)
            mView.showLoading(false)
        })
    }

    /**
     * The model first returns a signature asset whose id getSignatureUrl then resolves to a URL.
     * Failures are only printed, and the loader is hidden either way.
     */
    private fun getSignatureImage(taskId: String) {
        launch {
            try {
                val initialSignatureResponse = mModel.getSignatureAssetId(taskId)
                getSignatureUrl(initialSignatureResponse.id)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mView.showLoading(false)
        }
    }

    /**
     * A null asset id means there is nothing to resolve, so only the loader is hidden.
     */
    private fun getSignatureUrl(assetId: String?) {
        if (assetId != null) {
            launch {
                try {
                    val signatureUrlResponse = mModel.getSignatureAssetUrl(assetId)
                    mView.loadSignature(signatureUrlResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mView.showLoading(false)
            }
        } else {
            mView.showLoading(false)
        }
    }

    /**
     * Both helpers use fixed US-locale patterns, month/day/four-digit year and a 12-hour clock
     * with AM/PM, whatever the device locale.
     */
    private fun Date.getSignatureDate(): String {
        return SimpleDateFormat("MM/dd/yyyy", Locale.US).format(this)
    }

    private fun Date.getSignatureTime(): String {
        return SimpleDateFormat("hh:mm a", Locale.US).format(this)
    }

    private fun loadDetails(note: CompletedTask) {
        mView.setTitle(note.taskName)

        val visitDate = note.startDate

        if (visitDate != null) {
            val scheduledOn = "Scheduled on ${DateTimeUtil.formatIncomingDate(visitDate)}"
            mView.setSubTitle(scheduledOn)
        }

        // Non-patient activities hide the whole patient block; otherwise a missing DOB or MRN is
        // shown as "N/A".
        if (mModel.taskType == TaskActivities.NON_PATIENT_ACTIVITY) {
            mView.hidePatientDetails()
        } else {
            val patientName = mModel.patientName

            if (patientName != null) {
                mView.setPatientName(patientName)
            }

            mView.setPatientDOB(getPatientDOB(note.dateOfBirth))
            mView.setPatientMRN(getPatientMRN(note.mrn))
        }

        val signatureDate = note.signatureDate
        val signatureTime = note.signatureTime

        // Both parts must be present; each is parsed with DateTimeUtil.toDate, asserted non-null
        // and reformatted with the helpers above.
        if(signatureDate != null && signatureTime != null) {
            val visitDate = DateTimeUtil.toDate(signatureDate)!!.getSignatureDate()
            val visitTime = DateTimeUtil.toDate(signatureTime)!!.getSignatureTime()

            mView.showSignatureDetails(visitDate, visitTime)
        }

        mView.setClinicianName(mModel.clinicianName)

        mView.showSignature()

        mView.setOnViewDocumentClickListener()

        mView.setLocationMarker(note.primaryAddress)

        setTimeInAndTimeOut(note)
    }


    /**
     * Only title, subtitle, patient name, clinician and signature are filled; DOB, MRN and the map
     * marker are not set, and the time in/out section is hidden.
     */
    private fun loadInfectionNoteSummary(note: Infection) {
        mView.setTitle(note.taskName)

        val visitDate = note.startDate

        if (visitDate != null) {
            val scheduledOn = "Scheduled on ${DateTimeUtil.formatIncomingDate(visitDate)}"
            mView.setSubTitle(scheduledOn)
        }

        val patientName = mModel.patientName

        if (patientName != null) {
            mView.setPatientName(patientName)
        }

        mView.setClinicianName(mModel.clinicianName)

        mView.showSignature()

        mView.setOnViewDocumentClickListener()

        mView.hideTimeInAndOutDetails()
    }

    private fun setTimeInAndTimeOut(task: CompletedTask) {
        val verifiedTimeIn = getDateAndTimeInputted(task.startDate, task.timeIn)
        mView.setVerifiedTimeIn(verifiedTimeIn)

        // When endDate is null the timeOut string itself is used as the date to parse.
        val verifiedTimeOut = getDateAndTimeInputted(task.endDate ?: task.timeOut, task.timeOut)
        mView.setVerifiedTimeOut(verifiedTimeOut)
    }

    /**
     * Joins a reformatted date and a shift time with one space; if either part ends up empty (null
     * input, unparsable date or empty formatter result) the result is "N/A", so a half value such
     * as a date followed by a blank is never shown.
     */
    private fun getDateAndTimeInputted(visitDate: String?, inputtedTimeIn: String?): String {
        val date = if (visitDate != null) {
            val formattedDate = DateTimeUtil.toDate(visitDate)

            if (formattedDate != null) {
                DateTimeUtil.toString(formattedDate) ?: ""
            } else {
                ""
            }
        } else {
            ""
        }

        val time = inputtedTimeIn?.let { DateTimeUtil.getShiftTime(it) } ?: ""
        val dateAndTimeInputted = "$date $time"

        return if (date.isNotEmpty() && time.isNotEmpty()) {
            dateAndTimeInputted
        } else {
            "N/A"
        }
    }

    private fun getPatientMRN(mrn: String?): String {
        if (mrn == null || mrn.isEmpty()) {
            return "N/A"
        }

        return mrn
    }

    private fun getPatientDOB(dob: String?): String {
        return if (dob.isNullOrEmpty()) {
            "N/A"
        } else {
            DateTimeUtil.formatIncomingDate(dob)
        }
    }

    /**
     * Passes the task id and the task type's value under "taskId" and "taskType"; without a task
     * id it shows a toast instead of navigating.
     */
    fun navigateToShowPdf() {
        val taskId = mModel.taskId

        if (taskId != null) {
            val extras = Bundle().apply {
                putString("taskId", taskId)
                putString("taskType", mModel.taskType.value)
            }

            mView.navigateToShowPdf(extras)
        } else {
            mView.showToast(R.string.unable_to_load_pdf)
        }
    }

    fun getClinicianName(): String? {
        return mModel.clinicianName
    }

}
