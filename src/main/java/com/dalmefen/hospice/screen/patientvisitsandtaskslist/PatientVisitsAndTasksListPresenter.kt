/*
 * Shows one patient's visits and tasks, filtered by benefit period, and routes a tapped task to
 * the right screen. Each resume fetches the patient's benefit periods and turns them into dropdown
 * labels. A selected label loads the visits for that period's date range. getDownOptions fills
 * benefitPeriodIndices and mModel.benefitPeriods, and onBenefitPeriodsSelected reads both, so the
 * dropdown positions stay tied to the last fetch. Initial assessments first reload the patient,
 * who may need admitting through admitPatient before the visit opens.
 */
package com.dalmefen.hospice.screen.patientvisitsandtaskslist

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.AdmitPatientUseCase
import com.dalmefen.hospice.domain.interactors.FetchBenefitPeriodsByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchVisitsByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.model.enums.PatientStatusEnum
import com.dalmefen.hospice.service.api.requests.AdmitPatient
import com.dalmefen.hospice.service.database.interfaces.IVisitHelper
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime
import kotlin.coroutines.CoroutineContext

class PatientVisitsAndTasksListPresenter(private val mView: PatientVisitsAndTasksListView, private val mModel: PatientVisitsAndTasksListModel) : BasePresenter(mView), CoroutineScope, KoinComponent {

    /**
     * Supplies the UI dispatcher for coroutineContext and the IO dispatcher that each blocking
     * fetch is moved onto.
     */
    private val appDispatchers: IAppDispatchers by inject()
    private val fetchBenefitPeriodsByPatientIdUseCase: FetchBenefitPeriodsByPatientIdUseCase by inject()
    private val fetchVisitsByPatientIdUseCase: FetchVisitsByPatientIdUseCase by inject()
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    private val admitPatientById: AdmitPatientUseCase by inject()
    private val fetchPatientDetailByIdUseCase: FetchPatientDetailByIdUseCase by inject()

    private val mVisitHelper: IVisitHelper by inject()
    private val mVisitRepository : IVisitRepository by inject()
    /**
     * Maps each dropdown position to an index in mModel.benefitPeriods. It is rebuilt on every
     * fetch and can be shorter than the fetched list.
     */
    private val benefitPeriodIndices = ArrayList<Int>()

    /**
     * Launched coroutines run on the UI dispatcher, so view calls can be made directly and only
     * the use case calls are moved to IO.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    override fun onCreated() {
        super.onCreated()
        mView.initPatientBenefitPeriods()
        mView.setSwipeToRefresh()
        setSubTitle()
    }

    private fun setSubTitle() {
        mView.setSubTitle(String.format("%s, %s", mModel.patient.lastName, mModel.patient.firstName))
    }

    /**
     * Refetches on every resume, so the dropdown and visit list reflect changes made on screens
     * opened from here.
     */
    override fun onResume() {
        super.onResume()
        getBenefitPeriods()
    }

    /**
     * When no period has usable dates, visits load right away with blank date filters. Otherwise
     * nothing loads here, and the visits wait for onBenefitPeriodsSelected. A failure logs the
     * exception and shows the empty state instead of the list.
     */
    fun getBenefitPeriods() {
        mView.showLoading(true)
        launch {
            try {
                val patient = mModel.patient
                val result = withContext(appDispatchers.io()) {
                    fetchBenefitPeriodsByPatientIdUseCase.execute(FetchBenefitPeriodsByPatientIdUseCase.Params(patient.id)).benefitPeriods
                }
                // Stored before building the labels because onBenefitPeriodsSelected indexes this
                // list through benefitPeriodIndices.
                mModel.benefitPeriods = result
                val benefitPeriodListing = getDownOptions(result)
                if (benefitPeriodListing.isEmpty()) {
                    mView.showNoBenefitPeriods()
                    getScheduleTasks("", "")
                } else {
                    mView.updateBenefitPeriods(benefitPeriodListing)
                }

                // This can run before a getScheduleTasks coroutine started above has finished, and
                // that coroutine clears the indicators again when it ends.
                mView.showLoading(false)
                mView.dismissSwipeToRefresh()
            } catch (e: Exception) {
                mView.dismissSwipeToRefresh()
                mView.showNoPatientVisitsOrTasksFound(true)
                mView.showLoading(false)
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            }
        }
    }

    /**
     * Example: periods [A valid, B without endDate, C valid] give labels ["This Benefit Period (A
     * dates)", "C dates"] and indices [0, 2]. If period 0 is left out, no label carries the "This
     * Benefit Period" prefix.
     */
    private fun getDownOptions(benefitPeriods: List<BenefitPeriod>): List<String> {
        val benefitPeriodListing = ArrayList<String>()
        // Cleared so indices from an earlier fetch cannot mix with the new labels.
        benefitPeriodIndices.clear()
        // Index 0 gets the "This Benefit Period" label, so the first period in the fetched list is
        // treated as the current one. Periods with a missing or unparseable date are left out, and
        // benefitPeriodIndices maps each dropdown position to its index in mModel.benefitPeriods.
        for (i in benefitPeriods.indices) {
            val startDate = benefitPeriods[i].startDate ?: ""
            val endDate = benefitPeriods[i].endDate ?: ""
            if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                val start = formatBenefitPeriodDate(startDate)
                val end = formatBenefitPeriodDate(endDate)
                if (start.isNotEmpty() && end.isNotEmpty()) {
                    benefitPeriodIndices.add(i)
                    if (i == 0) {
                        benefitPeriodListing.add("This Benefit Period ($start - $end)")
                    } else {
                        benefitPeriodListing.add("$start - $end")
                    }
                }
            }
        }
        return benefitPeriodListing
    }

    /**
     * Parses the raw date and formats it again for display. An empty result, from either a failed
     * parse or a failed format, makes getDownOptions skip the period.
     */
    private fun formatBenefitPeriodDate(date: String): String {
        DateTimeUtil.toDate(date)?.let {
            return DateTimeUtil.toString(it) ?: ""
        }
        return ""
    }

    /**
     * position is mapped through benefitPeriodIndices to the period shown at that dropdown
     * position. A period with a blank start or end date loads nothing.
     */
    fun onBenefitPeriodsSelected(position: Int) {
        // Throws if position is past the indices built by the last getDownOptions, so the dropdown
        // must show those same labels.
        val index = benefitPeriodIndices[position]
        val startDate = mModel.benefitPeriods[index].startDate ?: ""
        val endDate = mModel.benefitPeriods[index].endDate ?: ""
        if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
            // Passes the raw stored dates, not the formatted labels, as the request filter.
            getScheduleTasks(startDate, endDate)
        }
    }

    private fun getScheduleTasks(startDate: String, endDate: String) {
        launch {
            try {
                // Discipline enums are loaded before the visits and stored in the static
                // Visit.DISCIPLINE_ENUMS, so every Visit shares them.
                val disciplineResponse = loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("discipline"))
                Visit.DISCIPLINE_ENUMS = disciplineResponse.hospiceEnum

                val patient = mModel.patient
                // Blank strings here mean no date range was chosen, which is what
                // getBenefitPeriods passes when no period is usable.
                val map = HashMap<String, String>()
                map["startDate"] = startDate
                map["endDate"] = endDate

                val visits = withContext(appDispatchers.io()) {
                    fetchVisitsByPatientIdUseCase.execute(FetchVisitsByPatientIdUseCase.Params(patient.id, map)).visits
                }
                if (visits.isEmpty()) {
                    mView.showNoPatientVisitsOrTasksFound(true)
                } else {
                    mView.initPatientVisitsAndTasksList(visits)
                }
                mView.showLoading(false)
                mView.dismissSwipeToRefresh()
            } catch (e: Exception) {
                mView.dismissSwipeToRefresh()
                mView.showNoPatientVisitsOrTasksFound(true)
                mView.showLoading(false)
            }
        }
    }

    /**
     * onCreated reads mModel.patient for the subtitle, so a patient from this bundle must be set
     * by then to show there. A null bundle or a missing "patient" entry keeps the current patient.
     */
    fun setBundle(bundle: Bundle?) {
        if (bundle != null) {
            val patient = bundle.getParcelable<Patient>("patient")
            if (patient != null) {
                mModel.patient = patient
            }
        }
    }

    /**
     * Same "lastName, firstName" format as the subtitle, passed to the missed visit screen.
     */
    val patientName: String
        get() = String.format("%s, %s", mModel.patient.lastName, mModel.patient.firstName)

    val clinicianName: String
        get() = mModel.getClinicianName()

    val patient: Patient
        get() = mModel.patient

    /**
     * The assessment check comes first, so an initial assessment always goes through the patient
     * status check, even when it is missed or completed. Open tasks belonging to another user only
     * show the assignment dialog.
     */
    fun onTaskClicked(visit: Visit) {
        if (visit.taskName == "RN Initial/Comprehensive Assessment" || visit.taskName == "RN Initial Assessment") {
            checkPreAdmit(visit)
        } else if (visit.isMissed) {
            mView.navigateToMissedVisitScreen(visit.id, patientName, clinicianName)
        } else if (visit.isCompleted) {
            mView.navigateToCompletedNoteSummary(visit)
        } else {
            if (getUserId() != visit.userId) {
                mView.showDialog(R.string.task_assignment, R.string.task_assign_message)
            } else if (getUserId() == visit.userId) {
                // Shift notes show the navigation dialog, not the visit detail.
                if (visit.taskName == "Skilled Nurse General Inpatient Shift Note" || visit.taskName == "Skilled Nurse Continuous Care Shift Note") {
                    mView.showNavigationDialog()
                } else {
                    // The visit is given the patient's name and id before navigation so the detail
                    // screen has them.
                    visit.firstName = mModel.patient.firstName
                    visit.lastName = mModel.patient.lastName
                    visit.patientId = mModel.patient.id
                    // Marks visits already stored locally as downloaded so the detail screen can
                    // treat them as offline-capable.
                    if (isVisitAvailableOffline(visit)) {
                        visit.offlineStatus = OfflineStatus.DOWNLOADED.status
                    }
                    mView.navigateToVisitDetail(visit)
                }
            }
        }
    }

    private fun isVisitAvailableOffline(visit: Visit): Boolean {
        return mVisitHelper.isVisitAvailableOffline(visit.id)
    }
    private fun checkPreAdmit(visit: Visit) {
        getPatientById(visit,mModel.patient.id)
    }

    /**
     * Fetches fresh patient details because the admit decision depends on the current status, not
     * the one passed in the bundle.
     */
    private fun getPatientById(visit: Visit,patientId: String) {
        launch {
            try {
                mView.showLoading(true)
                val result = withContext(appDispatchers.io()) {
                    fetchPatientDetailByIdUseCase.execute(FetchPatientDetailByIdUseCase.Params(patientId)).patient
                }

                // Replacing the model's patient means a following admitPatient call and
                // getReferralTimeZone use the refreshed record.
                mModel.patient = result
                // Pending or non-admitted patients get the admit dialog first. Any other status
                // opens the visit directly. On failure nothing opens and a toast says so, and
                // finally always clears the loading indicator.
                if (PatientStatusEnum.fromValue(result.status) == PatientStatusEnum.PENDING
                    || PatientStatusEnum.fromValue(result.status) == PatientStatusEnum.NON_ADMIT
                ) {
                    mView.showAdmitDialog(visit)
                } else {
                    mView.navigateToVisitDetail(visit)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                mView.showToast(R.string.unable_to_fetch_patient)
            }
            finally {
                mView.showLoading(false)
            }
        }
    }

    /**
     * Returns the day after the referral date. The non-null assertion throws if the patient has no
     * referral date.
     */
    fun getReferralTimeZone(): ZonedDateTime {
        return getZonedDateTime(mModel.patient.referralDate!!).plusDays(1)
    }

    /**
     * The visit opens only after the admit request succeeds. On failure the user stays here with a
     * toast.
     */
    fun admitPatient(visit: Visit,request: AdmitPatient) {
        launch {
            mView.showLoading(true)
            try {
                withContext(appDispatcher.io()) {
                    admitPatientById.execute(AdmitPatientUseCase.Params(mModel.patient.id, request))
                }
                mView.showLoading(false)
                mView.navigateToVisitDetail(visit)
            } catch (ex: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(ex)
                mView.showLoading(false)
                mView.showToast(R.string.unable_to_admit_patient)
            }
        }
    }

    /**
     * The missed visit screen opens only when work-offline mode is off. Otherwise a toast explains
     * it is unavailable.
     */
    fun onMissedVisitClicked(visit: Visit) {
        if(!isWorkOfflineModeEnabled()) {
            mView.navigateToMissVisitScreen(visit, mModel.patient)
        }
        else{
            mView.showToast(R.string.not_available_in_work_offline_mode)
        }
    }
}
