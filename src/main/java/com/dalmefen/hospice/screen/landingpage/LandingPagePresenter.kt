package com.dalmefen.hospice.screen.landingpage

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.AdmitPatientUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.UnreadMessage
import com.dalmefen.hospice.domain.models.UnreadMessages
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.model.enums.PatientStatusEnum
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.requests.AdmitPatient
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.service.offline.workers.SingleVisitDownloadWorker
import com.dalmefen.hospice.service.offline.workers.SingleVisitSyncWorker
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.hospice.util.net.NetworkState
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime

private const val NUMBER_OF_VISITS_TO_SHOW = 4
/**
 * Requests start at page 1 with 20 rows per page.
 */
private const val PAGE = 1
private const val PAGE_LENGTH = 20

/**
 * Presenter for the landing (dashboard) screen.
 */
class LandingPagePresenter internal constructor(private val mView: LandingPageView, private val mModel: LandingPageModel) :
    BasePresenter(mView), CoroutineScope, KoinComponent {

    var patient: Patient? = null
    private var mIsRefreshVisitList: Boolean = false
    private var onFirstLoad = true

    internal val mVisitRepository: IVisitRepository by inject()
    internal val mManagedRealm: IHospiceManagedRealm by inject()
    internal val fetchPatientById: FetchPatientDetailByIdUseCase by inject()
    private val mContext: Context by inject()
    internal val fetchPatientDetailByIdUseCase: FetchPatientDetailByIdUseCase by inject()
    internal val admitPatientById: AdmitPatientUseCase by inject()
    private val appDispatchers: IAppDispatchers by inject()

    override fun onCreated() {
        super.onCreated()
        Log.d(javaClass.simpleName, "Setting up Dashboard screen...")
        mView.initMapFragment()
        mView.initCalendarView()
        mView.initVisitList()
        mView.onViewMapClickListener()
        mView.onViewAllVisitsClickListener()
        mView.onUnreadMessagesClickListener()
        AnalyticsUtil.logDashboardScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        mModel.onViewDestroy()
    }

    fun loadLandingPageData() {
        if (mModel.hasViewVisitsPermission()) {
            mView.showLoading(true)
            getCalendarVisits(mModel.getVisitsStartDate().toString(), mModel.getVisitsEndDate().toString())
        }

        mView.showOrHideOfflineBanner(isWorkOfflineModeEnabled() || !mNetworkStatus.isConnected())
    }

    fun refreshVisits() {
        mIsRefreshVisitList = true
        loadBetween(mModel.getVisitsStartDate().toString(), mModel.getVisitsEndDate().toString())
    }

    fun onCloudIconClicked(visit: Visit) {
        if (visit.taskName == "Skilled Nurse General Inpatient Shift Note" || visit.taskName == "Skilled Nurse Continuous Care Shift Note") {
            mView.showNavigationDialog()
        } else {
            val visitOfflineStatus = OfflineStatus.fromValue(visit.offlineStatus)
            when (visitOfflineStatus) {
                OfflineStatus.PENDING_DOWNLOAD -> downloadSingleVisitOffline(visit)
                OfflineStatus.PENDING_SYNC -> onSyncLocalChangesButtonClicked(visit.id)
                OfflineStatus.DOWNLOADED, OfflineStatus.UPLOADED -> mView.showToast(R.string.visit_has_already_been_downloaded)
                else -> {}
            }
        }
    }

    private fun onSyncLocalChangesButtonClicked(visitId: String) {
        syncSingleVisitOffline(visitId) { error ->
            if (error is OfflineException) {
                mView.showToast(error.message)
            }
        }
    }

    fun syncSingleVisitOffline(visitId: String, onError: (Exception) -> Unit) {
        if (mNetworkStatus.isConnected() && !isWorkOfflineModeEnabled()) {
            val inputData = Data.Builder()
                .putString("visitId", visitId)
                .build()
            val uploadWorkRequest = OneTimeWorkRequestBuilder<SingleVisitSyncWorker>()
                .setInputData(inputData)
                .build()
            WorkManager.getInstance(mContext).enqueue(uploadWorkRequest)
        } else {
            onError(OfflineException(getString(R.string.cannot_sync_task_while_offline)))
        }
    }

    private fun downloadSingleVisitOffline(visit: Visit) {
        if (mNetworkStatus.isConnected()) {
            val inputData = Data.Builder()
                .putString("visitId", visit.id)
                .build()
            val downloadSingleVisitWorkRequest =
                OneTimeWorkRequestBuilder<SingleVisitDownloadWorker>()
                    .setInputData(inputData)
                    .build()
            WorkManager.getInstance(mContext).enqueue(downloadSingleVisitWorkRequest)
        } else {
            mView.showToast(getString(R.string.single_visit_cannot_download_offline))
        }
    }

    fun loadBetween(dateFrom: String, dateTo: String) {
        if (mModel.hasViewVisitsPermission()) {
            mView.showLoading(true)
            getCalendarVisits(dateFrom, dateTo)
        }
    }

    private fun getCalendarVisits(dateFrom: String, dateTo: String) {
        if (mModel.hasViewVisitsPermission()) {
            val start = ZonedDateTime.parse(dateFrom)
                .format(DateTimeUtil.API_CALL_DATE_TIME)
            val end = ZonedDateTime.parse(dateTo)
                .format(DateTimeUtil.API_CALL_DATE_TIME)

            if (start.isNotEmpty() && end.isNotEmpty() && getUserId().isNotEmpty()) {
                launch {
                    try {
                        // In work-offline mode only the locally stored visits are used
                        if (isWorkOfflineModeEnabled()) {
                            if (mModel.getSelectedDates().isNotEmpty() && onFirstLoad) {
                                subscribeToCalendarVisits(mModel.getSelectedDates().first(), ::updateVisitList)
                            }
                            loadVisits(start, end)
                        } else {
                            val visits = withContext(appDispatcher.io()) {
                                mVisitRepository.getVisitsByStatus(getUserId(), start, end, QueryVisitEnum.WEEKLY_CALENDAR.queryType)
                            }
                            mVisitRepository.updateVisits(visits, start, end)
                            handleSuccessResponse(start, end)
                        }
                    } catch (e: Exception) {
                        handleFailedResponse(e, start, end)
                    }
                    onFirstLoad = false
                }
            } else {
                mView.showToast(R.string.unable_to_load_visits)
                onFirstLoad = false
            }
        }
    }

    private fun handleSuccessResponse(start: String, end: String) {
        if (mModel.getSelectedDates().isNotEmpty() && onFirstLoad) {
            subscribeToCalendarVisits(mModel.getSelectedDates().first(), ::updateVisitList)
        }

        getUnreadMessagesCount()
        loadVisits(start, end)
        subscribeToCalendarWithDateRange()
        onFirstLoad = false
    }

    private fun handleFailedResponse(exception: Exception, start: String, end: String) {
        if (mModel.getSelectedDates().isNotEmpty() && onFirstLoad) {
            subscribeToCalendarVisits(mModel.getSelectedDates().first(), ::updateVisitList)
        }

        if (exception is OfflineException) {
            loadVisits(start, end)
        } else {
            FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
            mView.showToast(R.string.unable_to_load_visits)
        }
    }

    private fun loadVisits(start: String, end: String) {
        launch {
            try {
                val visits = mVisitRepository.loadAllVisitsByStatus(start, end, QueryVisitEnum.WEEKLY_CALENDAR.queryType)
                if (mIsRefreshVisitList) {
                    mModel.cleanVisitDateList()
                    mIsRefreshVisitList = false
                }
                if (visits.isEmpty()) {
                    updateVisitsByDate()
                } else {
                    subscribeToCalendarWithDateRange()
                    mView.runOnUiThread { mView.showLoading(false) }
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                mView.runOnUiThread {
                    mView.showLoading(false)
                    mView.showToast(R.string.no_visits)
                }
            }
        }
    }

    private fun updateVisitsByDate() {
        mView.runOnUiThread { mView.updateVisitByDate(mModel.getVisitDates()) }
    }

    private fun getUnreadMessagesCount() {
        mModel.getUnreadMessages(PAGE, PAGE_LENGTH,
            object : ObjectCallback<UnreadMessages> {
                override fun onCallback(obj: UnreadMessages) {
                    val messages: List<UnreadMessage> = obj.items.filter { unreadMessage -> unreadMessage.unread != 0 }
                    Log.d(javaClass.simpleName, "success fetching unread messages")
                    mView.runOnUiThread {
                        if (messages.isNotEmpty()) {
                            mView.setUnreadMessageCount(messages.size)
                            mView.showUnreadMessageView(true)
                        } else {
                            mView.showUnreadMessageView(false)
                        }
                    }
                }
            },
            object : ObjectCallback<Exception> {
                override fun onCallback(obj: Exception) {
                    FirebaseCrashlyticsUtil.logCrashlyticsException(Exception("Error fetching unread messages"))
                    mView.runOnUiThread { mView.showUnreadMessageView(false) }
                }
            }
        )
    }

    private fun setCurrentDate(date: String) {
        if (date.isNotEmpty()) {
            DateTimeUtil.ZONED_DATE_TIME_FORMAT.parse(date)?.let {
                mView.setCurrentDate(SimpleDateFormat("EEE, MMM dd yyyy", Locale.US).format(it))
            }
        }
    }

    fun addSelectedDate(date: String) {
        if (date.isNotEmpty()) {
            mModel.addSelectedDate(date)
            setCurrentDate(date)
            if (!onFirstLoad)
                subscribeToCalendarVisits(date, ::updateVisitList)
        }
    }

    fun removeSelectedDate(date: String) {
        mModel.removeSelectedDate(date)
        mModel.unsubscribeCurrentSelectedDate()
    }

    internal fun updateVisitList(visits: List<Visit>) {
        val visitList = visits
            .filter { visit -> Utility.isVisitInProgress(visit.status) }
            .toMutableList()

        val additionalVisitList =
            visits.filter { visit -> visit.isCompleted || visit.status == TaskActivities.QA_RETURN_TASK.value }

        visitList.addAll(additionalVisitList)
        mView.runOnUiThread {
            if (mModel.isMapViewSelected()) {
                mView.showVisitLocationsInMap(visitList)
            } else {
                mView.updateVisitList(visitList.take(NUMBER_OF_VISITS_TO_SHOW))
                showHasVisits(visitList.isNotEmpty())
            }
        }
    }

    fun showHasVisits(hasVisits: Boolean) {
        mModel.setHasVisits(hasVisits)
        mView.showHasVisits(hasVisits)
    }

    fun getClinicianName(): String {
        return mModel.getClinicianName()
    }

    fun openVisitNote(visit: Visit) {
        if (mModel.hasViewTaskPermission()) {
            when {
                visit.taskName == "RN Initial/Comprehensive Assessment" ||
                        visit.taskName == "RN Initial Assessment" ->
                    checkPreAdmit(visit)
                visit.isCompleted && (hasInternet || OfflineStatus.isDownloaded(visit.offlineStatus)) ->
                    mView.navigateCompletedNoteSummary(visit)
                isWorkOfflineModeEnabled() && OfflineStatus.isDownloaded(visit.offlineStatus) ->
                    mView.navigateToVisitDetail(visit)
                isWorkOfflineModeEnabled() && hasChangesPendingSync(visit.offlineStatus) ->
                    mView.showSyncNeededDialog(visit.id)
                (hasInternet && !isWorkOfflineModeEnabled()) || OfflineStatus.isDownloaded(visit.offlineStatus) ||
                        OfflineStatus.isUploaded(visit.offlineStatus) ->
                    mView.navigateToVisitDetail(visit)
                !hasInternet && hasChangesPendingSync(visit.offlineStatus) ->
                    mView.showSyncNeededDialog(visit.id)
                else -> mView.showToast(R.string.not_able_to_show)
            }
        }
    }

    private fun checkPreAdmit(visit: Visit) {
        visit.patientId?.let { patientId ->
            getPatientById(visit, patientId)
        }
    }

    private fun getPatientById(visit: Visit, patientId: String) {
        mView.showLoading(true)
        launch {
            try {
                val cachedPatient = withContext(appDispatchers.io()) {
                    fetchPatientById.execute(FetchPatientDetailByIdUseCase.Params(patientId)).patient
                }

                mModel.setPatient(cachedPatient)
                if (PatientStatusEnum.fromValue(cachedPatient.status) == PatientStatusEnum.PENDING ||
                    PatientStatusEnum.fromValue(cachedPatient.status) == PatientStatusEnum.NON_ADMIT
                ) {
                    mView.showAdmitDialog(visit)
                } else {
                    mView.navigateToVisitDetail(visit)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                mView.showLoading(false)
            }
        }
    }

    fun onSyncLocalChangesDialogButtonClicked(visitId: String) {
        syncSingleVisitOffline(visitId) { error ->
            if (error is OfflineException) {
                mView.showToast(error.message)
            }
        }
    }

    private fun hasChangesPendingSync(offlineStatus: Int): Boolean {
        return when (OfflineStatus.fromValue(offlineStatus)) {
            OfflineStatus.PENDING_SYNC -> true
            else -> false
        }
    }

    fun changeSelectedView() {
        if (mModel.hasVisits()) {
            changeMapViewSelectedState(!mModel.isMapViewSelected())
            toggleMapView()
            updateVisitList(mModel.getVisits())
        } else {
            mView.showToast(R.string.no_visits)
        }
    }

    fun changeMapViewSelectedState(isSelected: Boolean) {
        mModel.setIsMapViewSelected(isSelected)
    }

    fun toggleMapView() = mView.toggleMapView(mModel.isMapViewSelected())

    override fun onNetworkStateChanged(state: NetworkState) {
        super.onNetworkStateChanged(state)
        if (state == NetworkState.CONNECTED) {
            mView.showOrHideOfflineBanner(false)
            loadLandingPageData()
        } else {
            mView.showOrHideOfflineBanner(true)
            mView.notifyCalendarVisitStatusChanged()
        }
    }

    fun updateStartAndEndDates(visitsStartDate: ZonedDateTime, visitsEndDate: ZonedDateTime) {
        val errorHandler: (error: Exception) -> Unit = FirebaseCrashlyticsUtil::logCrashlyticsException
        val successHandler: () -> Unit = {
            updateVisitsStartDate(visitsStartDate)
            updateVisitsEndDate(visitsEndDate)
        }

        mVisitRepository.updateStartAndEndDates(
            QueryVisitEnum.WEEKLY_CALENDAR,
            visitsStartDate.toString(),
            visitsEndDate.toString(),
            successHandler,
            errorHandler
        )
    }

    private fun updateVisitsStartDate(visitsStartDate: ZonedDateTime) {
        if (mModel.getMVisitsStartDate() == null) {
            mModel.setMVisitsStartDate(visitsStartDate)
        } else if (visitsStartDate.isBefore(mModel.getMVisitsStartDate())) {
            mModel.setMVisitsStartDate(visitsStartDate)
        }
    }

    fun updateVisitsEndDate(visitsEndDate: ZonedDateTime) {
        if (mModel.getMVisitsEndDate() == null) {
            mModel.setMVisitsEndDate(visitsEndDate)
        } else if (visitsEndDate.isAfter(mModel.getMVisitsEndDate())) {
            mModel.setMVisitsEndDate(visitsEndDate)
        }
    }

    private fun successCallback(function: () -> Unit): SimpleCallback =
        object : SimpleCallback {
            override fun onCallback() {
                function()
            }
        }

    private fun errorCallback(onFail: (Exception) -> Unit): ObjectCallback<Exception> =
        object : ObjectCallback<Exception> {
            override fun onCallback(obj: Exception) {
                onFail(obj)
            }
        }

    private fun subscribeToCalendarWithDateRange() {
        val onNext = fun(visits: List<Visit>) {
            mModel.collectDatesHasVisits(visits)
            updateVisitsByDate()
        }

        val startDateStr = mModel.getMVisitsStartDate()?.format(DateTimeUtil.API_CALL_DATE_TIME)
        val endDateStr = mModel.getMVisitsEndDate()?.format(DateTimeUtil.API_CALL_DATE_TIME)

        if (!startDateStr.isNullOrEmpty() && !endDateStr.isNullOrEmpty()) {
            mVisitRepository.subscribeToCalendarWithDateRange(startDateStr, endDateStr)
                ?.filter { results -> results.isLoaded }
                ?.subscribe { results ->
                    onNext(mManagedRealm.realmInstance.copyFromRealm(results))
                }
                ?.also { mModel.setMRangedSubscriptionDisposable(it) }
        }
    }

    fun subscribeToCalendarVisits(selectedDate: String, onVisitChange: (List<Visit>) -> Unit) {
        val dateString = ZonedDateTime.parse(selectedDate).format(DateTimeUtil.API_CALL_DATE_TIME)
        mVisitRepository.subscribeToCalendarVisits(dateString)?.filter { results -> results.isLoaded }?.subscribe { visits ->
            mModel.setMVisits(mManagedRealm.realmInstance.copyFromRealm(visits))
            onVisitChange(mModel.getMVisits())
        }?.also { disposable ->
            mModel.setMDisposable(disposable)
        }
    }

    fun onMissedVisitClicked(visit: Visit) {
        if (isWorkOfflineModeEnabled()) {
            mView.showToast(R.string.not_available_in_work_offline_mode)
        } else {
            launch {
                mView.showLoading(true)
                try {
                    val patientResponse = withContext(appDispatcher.io()) {
                        fetchPatientDetailByIdUseCase.execute(FetchPatientDetailByIdUseCase.Params(visit.patientId.orEmpty()))
                    }
                    val patient = patientResponse.patient

                    mView.showLoading(false)
                    mView.navigateToMissedVisitScreen(visit, patient)
                } catch (exception: Exception) {
                    FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
                    mView.showLoading(false)
                    mView.showToast(R.string.unable_to_fetch_patient)
                }
            }
        }
    }

    fun getReferralTimeZone(): ZonedDateTime {
        return getZonedDateTime(mModel.getPatient()?.referralDate!!).plusDays(1L)
    }

    fun admitPatient(visit: Visit, request: AdmitPatient) {
        val patient = mModel.getPatient()
        if (patient != null) {
            launch {
                mView.showLoading(true)

                try {
                    withContext(appDispatcher.io()) {
                        admitPatientById.execute(AdmitPatientUseCase.Params(patient.id, request))
                    }
                    mView.showLoading(false)
                    mView.navigateToVisitDetail(visit)
                } catch (exception: Exception) {
                    FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
                    mView.showLoading(false)
                    mView.showToast(R.string.unable_to_admit_patient)

                }
            }
        } else {
            mView.showToast(R.string.unable_to_admit_patient)
        }
    }
}
