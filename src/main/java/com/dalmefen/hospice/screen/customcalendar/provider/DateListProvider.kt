/*
 * Keeps an ordered, duplicate-free list of selected dates as strings and reports each change to
 * one optional observer. Dates are turned into strings with the formatter given to
 * setDateFormatter, or with ZonedDateTime.toString while none is set. Membership is tested by
 * string equality, so every add and remove must format dates the same way. Each successful change
 * first fires the specific selected or removed callback and then onChanged with the full list.
 * Calls that change nothing fire neither.
 */
package com.dalmefen.hospice.screen.customcalendar.provider

import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateListProvider : DateListObservable {

    /**
     * Kept in insertion order, because notifyLastSelectedDate treats the last element as the most
     * recently added date.
     */
    private var mSelectedDateList: MutableList<String> = mutableListOf()
    /**
     * While this is null, changes are still applied to the list but no one is told.
     */
    var mDateListObserver: DateListObserver<List<String>, String>? = null
    private var mFormatter: DateTimeFormatter? = null

    /**
     * Returns false for a duplicate, so callers can skip notifications when nothing was added.
     */
    private fun addDate(date: String): Boolean {
        if (!mSelectedDateList.contains(date)) {
            mSelectedDateList.add(date)
            return true
        }
        return false
    }

    fun addSingleDate(date: ZonedDateTime) {
        val dateString =
            mFormatter?.let { formatter -> date.format(formatter) } ?: date.toString()
        if (addDate(dateString)) {
            notifyDateSelected(dateString)
            notifyDateListChanges()
        }
    }

    /**
     * Collects only the strings that were actually added and reports them in one batch. For
     * example, three days of which two are already selected give one callback with a one-element
     * list, and zero new days give no callbacks at all.
     */
    fun addMultipleDates(dayOfMonthList: List<DayOfMonth>) {
        mutableListOf<String>().apply {
            for (date in dayOfMonthList) {
                val dateString =
                    mFormatter?.let { formatter -> date.dateOfVisit.format(formatter) }
                        ?: date.dateOfVisit.toString()
                if (mSelectedDateList.contains(dateString)) {
                    continue
                }
                if (addDate(dateString)) {
                    add(dateString)
                }
            }
            if (isNotEmpty()) {
                notifySelectedMultipleDates(this)
                notifyDateListChanges()
            }
        }

    }

    private fun removeDate(date: String): Boolean {
        if (mSelectedDateList.contains(date)) {
            mSelectedDateList.remove(date)
            return true
        }
        return false
    }

    fun removeSingleDate(date: ZonedDateTime) {
        val formatter = mFormatter
        val dateString =
            formatter?.let { formatter -> date.format(formatter) } ?: date.toString()

        if (removeDate(dateString)) {
            notifyDateRemoved(dateString)
            notifyDateListChanges()
        }
    }

    /**
     * As in addMultipleDates, only dates that were present are reported, and nothing fires when
     * none were.
     */
    fun removeMultipleDates(dayOfMonthList: List<DayOfMonth>) {
        mutableListOf<String>().apply {
            for (date in dayOfMonthList) {
                val dateString =
                    mFormatter?.let { formatter -> date.dateOfVisit.format(formatter) }
                        ?: date.dateOfVisit.toString()
                if (removeDate(dateString)) {
                    add(dateString)
                }
            }
            if (isNotEmpty()) {
                notifyRemovedMultipleDates(this)
                notifyDateListChanges()
            }
        }

    }

    fun getSize() = mSelectedDateList.size

    /**
     * Rewrites every stored entry into the new format, so that later string comparisons in add and
     * remove still match them.
     */
    fun setDateFormatter(formatter: DateTimeFormatter) {
        val previousFormatter = mFormatter
        mFormatter = formatter
        // Existing entries are re-parsed with the previous formatter, or with ZonedDateTime.parse
        // while they are still in the ISO toString form.
        mSelectedDateList = mSelectedDateList.map { date ->
            previousFormatter?.let { previous -> formatter.format(previous.parse(date)) }
                ?: ZonedDateTime.parse(date).format(formatter)
        }.toMutableList()
    }

    override fun notifyDateListChanges() {
        mDateListObserver?.onChanged(mSelectedDateList)
    }

    override fun notifySelectedMultipleDates(list: List<String>) {
        mDateListObserver?.observeMultipleDatesSelected(list)
    }

    override fun notifyDateSelected(date: String) {
        mDateListObserver?.observeDateSelected(date)
    }

    override fun notifyDateRemoved(date: String) {
        mDateListObserver?.observeDateRemoved(date)
    }

    override fun notifyRemovedMultipleDates(list: List<String>) {
        if (list.isNotEmpty()) {
            mDateListObserver?.observeMultipleDatesRemoved(list)
        }
    }

    /**
     * Sends the most recently added date again as a selection; does nothing when the list is
     * empty.
     */
    override fun notifyLastSelectedDate() {
        if (mSelectedDateList.isNotEmpty()) {
            mDateListObserver?.observeDateSelected(mSelectedDateList.last())
        }
    }
}
