package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.UnreadMessages
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.service.repository.interfaces.IConversationMessageRepository
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * State of the home (landing) screen: the selected dates, the loaded week range, the visits of the
 * selected date, the Realm subscriptions and the patient chosen for admission.
 */
class LandingPageModel : KoinComponent {

    private val mSharedPreferences: ISecurePreferencesStore by inject()
    private val mHospicePermissionHandler: IHospicePermissionHandler by inject()
    private val mConversationMessageRepository: IConversationMessageRepository by inject()

    private var mPatient: Patient? = null

    private var mVisitsStartDate: ZonedDateTime? = null
    private var mVisitsEndDate: ZonedDateTime? = null

    private val mSelectedDates: MutableList<String> = mutableListOf()
    private val mDateList: MutableList<String> = mutableListOf()

    private var mVisits: List<Visit> = listOf()
    private var mHasVisits = false
    private var mIsMapViewSelected = false

    private var mDisposable: Disposable? = null
    private var mRangedSubscriptionDisposable: Disposable? = null

    fun getClinicianName(): String = mSharedPreferences
        .getStoreByName("ProfilePrefStore")
        .getString("ClinicianName", "") ?: ""

    fun hasViewVisitsPermission() = mHospicePermissionHandler.hasPermission(PermissionEnum.ParentPermission.SCHEDULE, PermissionEnum.PermissionAction.VIEW)

    fun hasViewTaskPermission() = mHospicePermissionHandler.hasPermission(PermissionEnum.ParentPermission.TASKS, PermissionEnum.PermissionAction.VIEW)

    fun getPatient(): Patient? = mPatient

    fun setPatient(patient: Patient?) {
        mPatient = patient
    }

    fun getMVisitsStartDate(): ZonedDateTime? = mVisitsStartDate

    fun setMVisitsStartDate(visitsStartDate: ZonedDateTime?) {
        mVisitsStartDate = visitsStartDate
    }

    fun getMVisitsEndDate(): ZonedDateTime? = mVisitsEndDate

    fun setMVisitsEndDate(visitsEndDate: ZonedDateTime?) {
        mVisitsEndDate = visitsEndDate
    }

    /**
     * The loaded range's start, or the start of the current week (Sunday) before any range is set.
     */
    fun getVisitsStartDate(): ZonedDateTime = mVisitsStartDate ?: currentWeekStart()

    /**
     * The loaded range's end, or the last second of the current week before any range is set.
     */
    fun getVisitsEndDate(): ZonedDateTime = mVisitsEndDate ?: currentWeekStart().plusDays(DAYS_IN_WEEK).minusSeconds(1)

    private fun currentWeekStart(): ZonedDateTime {
        val today = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
        return today.minusDays((today.dayOfWeek.value % DayOfWeek.SUNDAY.value).toLong())
    }

    /**
     * The live list: later adds and removes show through it.
     */
    fun getSelectedDates(): List<String> = mSelectedDates

    /**
     * Empty and duplicate dates are ignored, so each selected date appears at most once.
     */
    fun addSelectedDate(date: String) {
        if (date.isNotEmpty() && !mSelectedDates.contains(date)) {
            mSelectedDates.add(date)
        }
    }

    fun removeSelectedDate(date: String) {
        mSelectedDates.remove(date)
    }

    /**
     * A copy, so callers cannot change the stored dates.
     */
    fun getVisitDates(): List<String> = mDateList.toList()

    fun cleanVisitDateList() {
        mDateList.clear()
    }

    /**
     * Rebuilds the dates that have visits: each formatted start date once, only for visits of the
     * current session's agency; visits without a start date are skipped.
     */
    fun collectDatesHasVisits(visitListToClassify: List<Visit>) {
        mDateList.clear()
        visitListToClassify.forEach { visit ->
            visit.startDate?.let { dateTime ->
                val date = DateTimeUtil.convertApiDateTimeToZonedTimeFormat(dateTime)
                if (!mDateList.contains(date) && visit.agencyId == SessionUtil.agencyId) {
                    mDateList.add(date)
                }
            }
        }
    }

    fun getMVisits(): List<Visit> = mVisits

    fun setMVisits(visits: List<Visit>) {
        mVisits = visits
    }

    fun getVisits(): List<Visit> = mVisits

    fun hasVisits(): Boolean = mHasVisits

    fun setHasVisits(hasVisits: Boolean) {
        mHasVisits = hasVisits
    }

    fun isMapViewSelected(): Boolean = mIsMapViewSelected

    fun setIsMapViewSelected(isSelected: Boolean) {
        mIsMapViewSelected = isSelected
    }

    /**
     * One page of the user's unread messages; the result or the error comes back through the
     * callbacks.
     */
    fun getUnreadMessages(
        page: Int,
        pageLength: Int,
        successCallback: ObjectCallback<UnreadMessages>,
        errorCallback: ObjectCallback<Exception>
    ) {
        mConversationMessageRepository.getUnreadMessages(page, pageLength,
            { messages -> successCallback.onCallback(messages) },
            { exception -> errorCallback.onCallback(exception) })
    }

    /**
     * A new subscription replaces the previous one, which is disposed.
     */
    fun setMDisposable(disposable: Disposable) {
        mDisposable?.dispose()
        mDisposable = disposable
    }

    fun setMRangedSubscriptionDisposable(disposable: Disposable) {
        mRangedSubscriptionDisposable?.dispose()
        mRangedSubscriptionDisposable = disposable
    }

    fun unsubscribeCurrentSelectedDate() {
        mDisposable?.dispose()
        mDisposable = null
    }

    /**
     * Both subscriptions are disposed and their fields nulled, so a second call does nothing.
     */
    fun onViewDestroy() {
        unsubscribeCurrentSelectedDate()
        mRangedSubscriptionDisposable?.dispose()
        mRangedSubscriptionDisposable = null
    }

    companion object {
        private const val DAYS_IN_WEEK = 7L
    }
}
