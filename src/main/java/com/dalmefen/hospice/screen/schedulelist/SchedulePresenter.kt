/*
 * Drives the schedule list screen: it answers lifecycle and network events, loads visits for a
 * date range through the model, and routes taps on visits to the matching view action. The list
 * path runs from public getAllVisits, which picks a range, to modelGetAllVisits and then the
 * private getAllVisits, which loads discipline enums before loadVisits. The calendar path runs
 * loadBetween, getCalendarVisits, getVisitsByStatus, loadCalendarVisits and handleSuccessResponse,
 * ending in per-date markers on the view. mModel.patient is written by getPatientById and read by
 * admitPatient and getReferralTimeZone, so the admit flow needs that fetch first. Offline download
 * and sync are handed to one-time WorkManager workers keyed by "visitId".
 */
package com.dalmefen.hospice.screen.schedulelist

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.AdmitPatientUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.model.enums.PatientStatusEnum
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.requests.AdmitPatient
import com.dalmefen.hospice.service.offline.workers.SingleVisitDownloadWorker
import com.dalmefen.hospice.service.offline.workers.SingleVisitSyncWorker
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.hospice.util.net.NetworkState
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime

/**
 * The view and model come in through the constructor; every other dependency is injected lazily
 * through Koin on first use.
 */
class SchedulePresenter(private val mView: ScheduleView, val mModel: ScheduleModel)
    : BasePresenter(mView), KoinComponent {

  /**
   * Used by getVisitsByStatus to query visits for the calendar range.
   */
  internal val mVisitRepository by inject<IVisitRepository>()

  /**
   * Used only by getPatientById, the pre-admit check for initial assessment visits.
   */
  private val fetchPatientById by inject<FetchPatientDetailByIdUseCase>()

  /**
   * Used only by admitPatient.
   */
  internal val admitPatientById by inject<AdmitPatientUseCase>()

  /**
   * Fetches the "discipline" enums before every list load.
   */
  private val loadEnumsByTypeUseCase by inject<LoadEnumsByTypeUseCase>()

  /**
   * Needed only to get the WorkManager instance for the single-visit download and sync workers.
   */
  private val mContext by inject<Context>()

  /**
   * Used only by onMissedVisitClicked.
   */
  private val fetchPatientDetailByIdUseCase by inject<FetchPatientDetailByIdUseCase>()

  /**
   * Only getPatientById switches through this to the io dispatcher.
   */
  private val appDispatchers: IAppDispatchers by inject()

  /**
   * Start of the last range given to setCurrentCalendarViewRange. It stays empty until then, and
   * getAllVisits reuses it only when it is non-empty.
   */
  private var calViewStart = ""

  private var calViewEnd = ""

  /**
   * Copy of the model's calendar visibility, written only at the end of toggleCalendarView.
   */
  private var calVisible = false

  /**
   * Only wires the view and logs the screen event; no data is fetched here, because onResume does
   * the first load.
   */
  override fun onCreated() {
    super.onCreated()
    mView.initScheduleList()
    mView.displayDate()
    mView.initRefreshListener()
    mView.setOnSearchViewClickListener()
    mView.setMoreIconClickListener()
    mView.setToggleCalendarIconClickListener()

    mView.setupViewPager()
    mView.setupScheduleSwipeView()
    mView.setSearchViewOnChangeListener()
    AnalyticsUtil.logScheduleListScreen()
  }

  override fun onDestroy() {
    super.onDestroy()
    mModel.onViewDestroy()
  }

  /**
   * Restores the selected tab and, outside offline mode, reloads visits on every resume.
   */
  override fun onResume() {
    super.onResume()
    mView.scrollPagerView(mModel.getSelectedTabPosition())
    if (!isWorkOfflineModeEnabled()) {
      getAllVisits()
    }
  }

  fun updateVisitsCount(status: String, count: Int) {
    mModel.updateVisitsCount(status, count)
  }

  /**
   * The defaults are read from the model on each call, so a call with no arguments uses the stored
   * range and activity set by updateActivities.
   */
  fun getAllVisits(beginDate: String? = mModel.getBeginDate(), endDate: String? = mModel.getEndDate(), activities: TaskActivities = mModel.currentActivity) {
    if (mModel.hasViewVisitsPermission()) {
      // Default range: two weeks before and after today
      val rangeBeginDate = DateTimeUtil.getDateStringWithRange(Constant.PAST_TWO_WEEKS)
      // A list-view call with beginDate null but endDate set still falls back to this default
      // range, because both bounds must be non-null.
      val rangeEndDate = DateTimeUtil.getDateStringWithRange(Constant.NEXT_TWO_WEEKS)
      mView.showLoading(true)
      if (!mModel.isCalendarViewVisible()) {
        if (beginDate != null && endDate != null) {
          modelGetAllVisits(beginDate, endDate, activities)
        } else {
          modelGetAllVisits(rangeBeginDate, rangeEndDate, activities)
        }
      } else {
        // The stored calendar range is reused only if calVisible agrees with the model. Otherwise
        // toggleCalendarView flips the model's visibility and re-syncs calVisible, and the default
        // range is loaded.
        if (calVisible && calViewStart.isNotEmpty() && calViewEnd.isNotEmpty()) {
          modelGetAllVisits(calViewStart, calViewEnd, activities)
        } else {
          toggleCalendarView()
          modelGetAllVisits(rangeBeginDate, rangeEndDate, activities)
        }
      }
    }
  }

  /**
   * onSuccess does nothing, and an OfflineException gets no toast. The completion block runs
   * through invokeOnCompletion, so the refresh indicators and loading state are reset on success,
   * failure or cancellation.
   */
  private fun modelGetAllVisits(dateFrom: String, dateTo: String, activities: TaskActivities) = getAllVisits(dateFrom,
          dateTo,
          activities,
          {},
          { error ->
            if (error !is OfflineException) {
              mView.showToast(R.string.unable_to_load_visits)
            }
          },
          {
            mView.dismissCalendarSwipeToRefresh()
            mView.dismissScheduleSwipeToRefresh()
            mView.showLoading(false)
            mView.displayDate()
          }
  )

  fun onVisitClicked(visit: Visit) {
    // Branches are checked top-down and the first match wins. A General Inpatient shift note
    // always shows the navigation dialog, while a completed Continuous Care note skips it and
    // reaches the completed summary if online or downloaded.
    when {
      visit.taskName == "Skilled Nurse General Inpatient Shift Note" || (visit.taskName == "Skilled Nurse Continuous Care Shift Note" && !visit.isCompleted) -> mView.showNavigationDialog()
      // Initial assessment visits go through the patient-status check whatever the network or
      // offline state.
      visit.taskName == "RN Initial/Comprehensive Assessment" || visit.taskName == "RN Initial Assessment" -> checkPreAdmit(visit)
      visit.isCompleted && (hasInternet || OfflineStatus.isDownloaded(visit.offlineStatus)) -> mView.showCompletedNoteSummary(visit)
      // In offline mode a downloaded visit opens, and one with pending changes asks for a sync.
      isWorkOfflineModeEnabled() && OfflineStatus.isDownloaded(visit.offlineStatus) -> mView.navigateToVisitDetail(visit)
      isWorkOfflineModeEnabled() && hasChangesPendingSync(visit.offlineStatus) -> mView.showSyncNeededDialog(visit.id)
      (hasInternet && !isWorkOfflineModeEnabled()) || OfflineStatus.isDownloaded(visit.offlineStatus) || OfflineStatus.isUploaded(visit.offlineStatus) -> mView.navigateToVisitDetail(visit)
      !hasInternet && hasChangesPendingSync(visit.offlineStatus) -> mView.showSyncNeededDialog(visit.id)
      else -> mView.showToast(R.string.not_able_to_show)
    }
  }

  private fun checkPreAdmit(visit: Visit) {
    // A visit with no patientId does nothing: no loading indicator and no toast.
    visit.patientId?.let {
      getPatientById(visit, it)
    }
  }

  private fun getPatientById(visit: Visit, patientId: String) {
    launch {
      try {
        mView.showLoading(true)
        val patient = withContext(appDispatchers.io()) {
          fetchPatientById.execute(FetchPatientDetailByIdUseCase.Params(patientId)).patient
        }
        // Kept in the model so admitPatient and getReferralTimeZone can use this patient later.
        mModel.patient = patient
        // A PENDING or NON_ADMIT patient gets the admit dialog first; any other status goes
        // straight to the visit detail.
        if (PatientStatusEnum.fromValue(patient.status) != PatientStatusEnum.PENDING && PatientStatusEnum.fromValue(patient.status) != PatientStatusEnum.NON_ADMIT) {
          mView.navigateToVisitDetail(visit)
        } else {
          mView.showAdmitDialog(visit)
        }
      } catch (error: Exception) {
        // Errors are logged and reported. The finally block still hides the loading indicator.
        error.printStackTrace()
        FirebaseCrashlyticsUtil.logCrashlyticsException(error)
        mView.showToast(R.string.unable_to_fetch_patient)
      } finally {
        mView.showLoading(false)
      }
    }
  }

  /**
   * The discipline enums are stored in the shared Visit.DISCIPLINE_ENUMS before visits load.
   * coroutineScope returns only after every child started in it finishes and rethrows a child's
   * failure, so onFailed sees those errors and onCompleted runs after them.
   */
  private fun getAllVisits(dateFrom: String, dateTo: String, activities: TaskActivities, onSuccess: () -> Unit, onFailed: (Exception) -> Unit, onCompleted: () -> Unit) {
    launch {
      try {
        Visit.DISCIPLINE_ENUMS = loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("discipline")).hospiceEnum
        coroutineScope {
          loadVisits(dateFrom, dateTo, onSuccess, activities)
        }
      } catch (error: Exception) {
        onFailed(error)
      }
    }.invokeOnCompletion { onCompleted() }
  }

  /**
   * True only for PENDING_SYNC; every other status, including unknown values, gives false.
   */
  private fun hasChangesPendingSync(status: Int) = OfflineStatus.fromValue(status) == OfflineStatus.PENDING_SYNC

  /**
   * Note the argument order, dateTo before dateFrom. Nothing is fetched here; the header date
   * comes from dateFrom alone.
   */
  fun updateActivities(activities: TaskActivities, dateTo: String, dateFrom: String) {
    mModel.currentActivity = activities
    mModel.setBeginDate(dateFrom)
    mModel.setEndDate(dateTo)
    mModel.displayDate = DateTimeUtil.getPostedDate(DateTimeUtil.toDate(dateFrom))
  }

  fun updateStartAndEndDates(visitsStartDate: ZonedDateTime, visitsEndDate: ZonedDateTime) =
          mModel.updateStartAndEndDates(visitsStartDate, visitsEndDate)

  /**
   * Records the date, shows it in the header, then subscribes the view's calendar list to that
   * date's visits.
   */
  fun addSelectedDate(date: String) {
    mModel.addSelectedDate(date)
    setCurrentDate(date)
    mModel.subscribeToCalendarVisits(date, mView::updateCalendarList)
  }

  private fun setCurrentDate(date: String) {
    // An empty string is skipped. Otherwise the text is parsed and shown as weekday, short month,
    // two-digit day and year, with the US locale so the names stay in English.
    if (date.isNotEmpty()) {
      DateTimeUtil.ZONED_DATE_TIME_FORMAT.parse(date)?.let {
        mView.setCurrentDate(SimpleDateFormat("EEE, MMM dd yyyy", Locale.US).format(it))
      }
    }
  }

  fun getVisitDate() = mModel.getVisitDates()

  /**
   * Pairs with addSelectedDate: it drops the date and ends the current per-date subscription.
   */
  fun removeSelectedDate(date: String) {
    mModel.removeSelectedDate(date)
    mModel.unsubscribeCurrentSelectedDate()
  }

  fun isAddTaskVisible(): Boolean {
    return mModel.hasAddTaskPermission()
  }

  fun onCloudIconClicked(visit: Visit) {
    when {
      // Unlike onVisitClicked, both shift-note types show the navigation dialog here whether
      // completed or not.
      visit.taskName == "Skilled Nurse General Inpatient Shift Note" || visit.taskName == "Skilled Nurse Continuous Care Shift Note" -> mView.showNavigationDialog()
      else -> when (OfflineStatus.fromValue(visit.offlineStatus)) {
        OfflineStatus.PENDING_DOWNLOAD -> downloadSingleVisitOffline(visit)
        OfflineStatus.PENDING_SYNC -> onSyncLocalChangesDialogButtonClicked(visit.id)
        OfflineStatus.DOWNLOADED, OfflineStatus.UPLOADED -> mView.showToast(R.string.visit_has_already_been_downloaded)
        else -> {
          // do nothing
        }
      }
    }
  }

  fun onSyncLocalChangesDialogButtonClicked(visitId: String) {
    // Runs only when connected and not in offline mode. Each call queues a new one-time request
    // whose only input is the visit id under "visitId".
    if (mNetworkStatus.isConnected() && !isWorkOfflineModeEnabled()) {
      WorkManager.getInstance(mContext)
              .enqueue(
                      OneTimeWorkRequest.Builder(SingleVisitSyncWorker::class.java)
                              .setInputData(
                                      Data.Builder()
                                              .putString("visitId", visitId)
                                              .build()
                              )
                              .build()
              )
    } else {
      mView.showToast(getString(R.string.cannot_sync_task_while_offline))
    }
  }

  private fun downloadSingleVisitOffline(visit: Visit) {
    // Has the same guard as the sync action; the download worker gets the id under the same
    // "visitId" key.
    if (mNetworkStatus.isConnected() && !isWorkOfflineModeEnabled()) {
      WorkManager.getInstance(mContext)
              .enqueue(
                      OneTimeWorkRequest.Builder(SingleVisitDownloadWorker::class.java)
                              .setInputData(
                                      Data.Builder()
                                              .putString("visitId", visit.id)
                                              .build()
                              )
                              .build()
              )
    } else {
      mView.showToast(getString(R.string.single_visit_cannot_download_offline))
    }
  }

  fun getClinicianName(): String {
    return mModel.getClinicianName()
  }

  fun getVisitsCountByStatus(status: String): String {
    return mModel.getVisitsCountForStatus(status)
  }

  override fun onNetworkStateChanged(state: NetworkState) {
    super.onNetworkStateChanged(state)
    // Any state other than CONNECTED is treated as offline: spinners are stopped so none is left
    // running, and the banner is shown.
    if (state == NetworkState.CONNECTED) {
      mView.showOrHideOfflineBanner(false)
      getAllVisits()
    } else {
      mView.showLoading(false)
      mView.dismissCalendarSwipeToRefresh()
      mView.dismissScheduleSwipeToRefresh()
      mView.showOrHideOfflineBanner(true)
    }
  }

  fun getDisplayDate() = mModel.displayDate

  fun getSelectedTabPosition() = mModel.getSelectedTabPosition()

  fun updateSelected(position: Int) {
    mModel.updateSelected(position)
  }

  fun loadBetween(dateFrom: String, dateTo: String) {
    // The range is stored first, so a later getAllVisits in calendar mode reuses it.
    setCurrentCalendarViewRange(dateFrom, dateTo)
    getCalendarVisits(dateFrom, dateTo)
  }

  private fun loadCalendarVisits(status: Int) {
    // Runs only when the model holds both visit bounds and the calendar is shown. The bounds go
    // through toString, are parsed back and are formatted into the API date format.
    if (mModel.getVisitsStartDate() != null && mModel.getVisitsEndDate() != null && mModel.isCalendarViewVisible()) {
      val beginDate = ZonedDateTime.parse(mModel.getVisitsStartDate().toString()).format(DateTimeUtil.API_CALL_DATE_TIME)
      val endDate = ZonedDateTime.parse(mModel.getVisitsEndDate().toString()).format(DateTimeUtil.API_CALL_DATE_TIME)
      launch {
        try {
          val callbackVisits: List<Visit> = mModel.loadCalendarVisits(beginDate, endDate, status)
          handleSuccessResponse(callbackVisits)
        } catch (e: Exception) {
          FirebaseCrashlyticsUtil.logCrashlyticsException(e)
          // On failure the calendar markers are cleared so no stale dates stay highlighted.
          cleanVisitListData()
          mView.showToast(R.string.unable_to_load_visits)
        }
      }
    }
  }

  fun calVisibility(): Boolean {
    return calVisible
  }

  fun getCurrentActivity() = mModel.currentActivity

  private fun initCalendarView() {
    // The model flag keeps the calendar view from being built more than once.
    if (!mModel.isCalendarViewInitiated()) {
      mView.initCalendarView()
      mModel.changeCalendarViewInitState()
    }
  }

  /**
   * Visibility is flipped first and the view initialised before subscribing, so the ranged
   * subscription exists only while the calendar is shown. The view shows the calendar only outside
   * offline mode, and calVisible is synced last.
   */
  fun toggleCalendarView() {
    mView.dismissKeyboard()
    mModel.changeCalendarViewVisibility()
    initCalendarView()
    if (mModel.isCalendarViewInitiated() && mModel.isCalendarViewVisible()) {
      subscribeToCalendarWithDateRange()
    } else {
      mModel.unSubscriptionRangedSubscription()
    }
    mView.toggleCalendarView(mModel.isCalendarViewVisible() && !isWorkOfflineModeEnabled())
    calVisible = mModel.isCalendarViewVisible()
  }

  fun setCurrentCalendarViewRange(start: String, end: String) {
    calViewStart = start
    calViewEnd = end
  }

  private fun cleanVisitListData() {
    // Has an effect only with the calendar visible: it empties the model's date list and pushes an
    // empty list so the view clears its markers.
    if (mModel.isCalendarViewVisible()) {
      mModel.cleanVisitDateList()
      getCalendarVisitsResponse(emptyList())
    }
  }

  private fun getVisitsByStatus(dateFrom: String, dateTo: String, status: Int) {
    mView.showLoading(true)
    launch {
      try {
        // The result is stored in the model and then the calendar dates are loaded with the same
        // status. An OfflineException still goes on to loadCalendarVisits instead of clearing the
        // data.
        val visits: List<Visit> = withContext(appDispatcher.io()) {
          mVisitRepository.getVisitsByStatus(getUserId(), dateFrom, dateTo, status)
        }
        mModel.updateVisits(visits, dateFrom, dateTo)
        loadCalendarVisits(status)
      } catch (ex: Exception) {
        if (ex is OfflineException) {
          loadCalendarVisits(status)
        } else {
          cleanVisitListData()
          mView.showToast(R.string.unable_to_load_visits)
        }
      }
    }.invokeOnCompletion {
      mView.dismissScheduleSwipeToRefresh()
      mView.dismissCalendarSwipeToRefresh()
      mView.showLoading(false)
    }
  }

  fun onMissedVisitClicked(visit: Visit) {
    // Blocked in offline mode. A visit without patientId throws at the non-null assertion, and the
    // catch turns that into the fetch-failed toast.
    if (isWorkOfflineModeEnabled()) {
      mView.showToast(R.string.not_available_in_work_offline_mode)
    } else {
      launch {
        mView.showLoading(true)
        try {
          val patient = withContext(appDispatcher.io()) {
            fetchPatientDetailByIdUseCase.execute(FetchPatientDetailByIdUseCase.Params(visit.patientId!!))
          }
          mView.showLoading(false)
          mView.navigateToMissedVisitScreen(visit, patient.patient)
        } catch (err: Exception) {
          FirebaseCrashlyticsUtil.logCrashlyticsException(err)
          mView.showLoading(false)
          mView.showToast(R.string.unable_to_fetch_patient)
        }
      }
    }
  }

  private fun getCalendarVisits(beginDate: String?, endDate: String?) {
    if (mModel.hasViewVisitsPermission()) {
      mView.showLoading(true)
      // Both bounds are parsed as zoned date-times and reformatted for the API. The monthly
      // calendar query also needs a non-empty user id; otherwise it shows a toast and hides
      // loading.
      val monthBeginDate = ZonedDateTime.parse(beginDate).format(DateTimeUtil.API_CALL_DATE_TIME)
      val monthEndDate = ZonedDateTime.parse(endDate).format(DateTimeUtil.API_CALL_DATE_TIME)
      if (!monthBeginDate.isNullOrEmpty() && !monthEndDate.isNullOrEmpty() && getUserId().isNotEmpty()) {
        getVisitsByStatus(monthBeginDate, monthEndDate, QueryVisitEnum.MONTHLY_CALENDAR.queryType)
      } else {
        mView.showToast(R.string.unable_to_load_visits)
        mView.showLoading(false)
      }
    }
  }

  private fun updateVisitsByDate() {
    mView.updateVisitByDate(mModel.getVisitDates())
  }

  /**
   * The dates with visits are collected first, then the view is updated on the UI thread.
   */
  private fun getCalendarVisitsResponse(visits: List<Visit>) {
    mModel.collectDatesHasVisits(visits)
    mView.runOnUiThread { updateVisitsByDate() }
  }

  private fun subscribeToCalendarWithDateRange() {
    // Every emission of the ranged subscription recomputes the dates with visits and refreshes the
    // view directly.
    mModel.subscribeToCalendarWithDateRange { visits ->
      mModel.collectDatesHasVisits(visits)
      updateVisitsByDate()
    }
  }

  private fun handleSuccessResponse(visits: List<Visit>) {
    // Results that arrive while the calendar is hidden are dropped.
    if (mModel.isCalendarViewVisible()) {
      getCalendarVisitsResponse(visits)
    }
  }

  fun admitPatient(visit: Visit, request: AdmitPatient) {
    // Needs the patient stored by getPatientById; without it only a toast is shown. The request
    // goes out with that patient's id, and on success the visit detail opens.
    val patient = mModel.patient
    if (patient == null) {
      mView.showToast(R.string.unable_to_admit_patient)
    } else {
      launch {
        mView.showLoading(true)
        try {
          withContext(appDispatcher.io()) {
            admitPatientById.execute(AdmitPatientUseCase.Params(patient.id, request))
          }
          mView.showLoading(false)
          mView.navigateToVisitDetail(visit)
        } catch (error: Exception) {
          FirebaseCrashlyticsUtil.logCrashlyticsException(error)
          mView.showLoading(false)
          mView.showToast(R.string.unable_to_admit_patient)
        }
      }
    }
  }

  /**
   * Needs a stored patient with a referralDate; otherwise the non-null assertion throws. It
   * returns that date, converted by getZonedDateTime, plus one day.
   */
  fun getReferralTimeZone(): ZonedDateTime {
    val referralDate = mModel.patient?.referralDate
    return getZonedDateTime(referralDate!!).plusDays(1)
  }
}
