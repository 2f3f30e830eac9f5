/*
 * Builds the day cells, month items and page boundaries that a paging calendar shows, either as
 * whole months padded to full Sunday-to-Saturday weeks or as runs of Sunday-to-Saturday weeks.
 * initCalendarData first asks CalendarHelper for a stored query. When that is not enough, it
 * generates dates around today on a Dispatchers.Default coroutine, and loadPrevious and loadNext
 * then grow the same lists at either end. All generation goes through getDatesBetween, which
 * appends DayOfMonth cells and records each Pager as an inclusive index range into
 * mDayOfMonthList, so the pager list and the day list must always change together. mDateFrom and
 * mDateTo hold the covered span as text, and updateCalendarData writes all lists back through the
 * helper.
 */
package com.dalmefen.hospice.screen.customcalendar.utils

import android.util.Log

import androidx.annotation.VisibleForTesting

import com.dalmefen.hospice.model.calendar.CalendarQuery
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.Pager
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.MonthItem
import com.dalmefen.hospice.screen.customcalendar.enums.CalendarTypeEnum
import com.dalmefen.hospice.screen.customcalendar.enums.NavigateDirection
import com.dalmefen.hospice.service.database.helper.CalendarHelper
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.DateTimeUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * Offset from the first or last loaded day to a Wednesday inside the neighbouring week;
 * loadMoreDatesByWeek then expands that Wednesday to its Sunday-to-Sunday span.
 */
private const val PIVOT_DAY = 4L
private const val ZERO_DAY_RANGE = 0
private const val FIRST_DATE_OF_MONTH = 1
private const val NUMBER_OF_MONTHS = 2L
private const val NUMBER_OF_WEEKS = 2
private const val NUMBER_OF_WEEKS_TO_SHOW_IN_PAGE = 1

/**
 * Read once when the file's class loads, so later changes to the device zone are not seen by
 * currentDate, getCurrentDayOfWeek or any generated date.
 */
val SYSTEM_ZONE_ID: ZoneId = ZoneId.systemDefault()

/**
 * Builds the days, months and pages shown by the custom calendar pager.
 *
 * Supported calendar view types
 * 1. Monthly - months around the current month, padded with overflowing days of the neighbouring months
 * 2. Weekly - weeks around the current week, with a configurable number of weeks in each page
 */

class CalendarUtil {

    private var calendarHelper = CalendarHelper()
    // Weeks and months loaded on each side of today start at the companion's buffered default and
    // change only through updateWeekRange and updateMonthRange.
    private var mWeekRange = mBufferedValue
    private var mMonthRange = mBufferedValue.toLong()
    private var mNumberOfWeeksToShowInPage: Int = NUMBER_OF_WEEKS_TO_SHOW_IN_PAGE
    // Days on each side of today for a weekly load; loadCalendarData recomputes it because both
    // factors can change after construction.
    private var mDayRange: Int = mNumberOfWeeksToShowInPage * Constant.NUM_DAY_IN_WEEK * mWeekRange
    private var mCurrentDayOfMonth: DayOfMonth? = null
    // -1 means no page chosen yet; getCurrentPage fills it once the pager list is large enough.
    private var mCurrentPage: Int = -1
    private var mDateFormatter: DateTimeFormatter? = null

    private var mMonthList: MutableList<MonthItem> = mutableListOf()
    private var mPagerList: MutableList<Pager> = mutableListOf()
    private var mDayOfMonthList: MutableList<DayOfMonth> = mutableListOf()

    // Set at construction while mDateFormatter is still null, so both bounds hold
    // ZonedDateTime.toString text until a formatter is set or a load rewrites them.
    private var mDateFrom: String = getDate(currentDate(), getCurrentDayOfWeek(), mDayRange, true)
        .let { date -> mDateFormatter?.let { date.format(it) } ?: date.toString() }
    private var mDateTo: String = getDate(currentDate(), getCurrentDayOfWeek(), mDayRange, false)
        .let { date -> mDateFormatter?.let { date.format(it) } ?: date.toString() }

    private var mCalendarType: CalendarTypeEnum = CalendarTypeEnum.CALENDAR_WEEKLY

    private fun isLeapYear(date: ZonedDateTime): Boolean {
        return date.toLocalDate().isLeapYear
    }

    private fun getLastDayOfMonth(date: ZonedDateTime): Int {
        return date.month.length(isLeapYear(date))
    }

    // The pager list is cleared so a stored query fully replaces it, and isCalendarDataProvided
    // then judges whatever onCalendarQueryLoadComplete has stored by the time getCalendarQuery
    // returns. Without enough stored data, the pagers are cleared again and dates are generated
    // asynchronously, so onComplete may run on the caller's thread or on a Default worker.
    fun initCalendarData(onComplete: () -> Unit) {
        Log.v("zone_id", SYSTEM_ZONE_ID.toString())
        mPagerList.clear()
        loadCalendarData()
        if (isCalendarDataProvided(mCalendarType)) {
            onComplete.invoke()
        } else {
            mPagerList.clear()
            loadCalendarData(onComplete)
        }
    }

    // onComplete is invoked on the Default worker, so UI work in it has to switch threads itself.
    // Types other than monthly and weekly generate nothing and never call onComplete.
    private fun loadCalendarData(onComplete: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            when (mCalendarType) {
                CalendarTypeEnum.CALENDAR_MONTHLY -> {
                    // Months must exist first, because getMonthDatesWithRange spans from the first
                    // month's start to the last month's end.
                    async { initMonths() }.await()
                    mDayOfMonthList = getMonthDatesWithRange().toMutableList()
                    onComplete.invoke()
                }
                CalendarTypeEnum.CALENDAR_WEEKLY -> {
                    val dayOfWeek = getCurrentDayOfWeek()

                    // Recomputed here so a range set through updateCalendarRange after
                    // construction takes effect.
                    mDayRange = mNumberOfWeeksToShowInPage * Constant.NUM_DAY_IN_WEEK * mWeekRange
                    mDayOfMonthList =
                        getDatesWithDayRange(currentDate(), dayOfWeek, mDayRange).toMutableList()
                    onComplete.invoke()
                }

                else -> {

                }
            }
        }
    }

    // Stores the current lists under the current type; onCalendarQueryLoadComplete restores them
    // on a later initCalendarData.
    fun updateCalendarData() {
        calendarHelper.insertOrUpdateCalendarQuery(
            mCalendarType,
            mPagerList,
            mDayOfMonthList,
            mMonthList
        )
    }

    private fun loadCalendarData() {
        calendarHelper.getCalendarQuery(mCalendarType, ::onCalendarQueryLoadComplete)
    }

    // A null query leaves everything unchanged, and month items are replaced only when the query
    // carries them. The span runs from the first page's first cell to the last page's last cell,
    // with one day added because loadDateRangeBetween treats its end as exclusive.
    @VisibleForTesting
    internal fun onCalendarQueryLoadComplete(calendarQuery: CalendarQuery?) {
        if (calendarQuery != null) {
            mPagerList = calendarQuery.queryPagers
            mDayOfMonthList = calendarQuery.queryDayOfMonthList
            calendarQuery.queryMonthItems?.let {
                mMonthList = it
            }

            if (mPagerList.isNotEmpty()) {
                loadDateRangeBetween(
                    mDayOfMonthList[mPagerList.first().indexStartFrom].dateOfVisit,
                    mDayOfMonthList[mPagerList.last().indexEndTo].dateOfVisit.plusDays(1)
                )
            }
        }
    }

    // Weekly needs pagers and days; monthly also needs month items, which loadMoreDatesByMonth and
    // getCurrentPage read.
    private fun isCalendarDataProvided(calendarType: CalendarTypeEnum): Boolean {
        val isPagerListExists =
            mPagerList.isNotEmpty() && mDayOfMonthList.isNotEmpty()
        val isMonthListExists = mMonthList.isNotEmpty()

        return when (calendarType) {
            CalendarTypeEnum.CALENDAR_MONTHLY -> isPagerListExists && isMonthListExists
            CalendarTypeEnum.CALENDAR_WEEKLY -> isPagerListExists
            else -> false
        }
    }

    // Only the Month value is compared, not the year. For example, a range of 2 in March runs from
    // January up to, but not including, June, which gives January to May. The loop yields 2 ×
    // mMonthRange + 1 items only while that count stays below twelve.
    @VisibleForTesting
    internal fun initMonths() {
        val from = currentDate().minusMonths(mMonthRange)
        val to = currentDate().plusMonths(mMonthRange + 1)
        var month = from
        while (month.month != to.month) {
            mMonthList.add(createNewMonthItem(month))
            month = month.plusMonths(1)
        }
    }

    // The new days are prepended. getDatesBetween, run with isLoadingPrevious set, inserts one
    // page at position 0 and shifts the later pagers before the merged list replaces
    // mDayOfMonthList. The callback runs on the Default worker after that assignment.
    fun loadPrevious(onLoadPreviousCompleted: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            val mergedList = mutableListOf<DayOfMonth>()

            if (mCalendarType == CalendarTypeEnum.CALENDAR_WEEKLY) {
                mergedList.addAll(loadMoreDatesByWeek(false))
            } else {
                mergedList.addAll(loadMoreDatesByMonth(false))
            }

            mergedList.addAll(mDayOfMonthList)
            mDayOfMonthList = mergedList

            onLoadPreviousCompleted.invoke()
        }
    }

    // The new days are appended, and their pages continue numbering after the last existing pager,
    // which matches their positions in the merged list.
    fun loadNext(onLoadNextCompleted: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            val mergedList = mDayOfMonthList.toMutableList()

            if (mCalendarType == CalendarTypeEnum.CALENDAR_WEEKLY) {
                mergedList.addAll(loadMoreDatesByWeek(true))
            } else {
                mergedList.addAll(loadMoreDatesByMonth(true))
            }

            mDayOfMonthList = mergedList

            onLoadNextCompleted.invoke()
        }
    }

    // With one seven-day page and a last loaded Saturday, the pivot is the following Wednesday,
    // and getDate with range 0 gives that week's Sunday up to the next Sunday, which weekly
    // getDatesBetween excludes. Loading previous from a first Sunday subtracts 4 days to reach the
    // prior Wednesday, so the new week ends the Saturday before. An empty mDayOfMonthList makes
    // first() or last() throw.
    private fun loadMoreDatesByWeek(isLoadingNextWeek: Boolean): MutableList<DayOfMonth> {
        val dateStartFrom = if (isLoadingNextWeek) {
            mDayOfMonthList.last().dateOfVisit
        } else {
            mDayOfMonthList.first().dateOfVisit
        }
        val pivotDate = if (isLoadingNextWeek) {
            dateStartFrom.plusDays(PIVOT_DAY)
        } else {
            dateStartFrom.minusDays(((mNumberOfWeeksToShowInPage - 1) * Constant.NUM_DAY_IN_WEEK + PIVOT_DAY).toLong())
        }

        return getDatesBetween(
            getDate(pivotDate, DayOfWeek.WEDNESDAY, ZERO_DAY_RANGE, true),
            getDate(pivotDate, DayOfWeek.WEDNESDAY, ZERO_DAY_RANGE, false),
            !isLoadingNextWeek
        )
    }


    // The new item sits one month beyond the first or last existing item and goes to the same end
    // of mMonthList, which keeps months in page order; mMonthList must not be empty.
    private fun loadMoreDatesByMonth(isLoadingNextMonth: Boolean): MutableList<DayOfMonth> {
        val pivotMonth = if (isLoadingNextMonth) {
            mMonthList.last().startDate
        } else {
            mMonthList.first().startDate
        }

        val newPivotMonth = if (isLoadingNextMonth) {
            pivotMonth.plusMonths(1)
        } else {
            pivotMonth.minusMonths(1)
        }

        val newMonthItem = createNewMonthItem(newPivotMonth)
        if (isLoadingNextMonth) {

            mMonthList.add(newMonthItem)

        } else {
            mMonthList.add(0, newMonthItem)
        }

        return getDatesBetween(newMonthItem.startDate, newMonthItem.endDate, !isLoadingNextMonth)
    }

    // The end is a month's last day, which is inclusive because monthly getDatesBetween adds one
    // day to it.
    private fun getMonthDatesWithRange(): MutableList<DayOfMonth> {
        return getDatesBetween(mMonthList.first().startDate, mMonthList.last().endDate)
    }

    /**
     * Generate new Month Item for monthly view
     */
    private fun createNewMonthItem(monthToAdd: ZonedDateTime): MonthItem {
        // Start and end are the first and last calendar day of the month, truncated to midnight in
        // the system zone; the day of month of monthToAdd is ignored, and leap years give February
        // 29 days.
        val zonedDateToStartFrom = ZonedDateTime.of(
            monthToAdd.year,
            monthToAdd.month.value,
            FIRST_DATE_OF_MONTH,
            monthToAdd.hour,
            monthToAdd.minute,
            monthToAdd.second,
            monthToAdd.nano,
            ZoneId.of(SYSTEM_ZONE_ID.toString())
        ).truncatedTo(sTruncatedTo)
        val zonedDateToEndTo = ZonedDateTime.of(
            monthToAdd.year,
            monthToAdd.month.value,
            getLastDayOfMonth(monthToAdd),
            monthToAdd.hour,
            monthToAdd.minute,
            monthToAdd.second,
            monthToAdd.nano,
            ZoneId.of(SYSTEM_ZONE_ID.toString())
        ).truncatedTo(sTruncatedTo)

        // The first value is mMonthList.size before the item is inserted, whichever end it goes
        // to.
        return MonthItem(
            mMonthList.size,
            monthToAdd.year,
            monthToAdd.month,
            monthToAdd.month.value,
            zonedDateToStartFrom,
            zonedDateToStartFrom.toString(),
            zonedDateToEndTo,
            zonedDateToEndTo.toString()
        )
    }

    /**
     * Function to seed calendar pagers with the dates around the pivot date.
     */
    private fun getDatesWithDayRange(
        pivotDate: ZonedDateTime,
        selectedDay: DayOfWeek,
        dayRange: Int
    ): MutableList<DayOfMonth> {
        // Example: on a Wednesday with dayRange 14 and one seven-day page, the start is the Sunday
        // 17 days back and the end is the Sunday 18 days ahead, so five Sunday-to-Saturday weeks
        // are generated.
        val dateStartFrom = getDate(pivotDate, selectedDay, dayRange, true)
        val dateEndTo = getDate(pivotDate, selectedDay, dayRange, false)
        return getDatesBetween(dateStartFrom, dateEndTo)
    }

    // Padding is added only in monthly mode, so each month starts on a Sunday and ends on a
    // Saturday. A Pager is recorded whenever a page closes, and at each addPage call pageIndex is
    // the position of the last added cell. Positions are counted from after the existing pages
    // when appending, and from 0 when prepending or when no pages exist. The method also sets
    // mDateFrom and mDateTo to the requested span.
    @VisibleForTesting
    internal fun getDatesBetween(
        dateStartFrom: ZonedDateTime,
        dateEndTo: ZonedDateTime,
        isLoadingPrevious: Boolean = false
    ): MutableList<DayOfMonth> {
        val dayOfMonthList = arrayListOf<DayOfMonth>()

        // Weekly callers pass an end that is already exclusive, while monthly callers pass a
        // month's last day, so only monthly adds a day.
        var exclusiveEndDate = if (mCalendarType == CalendarTypeEnum.CALENDAR_WEEKLY) {
            dateEndTo
        } else {
            dateEndTo.plusDays(1)
        }

        loadDateRangeBetween(dateStartFrom, exclusiveEndDate)

        var pageIndex = if (mPagerList.isNotEmpty() && !isLoadingPrevious) {
            mPagerList[mPagerList.size - 1].indexEndTo.plus(1)
        } else {
            0
        }
        var numberOfWeeksShownInPage = 0

        var date = dateStartFrom
        // The loop stops only on an exact match, so the start must be on or before the end and at
        // the same time of day, which the DAYS truncation elsewhere provides.
        while (date.compareTo(exclusiveEndDate) != 0) {
            val isFirstDateOfTheMonth = date.dayOfMonth == FIRST_DATE_OF_MONTH
            val isLastDateOfTheMonth = date.dayOfMonth == getLastDayOfMonth(date)

            // dayOfWeek.value counts the days back to Sunday. For example, a month starting on
            // Wednesday (3) gets Sunday, Monday and Tuesday of the prior month, and pageIndex
            // moves past them before the real day is added.
            if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY && isFirstDateOfTheMonth
                && DayOfWeek.SUNDAY != date.dayOfWeek
            ) {
                pageIndex = addOverFlowingDay(
                    pageIndex,
                    date.dayOfWeek.value,
                    dayOfMonthList,
                    date,
                    true,
                    NavigateDirection.PREV
                )
            }
            dayOfMonthList.add(
                createDayOfMonth(
                    date,
                    date.dayOfWeek,
                    isFirstDateOfTheMonth,
                    isLastDateOfTheMonth,
                    true,
                    NavigateDirection.NONE
                )
            )

            // A weekly page can close only on a Saturday, and a monthly page only on the month's
            // last day.
            if (((mCalendarType == CalendarTypeEnum.CALENDAR_WEEKLY && date.dayOfWeek == DayOfWeek.SATURDAY) ||
                        (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY && isLastDateOfTheMonth))
            ) {
                if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY && date.dayOfWeek != DayOfWeek.SATURDAY) {
                    // Padding runs up to Saturday. A month ending on Thursday (4) gets 6 − 4 = 2
                    // days, while Sunday has value 7, so it would give −1 and instead takes 6
                    // days, Monday to Saturday.
                    var numberOfDays = DayOfWeek.SATURDAY.value - date.dayOfWeek.value
                    if (date.dayOfWeek == DayOfWeek.SUNDAY) {
                        numberOfDays = DayOfWeek.SUNDAY.value - 1
                    }
                    pageIndex = addOverFlowingDay(
                        pageIndex,
                        numberOfDays,
                        dayOfMonthList,
                        date,
                        false,
                        NavigateDirection.NEXT
                    )
                }

                if (mCalendarType == CalendarTypeEnum.CALENDAR_WEEKLY) {
                    numberOfWeeksShownInPage++
                }

                // Monthly closes one page per month, and weekly closes one after
                // mNumberOfWeeksToShowInPage Saturdays; pageIndex already includes any trailing
                // padding.
                if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY || numberOfWeeksShownInPage == mNumberOfWeeksToShowInPage) {
                    addPage(pageIndex, isLoadingPrevious)
                    numberOfWeeksShownInPage = 0
                }
            }

            date = date.plusDays(1)
            pageIndex++
        }

        // A prepended page starts at 0 and overlaps the old indexes, so every later pager is
        // renumbered once it is in.
        if (isLoadingPrevious) {
            updatePagerList()
        }

        return dayOfMonthList
    }

    // Only page numbers and index bounds are rebuilt, so each pager's numberOfItemsToShow must
    // already be correct and the new page must sit at position 0.
    private fun updatePagerList() {
        val totalIndex = mPagerList.size

        // A prepended page was inserted at position 0 starting at index 0, so every later
        // pager is shifted past it. For example, a new 35-item page covering 0..34 moves an old
        // page from 0..41 to 35..76.
        for (index in 1 until totalIndex) {
            mPagerList[index].page += 1
            mPagerList[index].indexStartFrom = mPagerList[index - 1].indexEndTo + 1
            mPagerList[index].indexEndTo =
                mPagerList[index].indexStartFrom + mPagerList[index].numberOfItemsToShow - 1
        }
    }

    // Both modes add exactly indexChangedBy cells. Front mode adds the days just before date, and
    // back mode adds the days just after it, each marked as not an actual day of the month. The
    // count returned advances lastIndex by the same amount, keeping the caller's index aligned
    // with the list, and a count of 0 adds nothing.
    private fun addOverFlowingDay(
        lastIndex: Int,
        indexChangedBy: Int,
        dayOfMonthList: MutableList<DayOfMonth>,
        date: ZonedDateTime,
        isAddInFront: Boolean,
        direction: NavigateDirection
    ): Int {
        var index = lastIndex
        val exclusiveEndTo = if (isAddInFront) date else date.plusDays(indexChangedBy + 1L)
        val loopFrom = if (isAddInFront) date.minusDays(indexChangedBy.toLong()) else date.plusDays(
            1
        )

        var overflowDate = loopFrom
        while (overflowDate.compareTo(exclusiveEndTo) != 0) {
            val dateOfWeek = overflowDate.dayOfWeek

            dayOfMonthList.add(
                createDayOfMonth(
                    overflowDate,
                    dateOfWeek,
                    false,
                    false,
                    false,
                    direction
                )
            )
            overflowDate = overflowDate.plusDays(1)
            index++
        }
        return index
    }

    private fun createDayOfMonth(
        dateToAdd: ZonedDateTime,
        dateOfWeek: DayOfWeek,
        isFirstDayOfMonth: Boolean,
        isLastDateOfMonth: Boolean,
        isActualDateOfMonth: Boolean,
        direction: NavigateDirection
    ): DayOfMonth {
        // Only real cells can be selected, so today shown as padding in a neighbouring month is
        // never marked; the last selected cell created is kept in mCurrentDayOfMonth.
        val isSelected = isCurrentDate(dateToAdd) && isActualDateOfMonth
        // Truncating to midnight lets getCurrentPage match cells against currentDate by equality.
        val zone = dateToAdd.truncatedTo(sTruncatedTo)
        val zoneDate = ZonedDateTime.parse(zone.toString())
            .format(DateTimeUtil.ZONED_DATE_TIME_FORMATTER)
        val dayOfMonth = DayOfMonth(
            zone, zoneDate,
            dateToAdd.year,
            dateToAdd.dayOfMonth,
            dateToAdd.month,
            dateToAdd.month.value,
            dateOfWeek,
            dateOfWeek.value,
            (dateToAdd.dayOfWeek == DayOfWeek.SUNDAY || dateToAdd.dayOfWeek == DayOfWeek.SATURDAY),
            false,
            isSelected,
            isFirstDayOfMonth,
            isLastDateOfMonth
        )
        if (isSelected) {
            mCurrentDayOfMonth = dayOfMonth
        }
        return dayOfMonth
    }

    // When appending, the page starts right after the last pager and takes the list size as its
    // number. The very first page, or one inserted at the front, gets number 0 and starts at index
    // 0. Rows are the item count divided by NUM_DAY_IN_WEEK.
    private fun addPage(lastIndexOfPage: Int, isInsertFront: Boolean) {
        if (mPagerList.isNotEmpty() && !isInsertFront) {
            val startIndex = mPagerList[mPagerList.size - 1].indexEndTo + 1
            val numberOfItems = (lastIndexOfPage - startIndex) + 1
            val rows = numberOfItems / Constant.NUM_DAY_IN_WEEK
            mPagerList.add(
                Pager(
                    mCalendarType.type,
                    mPagerList.size,
                    startIndex,
                    lastIndexOfPage,
                    numberOfItems,
                    rows
                )
            )
        } else {
            val numberOfItems = lastIndexOfPage + 1
            val rows = numberOfItems / Constant.NUM_DAY_IN_WEEK
            mPagerList.add(
                0,
                Pager(
                    mCalendarType.type,
                    0,
                    0,
                    lastIndexOfPage,
                    numberOfItems,
                    rows
                )
            )
        }
    }

    private fun getDate(
        pivotDate: ZonedDateTime,
        selectedDay: DayOfWeek,
        dayRange: Int,
        isStartDate: Boolean
    ): ZonedDateTime {
        // The start steps back dayRange plus the selected day's ISO value, so when selectedDay is
        // the pivot's own weekday it lands on a Sunday, and Sunday itself (7) goes back a full
        // week. The end steps forward so that it lands on the Sunday after the last page, an
        // exclusive bound.
        val zone = if (isStartDate) {
            pivotDate.minusDays((dayRange + selectedDay.value).toLong())
        } else {
            pivotDate.plusDays((dayRange + ((mNumberOfWeeksToShowInPage * Constant.NUM_DAY_IN_WEEK) - selectedDay.value)).toLong())
        }
        return zone.truncatedTo(sTruncatedTo)
    }

    // dateTo is exclusive, so the stored end is the day before it.
    private fun loadDateRangeBetween(dateFrom: ZonedDateTime, dateTo: ZonedDateTime) {
        val formatter = mDateFormatter
        if (formatter != null) {
            mDateFrom = dateFrom.format(formatter)
            mDateTo = dateTo.minusDays(1).format(formatter)
        } else {
            mDateFrom = dateFrom.toString()
            mDateTo = dateTo.minusDays(1).toString()
        }
    }

    fun getDateFrom() = mDateFrom
    fun getDateTo() = mDateTo

    // Each day's date is turned into text the same way as mDateFrom, so the caller's strings must
    // use the same formatter, or the toString form when none is set. An empty list clears every
    // flag, and otherwise cells are updated in place and gathered into a new list.
    fun notifyMonthDateHasVisits(dates: List<String>) {
        val format = mDateFormatter
        if (dates.isNotEmpty()) {
            mDayOfMonthList = mDayOfMonthList.map {
                it.hasVisits = if (format != null) {
                    dates.contains(it.dateOfVisit.format(format))
                } else {
                    dates.contains(it.dateOfVisit.toString())
                }
                it
            }.toMutableList()
        } else {
            mDayOfMonthList.forEach { it.hasVisits = false }
        }
    }

    /**
     * Gets current page position, to be invoked after custom calendar view is formed on screen.
     * When no page is set yet, the page holding the current date is selected.
     *
     * @return -1 if not initialized properly, else return current page
     */
    fun getCurrentPage(): Int {
        // The page is worked out only while none is set and there are more pagers than both the
        // week and month ranges, whatever the type; the result is then cached through
        // setCurrentPage.
        if (mCurrentPage == -1 &&
            mPagerList.size > mWeekRange &&
            mPagerList.size > mMonthRange.toInt() && mDayOfMonthList.isNotEmpty()
        ) {
            val date = mDayOfMonthList.firstOrNull {
                // ZonedDateTime equality also compares the zone, so this matches only cells built
                // at midnight in the system zone.
                it.dateOfVisit == currentDate()
            }
            if (date != null) {
                if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY) {
                    if (mMonthList.isNotEmpty()) {
                        val result = mMonthList.firstOrNull { month ->
                            month.year == date.year && month.month == date.month
                        }
                        if (result != null) {
                            // This relies on one pager per month, in the same order as mMonthList,
                            // so the month's index picks its pager.
                            val index = mMonthList.indexOf(result)
                            setCurrentPage(mPagerList[index].page)
                        }
                    }
                } else if (mCalendarType == CalendarTypeEnum.CALENDAR_WEEKLY) {
                    // The index is looked up among the pagers' inclusive ranges to find the week
                    // page holding today.
                    val index = mDayOfMonthList.indexOf(date)
                    mPagerList.firstOrNull {
                        it.indexStartFrom <= index && index <= it.indexEndTo
                    }?.let { pager ->
                        setCurrentPage(pager.page)
                    }
                }
            }
        }
        return mCurrentPage
    }

    fun getDayOfMonth(): DayOfMonth? {
        return mCurrentDayOfMonth
    }

    /**
     * Current day of week in the system zone
     */
    fun getCurrentDayOfWeek(): DayOfWeek {
        // Uses the zone captured at class load, like currentDate.
        return ZonedDateTime.now(ZoneId.of(SYSTEM_ZONE_ID.toString())).dayOfWeek
    }

    /**
     * get this page's pager list total rows
     */
    fun getPagerRowNumber(page: Int): Int {
        // page must be a valid index into the pager list, or the lookup throws.
        return mPagerList[page].numberOfRowsToShow
    }

    /**
     * Row of the selected date within the current page, 0 when there is none.
     */
    fun getCurrentSelectedRow(): Int {
        return when {
            // Once getCurrentPage has found a page it returns the cached value, so the repeated
            // calls here do no new search.
            getCurrentPage() != -1 && getCurrentPage() < mPagerList.size -> {
                val pager = mPagerList[getCurrentPage()]
                // indexEndTo is inclusive
                val pageDays =
                    mDayOfMonthList.subList(pager.indexStartFrom, minOf(pager.indexEndTo + 1, mDayOfMonthList.size))

                var selectedRow = 0
                pageDays.forEachIndexed { index, day ->
                    if (day.isSelected) {
                        // The row is the cell's offset in the page divided by NUM_DAY_IN_WEEK; if
                        // several cells are selected the last one wins, and none leaves 0.
                        selectedRow = index / Constant.NUM_DAY_IN_WEEK
                    }
                }
                selectedRow
            }
            else -> {
                0
            }
        }
    }

    fun setDateTimeFormatter(dateFormatter: DateTimeFormatter) {
        mDateFormatter = dateFormatter

        // ZonedDateTime.parse accepts only the zoned ISO form, so this succeeds only while both
        // bounds were last written without a formatter, or by one producing that form.
        mDateFrom = ZonedDateTime.parse(mDateFrom).format(dateFormatter)
        mDateTo = ZonedDateTime.parse(mDateTo).format(dateFormatter)
    }

    fun changeCalendarType(calendarType: CalendarTypeEnum) {
        // Only switches the type; the lists are rebuilt on the next initCalendarData.
        mCalendarType = calendarType
    }

    fun updateCalendarRange(range: Int) {
        when (mCalendarType) {
            CalendarTypeEnum.CALENDAR_MONTHLY -> updateMonthRange(range.toLong())
            // Weekly uses one value for both weeks per page and weeks on each side, so the next
            // weekly load spans range × NUM_DAY_IN_WEEK × range days each side; other types are
            // ignored.
            CalendarTypeEnum.CALENDAR_WEEKLY -> {
                updateNumberOfWeeksToShowInPage(range)
                updateWeekRange(range)
            }

            else -> {

            }
        }
    }

    fun updateWeekRange(weekRange: Int) {
        mWeekRange = weekRange
    }

    fun updateNumberOfWeeksToShowInPage(weekNumber: Int) {
        mNumberOfWeeksToShowInPage = weekNumber
    }

    fun getWeekRange() = mWeekRange

    fun updateMonthRange(monthRange: Long) {
        mMonthRange = monthRange
    }

    fun getMonthRange() = mMonthRange

    fun setCurrentPage(currentPage: Int) {
        mCurrentPage = currentPage
    }

    fun getPagerList(): MutableList<Pager> {
        return mPagerList
    }

    fun getMonthList(): MutableList<MonthItem> {
        return mMonthList
    }

    fun getDayOfMonthList(): MutableList<DayOfMonth> {
        return mDayOfMonthList
    }

    companion object {
        /**
         * Every generated date is cut to the start of its day so dates can be compared for exact
         * equality.
         */
        private val sTruncatedTo: ChronoUnit = ChronoUnit.DAYS
        /**
         * Default number of weeks and months loaded on each side of the current date
         */
        private const val mBufferedValue = 2

        fun currentDate(): ZonedDateTime {
            return ZonedDateTime.now(ZoneId.of(SYSTEM_ZONE_ID.toString()))
                .truncatedTo(sTruncatedTo)
        }

        /**
         * Whether the given date is today in the system zone
         */
        fun isCurrentDate(dateOfVisit: ZonedDateTime): Boolean {
            // compareTo orders by instant, then local date-time, then zone, so zero needs the same
            // midnight in the same zone.
            return currentDate().compareTo(dateOfVisit) == 0
        }

        fun isWeeklyCalendar(calendarType: CalendarTypeEnum): Boolean {
            return calendarType == CalendarTypeEnum.CALENDAR_WEEKLY
        }
    }
}
