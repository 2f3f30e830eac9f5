/*
 * Supplies the fragments for a tabbed schedule pager, one ScheduleListFragment per visit status,
 * and lets callers change which statuses appear as tabs. All four fragments are built once in
 * init. They share the same click listeners and one data-change listener, which forwards to
 * whatever ScheduleListObserver is set. Only three fragments start in the tab list: QA returned,
 * past due and upcoming, in that order. The add and remove methods edit that list by position and
 * then call notifyDataSetChanged. Because getItemPosition always answers POSITION_NONE and
 * getItemId changes with the section, the pager then rebuilds its pages in the new order.
 */
package com.dalmefen.hospice.screen.schedulelist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.screen.schedulelist.adapter.OnCloudClickListener
import com.dalmefen.hospice.screen.schedulelist.adapter.TaskHolder
import com.dalmefen.hospice.screen.schedulelist.adapter.VisitHolder
import com.dalmefen.hospice.screen.schedulelist.list.ScheduleListFragment

class SectionPageAdapter(fragmentManager: FragmentManager,
                         onVisitClickListener: TaskHolder.OnVisitClickListener,
                         onCloudClickListener: OnCloudClickListener,
                         onMissedVisitClickListener : VisitHolder.OnMissedVisitClickListener) :
    FragmentPagerAdapter(fragmentManager) {

    /**
     * Tab order, left to right; each pair holds a status query type and its fragment. Lookups use
     * Pair equality, so a match needs both the same status and the same fragment object.
     */
    private val mFragmentList: MutableList<Pair<Int, Fragment>> = ArrayList()

    /**
     * Null until setScheduleListObserver is called; data-change events that arrive before then are
     * dropped.
     */
    private var mScheduleListObserver: ScheduleListObserver?= null

    private lateinit var mPastDueScheduleList : ScheduleListFragment
    private lateinit var mQAReturnedScheduleList : ScheduleListFragment
    private lateinit var mUpcomingScheduleList : ScheduleListFragment

    private lateinit var mCompletedScheduleList : ScheduleListFragment

    init {
        // One listener instance is shared by all four fragments and passes the status through
        // unchanged, so the observer must use that argument to tell the sections apart.
        val dataSetChange = object : ScheduleListFragment.DataSetChangeListener {
            override fun onDataSetChanged(status: Int, totalVisits: Int) {
                mScheduleListObserver?.onDataSetChanged(status, totalVisits)
            }

        }

        // The past-due and upcoming lists also get the missed-visit listener; the QA-returned and
        // completed lists do not.
        mPastDueScheduleList = ScheduleListFragment.getInstance(QueryVisitEnum.PAST_DUE.queryType).apply {
            setDataChangeListener(dataSetChange)
            setVisitClickListener(onVisitClickListener)
            setCloudIconClickListener(onCloudClickListener)
            setMissedVisitClickListener(onMissedVisitClickListener)
        }

        mQAReturnedScheduleList = ScheduleListFragment.getInstance(QueryVisitEnum.QA_RETURNED.queryType).apply {
            setDataChangeListener(dataSetChange)
            setVisitClickListener(onVisitClickListener)
            setCloudIconClickListener(onCloudClickListener)
        }

        mUpcomingScheduleList = ScheduleListFragment.getInstance(QueryVisitEnum.UP_COMING.queryType).apply {
            setCloudIconClickListener(onCloudClickListener)
            setDataChangeListener(dataSetChange)
            setVisitClickListener(onVisitClickListener)
            setMissedVisitClickListener(onMissedVisitClickListener)
        }

        // The completed fragment is created here but stays out of the tab list until
        // addCompletedSection inserts it.
        mCompletedScheduleList = ScheduleListFragment.getInstance(QueryVisitEnum.COMPLETED.queryType).apply {
            setDataChangeListener(dataSetChange)
            setVisitClickListener(onVisitClickListener)
            setCloudIconClickListener(onCloudClickListener)
        }

        // The starting tab order is QA returned, past due, upcoming; the index-based methods below
        // depend on this order.
        mFragmentList.add(Pair(QueryVisitEnum.QA_RETURNED.queryType, mQAReturnedScheduleList))
        mFragmentList.add(Pair(QueryVisitEnum.PAST_DUE.queryType, mPastDueScheduleList))
        mFragmentList.add(Pair(QueryVisitEnum.UP_COMING.queryType, mUpcomingScheduleList))
    }

    fun setScheduleListObserver(scheduleListObserver: ScheduleListObserver){
        mScheduleListObserver = scheduleListObserver
    }

    // Replaces the first tab with the completed section.
    fun addCompletedSection() {
        // Does nothing if the completed tab is already listed. Otherwise the first tab is dropped
        // whatever it is, so [QA returned, past due, upcoming] becomes [completed, past due,
        // upcoming]; an empty list makes removeAt(0) throw.
        if(!mFragmentList.contains(Pair(QueryVisitEnum.COMPLETED.queryType, mCompletedScheduleList))){
            mFragmentList.removeAt(0)
            mFragmentList.add(0, Pair(QueryVisitEnum.COMPLETED.queryType, mCompletedScheduleList))
            notifyDataSetChanged()
        }
    }

    fun removeQAReturnedSection() {
        // Acts only when the QA-returned tab is listed. It then relies on addCompletedSection
        // replacing index 0, which is where the QA tab sits in the starting order.
        if(isStatusAlreadyAvailable(QueryVisitEnum.QA_RETURNED.queryType)) addCompletedSection()
    }

    fun addScheduledSection() {
        // Inserts upcoming at index 3 and then drops the first tab, so [A, B, C] becomes [A, B, C,
        // upcoming] and then [B, C, upcoming]. With fewer than three entries, add(3, ...) throws
        // IndexOutOfBoundsException.
        if(!mFragmentList.contains(Pair(QueryVisitEnum.UP_COMING.queryType, mUpcomingScheduleList))){
            mFragmentList.add(3, Pair(QueryVisitEnum.UP_COMING.queryType, mUpcomingScheduleList))
            mFragmentList.removeAt(0)
            notifyDataSetChanged()
        }
    }

    fun addQAReturnedSection() {
        // Same swap as addCompletedSection with the QA tab: [completed, past due, upcoming]
        // becomes [QA returned, past due, upcoming]. Nothing changes if the QA tab is already
        // present.
        if(!mFragmentList.contains(Pair(QueryVisitEnum.QA_RETURNED.queryType, mQAReturnedScheduleList))){
            mFragmentList.removeAt(0)
            mFragmentList.add(0, Pair(QueryVisitEnum.QA_RETURNED.queryType, mQAReturnedScheduleList))
            notifyDataSetChanged()
        }
    }

    /**
     * True only when the status is one of the four known ones and its own fragment is currently in
     * the tab list; any other status gives false.
     */
    fun isStatusAlreadyAvailable(status: Int) : Boolean {
        val fragmentOfStatus = getFragmentOfStatus(status)
        if (fragmentOfStatus!= null) {
            return mFragmentList.contains(Pair(status, fragmentOfStatus))
        }
        return false
    }

    interface ScheduleListObserver {
        fun onDataSetChanged(status: Int, totalVisits: Int)
    }

    /**
     * Maps a status to its fixed fragment whether or not that fragment is currently shown as a
     * tab; any other status gives null.
     */
    private fun getFragmentOfStatus(status: Int) : ScheduleListFragment? {
        return when(status){
            QueryVisitEnum.PAST_DUE.queryType -> mPastDueScheduleList
            QueryVisitEnum.QA_RETURNED.queryType -> mQAReturnedScheduleList
            QueryVisitEnum.UP_COMING.queryType -> mUpcomingScheduleList
            QueryVisitEnum.COMPLETED.queryType ->  mCompletedScheduleList
            else -> null
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the pair's hash, which combines the status with the fragment's hash. When a
        // position switches to another section it reports a new id, so the pager does not reuse
        // the fragment it stored under the old id.
        return mFragmentList[position].hashCode().toLong()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return getTabTitleForIndex(position)
    }

    /**
     * Returns the section's current tab index. It returns -1 when the status is unknown or its tab
     * is not listed, as with completed at start.
     */
    fun getIndexFromStatus(status: Int) : Int {
        return when (status) {
            QueryVisitEnum.PAST_DUE.queryType -> mFragmentList.indexOf(Pair(QueryVisitEnum.PAST_DUE.queryType, mPastDueScheduleList))
            QueryVisitEnum.QA_RETURNED.queryType -> mFragmentList.indexOf(Pair(QueryVisitEnum.QA_RETURNED.queryType, mQAReturnedScheduleList))
            QueryVisitEnum.UP_COMING.queryType -> mFragmentList.indexOf(Pair(QueryVisitEnum.UP_COMING.queryType, mUpcomingScheduleList))
            QueryVisitEnum.COMPLETED.queryType ->  mFragmentList.indexOf(Pair(QueryVisitEnum.COMPLETED.queryType, mCompletedScheduleList))
            else ->  -1
        }
    }

    /**
     * Reads the status stored at that index, so titles follow the current tab order; an index
     * outside the list throws.
     */
    fun getTabTitleForIndex(index: Int) : String {
        return when (mFragmentList[index].first) {
            QueryVisitEnum.PAST_DUE.queryType -> QueryVisitEnum.PAST_DUE.getQueryTypeTitle()
            QueryVisitEnum.QA_RETURNED.queryType -> QueryVisitEnum.QA_RETURNED.getQueryTypeTitle()
            QueryVisitEnum.UP_COMING.queryType -> QueryVisitEnum.UP_COMING.getQueryTypeTitle()
            QueryVisitEnum.COMPLETED.queryType ->  QueryVisitEnum.COMPLETED.getQueryTypeTitle()
            else ->  String()
        }
    }

    override fun getCount(): Int = mFragmentList.size

    override fun getItem(position: Int): Fragment = mFragmentList[position].second

    // Forces the pager to rebuild its pages on every notifyDataSetChanged.
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
