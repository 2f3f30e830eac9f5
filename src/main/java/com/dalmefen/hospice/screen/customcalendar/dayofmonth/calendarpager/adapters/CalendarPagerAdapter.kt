/*
 * Adapter for the calendar ViewPager2, where each page is the slice of one flat DayOfMonth list
 * between a Pager's start and end indexes, drawn by its own nested grid adapter. It sits between
 * those grids and the host view: date events arrive with full-list indexes and are passed on. It
 * also remembers chosen days, by date in monthly mode and by weekday per page row in weekly mode.
 * On a page change it clears isSelected on the old page and sets it on the new one. The update
 * methods only swap list references; the caller must notify.
 */
package com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.CalendarPageBinding
import com.dalmefen.hospice.screen.customcalendar.CalendarNavigationController
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.Pager
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.listeners.OnDataLoadListener
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.listeners.OnPageChangeListener
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.adapters.CalendarRecyclerViewAdapter
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.listeners.OnDateSelectListener
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.MonthItem
import com.dalmefen.hospice.screen.customcalendar.enums.CalendarTypeEnum
import com.dalmefen.hospice.screen.customcalendar.enums.NavigateDirection
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter

private const val INVALID_VALUE = -1

class CalendarPagerAdapter(
    private var mDayOfMonthList: List<DayOfMonth>,
    private var mMonthList: List<MonthItem>,
    private var mPagerList: List<Pager>,
    val mCalendarType: CalendarTypeEnum
) : RecyclerView.Adapter<CalendarPagerAdapter.CalendarViewPagerHolder>(),
    OnPageChangeListener,
    OnDateSelectListener,
    OnDataLoadListener {

    private var mOnDateSelectListener: OnDateSelectListener? = null
    private var mOnDataLoadListener: OnDataLoadListener? = null
    private var mOnPageChangeListener: OnPageChangeListener? = null

    private var mNavigationController: CalendarNavigationController? = null

    private var mAllowMultiSelect = false
    /**
     * Set when a tap on an out-of-month day makes this adapter turn the page. It keeps the next
     * page change from clearing the selection or picking the first day of the month.
     */
    private var mNavigateToDifferentPage = false
    /**
     * Page last passed to onPageChanged; -1 until the first one.
     */
    private var mPreviousPagePosition = -1
    /**
     * Single-select memory of the chosen date string and its full-list index, used to deselect it
     * when another day is chosen.
     */
    private var mPreviousSelectedDate = ""
    private var mPreviousSelectedDatePosition = -1

    /**
     * Weekdays chosen per row within a page, so in weekly mode the same weekday stays selected as
     * the user pages.
     */
    private val mSelectedDaysOfWeek: MutableMap<Int, MutableList<DayOfWeek>> = mutableMapOf()
    /**
     * Chosen days in monthly mode, matched against the day list with contains.
     */
    private val mSelectedDaysOfMonth: MutableList<DayOfMonth> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewPagerHolder {
        val binding = CalendarPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CalendarViewPagerHolder(binding)
    }

    /**
     * Replaces all three lists without notifying; the host calls setCurrentItem and
     * notifyItemChanged afterwards.
     */
    fun updateData(dayOfMonthList: List<DayOfMonth>, monthList: List<MonthItem>, pagerList: List<Pager>) {
        mDayOfMonthList = dayOfMonthList
        mMonthList = monthList
        mPagerList = pagerList
    }

    override fun getItemCount(): Int {
        return mPagerList.size
    }

    override fun onBindViewHolder(holder: CalendarViewPagerHolder, position: Int) {
        holder.bind(getSubList(position), position)
    }

    /**
     * Like updateData, these setters swap one list each and leave notifying to the caller.
     */
    fun updateDayOfMonthList(dayOfMonth: List<DayOfMonth>) {
        mDayOfMonthList = dayOfMonth
    }

    fun updateMonthList(monthList: List<MonthItem>) {
        mMonthList = monthList
    }

    fun updatePager(pagerList: List<Pager>) {
        mPagerList = pagerList
    }

    /**
     * Adds the weekday to the row's list, creating the list if it is absent; duplicates are not
     * checked.
     */
    fun setCurrentDayOfWeek(row: Int, day: DayOfWeek) {
        if (!mSelectedDaysOfWeek.containsKey(row)) {
            mSelectedDaysOfWeek[row] = mutableListOf()
        }
        mSelectedDaysOfWeek[row]?.add(day)
    }

    fun setCurrentDayOfMonth(date: DayOfMonth) {
        mSelectedDaysOfMonth.add(date)
    }

    fun enableMultiSelect(allowMultiSelect: Boolean) {
        mAllowMultiSelect = allowMultiSelect
    }

    /**
     * ignore is true for the selection that follows a previous load, when page indexes have just
     * shifted, so the old page is not cleared then. A new selection is applied only past page 1,
     * or when there is a single page. The outer listener is told in every case.
     */
    override fun onPageChanged(position: Int, ignore: Boolean) {
        if (mDayOfMonthList.isNotEmpty() && mPagerList.isNotEmpty()) {
            if (!ignore) {
                removeSelectedDates(position)
            }
            if (position > 1 || mPagerList.size == CalendarPagerAdapter.SINGLE_PAGE) {
                selectDayOfMonthOrWeek(position)
            }
        }

        mPreviousPagePosition = position
        mOnPageChangeListener?.onPageChanged(position, ignore)
    }

    fun removeSelectedDates(position: Int) {
        // Staying on the first page clears the page at index 1 instead
        val pagePosition =
            if (mPreviousPagePosition == 0 && mPreviousPagePosition == position) 1 else mPreviousPagePosition
        // Nothing is cleared before the first page change or during a tap-driven page turn.
        // Cleared days are reported upward as one deselect batch.
        if (pagePosition > -1 && !mNavigateToDifferentPage) {
            val removeSelectedDates = cleanSelectedDates(pagePosition)
            if (removeSelectedDates.isNotEmpty()) {
                onDeselectMultipleDates(removeSelectedDates)
            }
        }
    }

    /**
     * In monthly mode this may first pick the page's first day of the month. It then marks
     * remembered days on this page and reports them as one batch.
     */
    private fun selectDayOfMonthOrWeek(position: Int) {
        selectedFirstDayOfMonth(position)

        val selectedDatesPosition = selectDates(position)

        if (selectedDatesPosition.isNotEmpty()) {
            onSelectMultipleDates(selectedDatesPosition)
        }
    }

    override fun loadNext() {
        mOnDataLoadListener?.loadNext()
    }

    override fun loadPrevious() {
        mOnDataLoadListener?.loadPrevious()
    }

    override fun loadBetween(dateFrom: String, dateTo: String) {
        mOnDataLoadListener?.loadBetween(dateFrom, dateTo)
    }

    /**
     * Walks the page's index range, capped at the list end, and marks a day selected when its date
     * or its row's weekday is remembered. The row is offset / 7: with indexStartFrom 14, index 23
     * lies in row 1. Single-select stops at the first match and records it as the previous
     * selection.
     */
    private fun selectDates(position: Int): List<DayOfMonth> {
        val selectDatesPosition = mutableListOf<DayOfMonth>()

        with(mPagerList[position]) {
            for (index in indexStartFrom..minOf(indexEndTo, mDayOfMonthList.size - 1)) {
                val row = (index - indexStartFrom) / CalendarPagerAdapter.SINGLE_PAGE.times(7)
                if (isSelectedDayOfMonth(mDayOfMonthList[index]) ||
                    isSelectedDayOfWeek(row, mDayOfMonthList[index].dayOfWeek)
                ) {
                    mDayOfMonthList[index].isSelected = true

                    if (!mAllowMultiSelect) {
                        mPreviousSelectedDate = mDayOfMonthList[index].dateOfVisit.toString()
                        mPreviousSelectedDatePosition = index
                    }

                    selectDatesPosition.add(mDayOfMonthList[index])

                    if (!mAllowMultiSelect) {
                        return selectDatesPosition
                    }
                }

                if (index == indexEndTo) {
                    break
                }
            }
        }

        return selectDatesPosition
    }

    private fun isSelectedDayOfMonth(dayOfMonth: DayOfMonth): Boolean {
        return mSelectedDaysOfMonth.contains(dayOfMonth)
    }

    private fun isSelectedDayOfWeek(row: Int, dayOfWeek: DayOfWeek): Boolean {
        return mSelectedDaysOfWeek[row]?.contains(dayOfWeek) ?: false
    }

    override fun isLastSelectedDate(): Boolean {
        return mOnDateSelectListener?.isLastSelectedDate() ?: false
    }

    /**
     * isDaySelected returns true when nothing is chosen, so the first branch runs in single-select
     * once something is chosen and a page has been seen. It replaces the choice, deselects the
     * previous day and, in monthly mode, turns the page when the tapped day is in the adjacent
     * month. Otherwise the day is just remembered. The event goes upward in both cases.
     */
    override fun onSelectDate(date: String, position: Int) {
        if (!mAllowMultiSelect && !isDaySelected()) {
            if (mPreviousPagePosition != -1) {
                val row = getRowNum(mPreviousPagePosition, position)

                // Monthly replacement writes index 0 of mSelectedDaysOfMonth, which the branch
                // condition guarantees exists.
                val itemPosition = changeSelectedDay(position, row)

                if (mPreviousSelectedDate.isNotEmpty() && mPreviousSelectedDatePosition > -1) {
                    mOnDateSelectListener?.onDeselectSingleDate(
                        mPreviousSelectedDate,
                        mPreviousSelectedDatePosition
                    )
                }

                mPreviousSelectedDate = date
                mPreviousSelectedDatePosition = itemPosition

                if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY) {
                    // mMonthList is indexed by page, so this is the month shown by the page that
                    // was tapped.
                    val itemMonth = mMonthList[mPreviousPagePosition]
                    if (!mDayOfMonthList[position].isBelongToCurrentMonth(itemMonth.month)) {
                        // Keeps the page turn below from clearing the new choice.
                        mNavigateToDifferentPage = true
                    }

                    when (mDayOfMonthList[position].getNavigateDirection(itemMonth)) {
                        NavigateDirection.PREV -> mNavigationController?.navigateToPrevious()
                        NavigateDirection.NEXT -> mNavigationController?.navigateToNext()
                        else -> {}
                    }
                }
            }
        } else {
            addSelectedDay(mDayOfMonthList[position])
        }

        mOnDateSelectListener?.onSelectDate(date, position)
    }

    override fun onSelectMultipleDates(dayOfMonthList: List<DayOfMonth>) {
        mOnDateSelectListener?.onSelectMultipleDates(dayOfMonthList)
    }

    /**
     * In monthly mode with nothing remembered, the new page's first day of the month is chosen by
     * scanning forward from indexStartFrom; the slice must contain a day flagged
     * isFirstDayOfMonth. The flag set by a tap-driven page turn is used up here.
     */
    private fun selectedFirstDayOfMonth(position: Int) {
        if (mPreviousPagePosition > -1 &&
            mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY &&
            mSelectedDaysOfMonth.isEmpty() &&
            !mNavigateToDifferentPage
        ) {
            var index: Int = mPagerList[position].indexStartFrom
            var dayOfMonth = mDayOfMonthList[index]
            while (!dayOfMonth.isFirstDayOfMonth) {
                index++
                dayOfMonth = mDayOfMonthList[index]
            }
            addSelectedDay(mDayOfMonthList[index])
        }

        mNavigateToDifferentPage = false
    }

    /**
     * Adds without duplicates; in weekly mode a row of -1, the default, adds nothing.
     */
    private fun addSelectedDay(dayOfMonth: DayOfMonth, row: Int = -1) {
        when (mCalendarType) {
            CalendarTypeEnum.CALENDAR_MONTHLY -> {
                if (!isSelectedDayOfMonth(dayOfMonth)) {
                    mSelectedDaysOfMonth.add(dayOfMonth)
                }
            }
            CalendarTypeEnum.CALENDAR_WEEKLY -> {
                if (!isSelectedDayOfWeek(row, dayOfMonth.dayOfWeek) && row != -1) {
                    if (!mSelectedDaysOfWeek.containsKey(row)) {
                        mSelectedDaysOfWeek[row] = mutableListOf()
                    }
                    mSelectedDaysOfWeek[row]?.add(dayOfMonth.dayOfWeek)
                }
            }
            else -> {}
        }
    }

    /**
     * Replaces the current choice and returns the index stored as the previous selection. In
     * monthly mode, a day outside the page month is moved one week (7 items): back for PREV,
     * forward otherwise. A tapped index 40 that is not PREV gives 47.
     */
    private fun changeSelectedDay(position: Int, row: Int = -1): Int {
        var adjustedPosition = position

        when (mCalendarType) {
            CalendarTypeEnum.CALENDAR_MONTHLY -> {
                if (!mDayOfMonthList[position].isBelongToCurrentMonth(mMonthList[mPreviousPagePosition].month)) {
                    val itemMonth = mMonthList[mPreviousPagePosition]
                    val navigateDirection = mDayOfMonthList[position].getNavigateDirection(itemMonth)
                    when (navigateDirection) {
                        NavigateDirection.PREV -> adjustedPosition -= 7
                        else -> adjustedPosition += 7
                    }
                }

                mSelectedDaysOfMonth[0] = mDayOfMonthList[adjustedPosition]
            }
            // Single-select weekly keeps only this row and this weekday.
            CalendarTypeEnum.CALENDAR_WEEKLY -> {
                if (row != -1 && !mAllowMultiSelect) {
                    mSelectedDaysOfWeek.clear()
                    mSelectedDaysOfWeek[row] = mutableListOf()
                    mSelectedDaysOfWeek[row]?.add(mDayOfMonthList[position].dayOfWeek)
                }
            }
            else -> {}
        }

        return adjustedPosition
    }

    // Returns true when nothing has been selected yet
    private fun isDaySelected(): Boolean {
        return if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY) {
            mSelectedDaysOfMonth.isEmpty()
        } else {
            mSelectedDaysOfWeek.isEmpty()
        }
    }

    /**
     * In monthly mode this forgets remembered days first. It then unflags selected days in the
     * page range, stopping at the first one in single-select, and returns them for reporting.
     */
    private fun cleanSelectedDates(position: Int): List<DayOfMonth> {
        cleanSelectedDaysOfMonth()

        val removeSelectedDates = mutableListOf<DayOfMonth>()

        var index = mPagerList[position].indexStartFrom
        while (index <= mPagerList[position].indexEndTo && mDayOfMonthList.size > index) {
            if (mDayOfMonthList[index].isSelected) {
                mDayOfMonthList[index].isSelected = false
                removeSelectedDates.add(mDayOfMonthList[index])

                if (!mAllowMultiSelect) {
                    break
                }
            }
            ++index
        }

        return removeSelectedDates
    }

    private fun cleanSelectedDaysOfMonth() {
        if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY) {
            mSelectedDaysOfMonth.clear()
        }
    }

    fun getSubList(position: Int): List<DayOfMonth> {
        // When the page ends at or past the last item, the end is clamped to size (exclusive).
        // For example, with size 42 and indexEndTo 41, subList(start, 42) keeps the final element.
        // subList is a view backed by mDayOfMonthList.
        return if (mDayOfMonthList.size <= mPagerList[position].indexEndTo + 1) {
            mDayOfMonthList.subList(
                mPagerList[position].indexStartFrom,
                mDayOfMonthList.size
            )
        } else {
            mDayOfMonthList.subList(
                mPagerList[position].indexStartFrom,
                mPagerList[position].indexEndTo + 1
            )
        }
    }

    fun addNavigationController(navigationController: CalendarNavigationController) {
        this.mNavigationController = navigationController
    }

    fun addOnPageChangeListener(onPageChangeListener: OnPageChangeListener) {
        this.mOnPageChangeListener = onPageChangeListener
    }

    fun addOnDataLoadListener(onDataLoadListener: OnDataLoadListener) {
        this.mOnDataLoadListener = onDataLoadListener
    }

    fun addOnDateSelectListener(onDateSelectListener: OnDateSelectListener) {
        this.mOnDateSelectListener = onDateSelectListener
    }

    /**
     * Forgets a chosen day. In weekly mode only the weekday in that row is removed, and a row of
     * -1 removes nothing.
     */
    private fun removeSelectedDay(dayOfMonth: DayOfMonth, row: Int = -1) {
        when (mCalendarType) {
            CalendarTypeEnum.CALENDAR_MONTHLY -> {
                mSelectedDaysOfMonth.remove(dayOfMonth)
            }
            CalendarTypeEnum.CALENDAR_WEEKLY -> {
                with(mSelectedDaysOfWeek) {
                    if (containsKey(row) && row != -1) {
                        get(row)?.apply {
                            remove(dayOfMonth.dayOfWeek)
                            put(row, this)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The row is taken relative to the page last reported, before the event is passed upward.
     */
    override fun onDeselectSingleDate(date: String, position: Int) {
        removeSelectedDay(mDayOfMonthList[position], getRowNum(mPreviousPagePosition, position))
        mOnDateSelectListener?.onDeselectSingleDate(date, position)
    }

    override fun onDeselectMultipleDates(daysOfMonthsToRemove: List<DayOfMonth>) {
        mOnDateSelectListener?.onDeselectMultipleDates(daysOfMonthsToRemove)
    }

    /**
     * Row of a full-list index within a page: SINGLE_PAGE times 7 is 7, so index 30 on a page
     * starting at 14 is row 2.
     */
    private fun getRowNum(pagePosition: Int, itemPosition: Int): Int {
        return (itemPosition - mPagerList[pagePosition].indexStartFrom) / CalendarPagerAdapter.SINGLE_PAGE.times(7)
    }

    /**
     * Rebinding a page creates a new grid adapter over the current slice. It carries the
     * multi-select flag and routes its events to this adapter.
     */
    inner class CalendarViewPagerHolder(binding: CalendarPageBinding) : RecyclerView.ViewHolder(binding.root) {
        private val mMonthLayout = binding.monthLayout
        private val mMonth = binding.month
        private val mYear = binding.year
        private val mCalendarDays = binding.calendarDays
        private val mLoadingMessage = binding.loadingMessage

        private lateinit var mCalendarRecyclerViewAdapter: CalendarRecyclerViewAdapter

        fun bind(subList: List<DayOfMonth>, page: Int) {
            if (subList.isNotEmpty() && mPagerList.isNotEmpty()) {
                var month: MonthItem? = null
                if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY) {
                    mMonthLayout.visibility = View.VISIBLE
                    month = mMonthList[page]
                    // The monthly title is the enum name lowercased, then capitalized, so JANUARY
                    // shows as January.
                    mMonth.text = mMonthList[page].month.name.lowercase(Locale.US).capitalize()
                    mYear.text = mMonthList[page].year.toString()
                }

                mCalendarRecyclerViewAdapter = CalendarRecyclerViewAdapter(
                    mCalendarType,
                    subList,
                    month,
                    mPagerList[page]
                )

                mCalendarRecyclerViewAdapter.enableMultiSelect(mAllowMultiSelect)
                mCalendarRecyclerViewAdapter.mOnDateSelectListener = this@CalendarPagerAdapter

                with(mCalendarDays) {
                    layoutManager = GridLayoutManager(itemView.context, 7, RecyclerView.VERTICAL, false)
                    adapter = mCalendarRecyclerViewAdapter
                }

                mLoadingMessage.visibility = View.GONE
                mCalendarDays.visibility = View.VISIBLE

                // The weekly title spans the first and last day of the slice in MMM d, yyyy form:
                // the first goes in the month view with "to" appended, the last in the year view.
                if (mCalendarType == CalendarTypeEnum.CALENDAR_WEEKLY) {
                    mMonthLayout.visibility = View.VISIBLE
                    val dateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")
                    val lastIndex = mCalendarRecyclerViewAdapter.getDaysOfMonthList().size - 1
                    mMonth.text = "${
                        mCalendarRecyclerViewAdapter.getDaysOfMonthList()[0].dateOfVisit.format(dateTimeFormatter)
                    } to"

                    mYear.text = mCalendarRecyclerViewAdapter.getDaysOfMonthList()[lastIndex].dateOfVisit.format(
                        dateTimeFormatter
                    )
                }
            } else {
                // With no days or no pages yet, the loading message is shown instead of the grid.
                mCalendarDays.visibility = View.GONE
                mLoadingMessage.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Serves as the one-page count in onPageChanged and as the multiplier in row math, where
         * SINGLE_PAGE.times(7) is 7.
         */
        private const val SINGLE_PAGE = 1
    }
}
