/*
 * Holds the schedule list's filter state and turns a repository visit subscription into plain
 * sorted lists. subscribeToVisitQuery reads the status, task type and date range when it is
 * called, so the setters only affect the next subscription. Each loaded result is copied out of
 * Realm, stored, sorted and passed to the callback. The visits property re-sorts the stored copy
 * on every read. unsubscribeToVisitQuery disposes the held subscription.
 */
package com.dalmefen.hospice.screen.schedulelist.list

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.DateTimeUtil
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ScheduleListModel : KoinComponent {

    private val mVisitRepository: IVisitRepository by inject()
    private val mManagedRealm: IHospiceManagedRealm by inject()

    private var mVisits = listOf<Visit>()
    private var mDisposable: Disposable? = null

    /**
     * Besides being sent to the repository, status picks the ordering: only the PAST_DUE and
     * UP_COMING query types cause sorting by start date.
     */
    var status: Int = -1
    /**
     * The default range comes from DateTimeUtil with the two-week constants until setStareDate or
     * setEndDate replaces it.
     */
    private var mStartDate = DateTimeUtil.getDateStringWithRange(Constant.PAST_TWO_WEEKS)
    private var mEndDate = DateTimeUtil.getDateStringWithRange(Constant.NEXT_TWO_WEEKS)
    private var mType: String = TaskActivities.TASK.value

    val visits: List<Visit> get() = sortVisits()

    fun setTaskType(type: String) {
        mType = type
    }

    fun setStareDate(startDate: String) {
        mStartDate = startDate
    }

    fun setEndDate(endDate: String) {
        mEndDate = endDate
    }

    // -------------------------------------------------------------------------------------------
    // region DATA QUERY
    // -------------------------------------------------------------------------------------------

    fun subscribeToVisitQuery(updateList: (List<Visit>) -> Unit) {
        // Results that are not yet loaded are filtered out, so the callback only receives complete
        // query results.
        mVisitRepository
                .subscribeToVisits(status, mType, mStartDate, mEndDate)
                ?.filter { it.isLoaded }
                ?.subscribe {
                    it?.let {
                        // copyFromRealm makes unmanaged copies, so mVisits can be read and sorted
                        // apart from the Realm instance.
                        mVisits = mManagedRealm.realmInstance.copyFromRealm(it)
                        updateList(sortVisits())
                    }
                }?.let {
                    mDisposable = it
                }
    }

    private fun sortVisits(): List<Visit> {
        return when (status) {
            QueryVisitEnum.PAST_DUE.queryType -> sortStartDateAsc()
            QueryVisitEnum.UP_COMING.queryType -> sortStartDateAsc()
            else -> mVisits
        }
    }

    private fun sortStartDateAsc(): List<Visit> {
        // Every visit needs a non-null startDate that DateTimeUtil.toDate can parse, or sorting
        // throws.
        return mVisits.sortedWith(Comparator { visit1, visit2 ->
            DateTimeUtil.toDate(visit1.startDate!!)!! compareTo DateTimeUtil.toDate(visit2.startDate!!)!!
        })
    }

    fun unsubscribeToVisitQuery() {
        mDisposable?.dispose()
        mDisposable = null
    }

    // endregion
}
