/*
 * Holds the state behind a schedule list screen and passes visit loading and live queries through
 * to an injected visit repository. That state is the search text, the selected tab, calendar
 * flags, the picked dates, per-status counts and the widest date range stored for the monthly
 * calendar. updateStartAndEndDates widens that range only after the repository reports success.
 * subscribeToCalendarWithDateRange reads the range, so it subscribes to nothing until a range has
 * been stored. Each of the two Rx subscriptions, one for a single day and one for the range, is
 * kept in its own disposable, and onViewDestroy releases both.
 */
package com.dalmefen.hospice.screen.schedulelist

import android.content.Context
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.model.user.VisitListItem
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import io.reactivex.disposables.Disposable
import io.realm.Realm
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime

class ScheduleModel : CoroutineScope, KoinComponent {

    private val mSharedPreferences: ISecurePreferencesStore by inject()
    private val mHospicePermissionHandler: IHospicePermissionHandler by inject()
    private val mContext: Context by inject()
    internal val mManagedRealm: IHospiceManagedRealm by inject()
    private val mVisitRepository: IVisitRepository by inject()

    private val appDispatchers: IAppDispatchers by inject()
    /**
     * Built again on every access from the UI dispatcher plus a SupervisorJob, so one failing
     * child coroutine does not cancel the others; job is declared below but is read only when this
     * getter runs, after construction.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job
    private val job: Job = SupervisorJob()

    var patient: Patient? = null

    private var mUserId = ""
    private var mSearchQuery = ""

    /**
     * Starts on the past-due tab until updateSelected changes it.
     */
    private var mSelectedTabPosition = QueryVisitEnum.PAST_DUE.queryType

    private var beginDate: String? = null

    private var endDate: String? = null

    private var mIsCalendarViewInitiated = false
    private var mIsCalendarViewVisible = false
    private var mDateList: MutableList<String> = mutableListOf()

    private var mVisitsStartDate: ZonedDateTime? = null
    private var mVisitsEndDate: ZonedDateTime? = null

    private val mSelectedDates: MutableList<String> = mutableListOf()

    private val mVisitsCountMap = hashMapOf<String, Int>()

    var visits: MutableList<Visit> = mutableListOf<Visit>()
    var displayDate: String = DateTimeUtil.getPostedDate()
    var currentActivity = TaskActivities.TASK

    private var mDisposable: Disposable? = null
    private var mRangedSubscriptionDisposable: Disposable? = null

    /**
     * Yields an empty string both when the key is absent and when getString returns null.
     */
    fun getClinicianName(): String = mSharedPreferences
            .getStoreByName("ProfilePrefStore")
            .getString("ClinicianName", "") ?: ""

    fun getSearchQuery(): String = mSearchQuery

    fun getEndDate(): String? = endDate

    fun getBeginDate(): String? = beginDate

    fun setEndDate(dateTo: String) {
        endDate = dateTo
    }

    fun setBeginDate(dateFrom: String) {
        beginDate = dateFrom
    }

    fun updateSelected(selectedTabPosition: Int) {
        mSelectedTabPosition = selectedTabPosition
    }

    fun getSelectedTabPosition() = mSelectedTabPosition

    fun isCalendarViewInitiated(): Boolean = mIsCalendarViewInitiated

    fun isCalendarViewVisible(): Boolean = mIsCalendarViewVisible

    fun getSelectedDates(): List<String> = mSelectedDates

    fun getVisitsStartDate(): ZonedDateTime? = mVisitsStartDate

    fun getVisitsEndDate(): ZonedDateTime? = mVisitsEndDate

    fun getVisitDates(): List<String> = mDateList.toList()

    fun getCurrentVisits(): List<Visit> = visits

    fun getRealm(): Realm = mManagedRealm.realmInstance

    fun changeQuery(query: String) {
        mSearchQuery = query
    }

    /**
     * Skips empty strings and dates already present, so the list holds each date once, in the
     * order it was added.
     */
    fun addSelectedDate(date: String) {
        if (date.isNotEmpty()) {
            if (!mSelectedDates.contains(date)) {
                mSelectedDates.add(date)
            }
        }
    }

    fun removeSelectedDate(date: String) {
        if (mSelectedDates.contains(date)) {
            mSelectedDates.remove(date)
        }
    }

    fun changeCalendarViewInitState() {
        mIsCalendarViewInitiated = true
    }

    /**
     * Rebuilds the list from scratch; a visit adds its converted start date only if that date is
     * not yet listed and the visit's agencyId equals SessionUtil.agencyId.
     */
    fun collectDatesHasVisits(visitListToClassify: List<Visit>) {
        mDateList.clear()

        visitListToClassify.forEach { visit ->
            visit.startDate?.let { dateTime ->
                val date = DateTimeUtil.convertApiDateTimeToZonedTimeFormat(dateTime)
                // Example: two visits on the same day for the session's agency add one entry,
                // while a visit from another agency adds nothing even when its date is new.
                if (!mDateList.contains(date)) {
                    if (visit.agencyId == SessionUtil.agencyId) {
                        mDateList.add(date)
                    }
                }
            }
        }
    }

    fun changeCalendarViewVisibility() {
        mIsCalendarViewVisible = !mIsCalendarViewVisible
    }

    /**
     * The stored range changes only in onSuccess; on failure the exception is logged to
     * Crashlytics and the previous range stays as it was.
     */
    fun updateStartAndEndDates(visitsStartDate: ZonedDateTime, visitsEndDate: ZonedDateTime) {
        mVisitRepository.updateStartAndEndDates(
                queryVisitEnum = QueryVisitEnum.MONTHLY_CALENDAR,
                startDate = visitsStartDate.toString(),
                endDate = visitsEndDate.toString(),
                onSuccess = {
                    updateVisitsStartDate(visitsStartDate)
                    updateVisitsEndDate(visitsEndDate)
                },
                onFail = { exception ->
                    FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
                }
        )
    }

    // Only widens the known range: keeps the earliest start date seen so far
    private fun updateVisitsStartDate(startDate: ZonedDateTime) {
        mVisitsStartDate?.let { currentStartDate ->
            if (startDate.isBefore(currentStartDate)) {
                mVisitsStartDate = startDate
            }
        } ?: run {
            mVisitsStartDate = startDate
        }
    }

    /**
     * Mirrors updateVisitsStartDate by keeping the latest end seen: with a stored end of 31 March,
     * 28 February leaves it unchanged and 30 April replaces it.
     */
    private fun updateVisitsEndDate(endDate: ZonedDateTime) {
        mVisitsEndDate?.let { currentEndDate ->
            if (endDate.isAfter(currentEndDate)) {
                mVisitsEndDate = endDate
            }
        } ?: run {
            mVisitsEndDate = endDate
        }
    }

    fun cleanVisitDateList() {
        mDateList.clear()
    }

    fun hasViewVisitsPermission() = mHospicePermissionHandler.hasPermission(PermissionEnum.ParentPermission.SCHEDULE, PermissionEnum.PermissionAction.VIEW)

    fun hasViewTaskPermission() = mHospicePermissionHandler.hasPermission(PermissionEnum.ParentPermission.TASKS, PermissionEnum.PermissionAction.VIEW)

    fun hasAddTaskPermission() = mHospicePermissionHandler.hasPermission(PermissionEnum.ParentPermission.TASKS, PermissionEnum.PermissionAction.ADD)

    /**
     * Returns "-" for a status with no recorded count, so an unknown count shows differently from
     * a real zero.
     */
    fun getVisitsCountForStatus(status: String): String {
        if (mVisitsCountMap.containsKey(status)) {
            return mVisitsCountMap.getValue(status).toString()
        }

        return "-"
    }

    fun updateVisitsCount(status: String, count: Int) {
        mVisitsCountMap[status] = count
    }

    fun updateVisits(visits: List<Visit>, startDate: String, endDate: String) {
        mVisitRepository.updateVisits(visits, startDate, endDate)
    }

    /**
     * The filter uses currentActivity as it is at call time, so the results depend on whether TASK
     * or another activity is selected.
     */
    suspend fun loadCalendarVisits(startDate: String, endDate: String, status: Int): List<Visit> {
        return mVisitRepository.loadAllVisitsByStatus(startDate, endDate, status, currentActivity.value)
    }

    /**
     * An empty date is ignored, and any other value must parse as an ISO zoned date-time or
     * ZonedDateTime.parse throws; it is then reformatted to the API pattern before the query.
     */
    fun subscribeToCalendarVisits(selectedDate: String, onVisitChange: (List<VisitListItem>) -> Unit) {
        if (selectedDate.isNotEmpty()) {
            val formattedDate = ZonedDateTime.parse(selectedDate).format(DateTimeUtil.API_CALL_DATE_TIME)
            mVisitRepository.subscribeToCalendarVisits(formattedDate, currentActivity.value)
                    ?.filter { it.isLoaded }
                    ?.subscribe { results ->
                        val visits = mManagedRealm.realmInstance.copyFromRealm(results)
                        // Every emission that passes the isLoaded filter is copied out of Realm
                        // into unmanaged objects, mapped to list items and handed to the callback.
                        val onChange = getVisitListItems(visits)
                        onVisitChange.invoke(onChange)
                    }?.let { disposable ->
                        mDisposable = disposable
                    }
        }
    }

    /**
     * Visits without a start date are dropped; each remaining visit becomes a VisitListItem with a
     * null first argument and the visit itself.
     */
    private fun getVisitListItems(visits: List<Visit>): MutableList<VisitListItem> {
        val visitList: MutableList<VisitListItem> = mutableListOf()
        visits.map { visit ->
            visit.startDate?.let {
                visitList.add(
                        VisitListItem(null, visit).apply {
                            // visitStatus is set to COMPLETED only when a status is present and the
                            // visit is completed. Otherwise it stays at the item's default.
                            if (visit.status != null) {
                                if (visit.isCompleted) {
                                    visitStatus = QueryVisitEnum.COMPLETED.queryType
                                }
                            }
                        }
                )
            }
        }
        return visitList
    }

    /**
     * Formats the widened range stored by updateStartAndEndDates; if either end has never been
     * set, nothing is subscribed and onVisitChange is never called.
     */
    fun subscribeToCalendarWithDateRange(onVisitChange: (List<Visit>) -> Unit) {
        val startDate = mVisitsStartDate?.format(DateTimeUtil.API_CALL_DATE_TIME)
        val endDate = mVisitsEndDate?.format(DateTimeUtil.API_CALL_DATE_TIME)
        if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
            mVisitRepository.subscribeToCalendarWithDateRange(startDate, endDate, currentActivity.value)
                    ?.filter { it.isLoaded }
                    ?.subscribe { results ->
                        val visits = mManagedRealm.realmInstance.copyFromRealm(results)
                        // Null entries in the copied list are removed before the callback sees
                        // them.
                        onVisitChange.invoke(visits.filterNotNull())
                    }?.let { disposable ->
                        mRangedSubscriptionDisposable = disposable
                    }
        }
    }

    /**
     * Public entry point for releasing the single-day subscription held in mDisposable.
     */
    fun unsubscribeCurrentSelectedDate() {
        unsubscribeToCalendarVisits()
    }

    private fun unsubscribeToCalendarVisits() {
        mDisposable?.dispose()
        mDisposable = null
    }

    /**
     * Disposes the range subscription and clears the field, so a later call does nothing.
     */
    fun unSubscriptionRangedSubscription() {
        mRangedSubscriptionDisposable?.dispose()
        mRangedSubscriptionDisposable = null
    }

    /**
     * Releases both subscriptions; after the first call both fields are null, so calling it again
     * has no effect.
     */
    fun onViewDestroy() {
        unsubscribeToCalendarVisits()
        unSubscriptionRangedSubscription()
    }
}
