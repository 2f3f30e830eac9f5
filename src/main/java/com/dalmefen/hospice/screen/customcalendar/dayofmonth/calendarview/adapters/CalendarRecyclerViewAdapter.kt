/*
 * Grid adapter for one calendar page. It draws the page's days, marks selected ones, greys days
 * outside the page month in monthly mode and shows a visit dot. Taps change isSelected on the
 * DayOfMonth objects themselves. Each tap is then reported to the pager adapter, with the position
 * made a full-list index by adding the Pager's start index. Batch select and deselect events are
 * not handled at this level.
 */
package com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.CalendarItemBinding
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.Pager
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.listeners.OnDateSelectListener
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.MonthItem
import com.dalmefen.hospice.screen.customcalendar.enums.CalendarTypeEnum
import com.dalmefen.hospice.screen.customcalendar.utils.CalendarUtil
import com.dalmefen.hospice.util.Utility

import org.threeten.bp.ZonedDateTime

class CalendarRecyclerViewAdapter(
    mCalendarType: CalendarTypeEnum,
    mDayOfMonth: List<DayOfMonth>,
    mMonthItem: MonthItem? = null,
    private val pager: Pager
) : RecyclerView.Adapter<CalendarRecyclerViewAdapter.CalendarViewHolder>(),
    OnDateSelectListener {

    private var mCalendarType: CalendarTypeEnum = mCalendarType
    private var mDayOfMonth: List<DayOfMonth> = mDayOfMonth
    private var mMonthItem: MonthItem? = mMonthItem
    var mOnDateSelectListener: OnDateSelectListener? = null
    var mAllowMultiSelect = false
    /**
     * True until the first selected day is bound. That bind reports the day once as a selection,
     * so the pager adapter learns the preselected date.
     */
    var mIsFirstLaunch = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        return CalendarViewHolder(
            CalendarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mDayOfMonth.size
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        holder.bind(mDayOfMonth[position], position)
    }

    override fun isLastSelectedDate(): Boolean {
        return mOnDateSelectListener?.isLastSelectedDate() ?: false
    }

    override fun onSelectDate(date: String, position: Int) {
        // The position is relative to the page; with indexStartFrom 35, position 3 becomes 38.
        mOnDateSelectListener?.onSelectDate(
            date,
            pager.indexStartFrom + position
        )
    }

    override fun onSelectMultipleDates(dayOfMonthList: List<DayOfMonth>) {
        //We do nothing, individual dates will be handled separately.
    }

    override fun onDeselectSingleDate(date: String, position: Int) {
        mOnDateSelectListener?.onDeselectSingleDate(
            date,
            pager.indexStartFrom + position
        )
    }

    override fun onDeselectMultipleDates(daysOfMonthsToRemove: List<DayOfMonth>) {
        //We do nothing, individual dates will be handled separately.
    }


    inner class CalendarViewHolder(binding: CalendarItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val mCalendarDay: LinearLayout = binding.calendarDay
        private val mWeekDayView: TextView = binding.monthDay
        private val mVisitIndicator: View = binding.visitIndicator
        fun bind(dayOfMonth: DayOfMonth, position: Int) {
            mWeekDayView.text = dayOfMonth.value.toString()
            if (dayOfMonth.isSelected) {
                mWeekDayView.background =
                    itemView.resources.getDrawable(R.drawable.circular_text_view_purple, null)
                mWeekDayView.setTextColor(Utility.getColorInt(itemView.context, R.color.white))

                if (mIsFirstLaunch) {
                    mIsFirstLaunch = false
                    onSelectDate(getDate(dayOfMonth.dateOfVisit), position)
                }

            } else {
                mWeekDayView.background = null
                mWeekDayView.setTextColor(Utility.getColorInt(itemView.context, R.color.black))
            }
            mMonthItem?.let {
                if (dayOfMonth.month != it.month && !CalendarUtil.isWeeklyCalendar(
                        mCalendarType
                    )
                ) {
                    if (!dayOfMonth.isBelongToCurrentMonth(it.month))
                        mWeekDayView.setTextColor(
                            Utility.getColorInt(
                                mWeekDayView.context,
                                R.color.grey300
                            )
                        )
                }
            }

            // INVISIBLE keeps the dot's space, so cells line up whether or not a day has visits.
            mVisitIndicator.visibility =
                if (!dayOfMonth.hasVisits) View.INVISIBLE else View.VISIBLE

            // The flag is changed before reporting. In multi-select, selectedDate holds the state
            // before the tap. A day that was selected is reported as a deselect, and so is one
            // that stayed unselected because it is not selectable. A newly selected day is
            // reported as a select.
            mCalendarDay.setOnClickListener {
                val selectedDate = dayOfMonth.isSelected
                notifyItemSelectionChanged(position, selectedDate)
                if (!mAllowMultiSelect) {
                    onSelectDate(getDate(dayOfMonth.dateOfVisit), position)
                } else {
                    if (!dayOfMonth.isSelected || selectedDate) {
                        onDeselectSingleDate(getDate(dayOfMonth.dateOfVisit), position)
                    } else {
                        onSelectDate(getDate(dayOfMonth.dateOfVisit), position)
                    }
                }
            }
        }

        private fun getDate(dateOfVisit: ZonedDateTime): String {
            return dateOfVisit.toString()
        }
    }

    /**
     * Single-select clears the first selected day found, then selects the tapped day if it is
     * selectable, redrawing both. Multi-select toggles the tapped day, but a selected day stays
     * selected when it is the last selected date.
     */
    private fun notifyItemSelectionChanged(pos: Int, isSelectDate: Boolean) {
        if (!mAllowMultiSelect) {
            // clear only the first selected day
            for ((index, dayOfMonth) in mDayOfMonth.withIndex()) {
                if (dayOfMonth.isSelected) {
                    dayOfMonth.isSelected = false
                    notifyItemChanged(index)
                    break
                }
            }
            if (isSelectable(mDayOfMonth[pos])) {
                mDayOfMonth[pos].isSelected = true
                notifyItemChanged(pos)
            }
        } else {
            if (!isSelectDate) {
                if (isSelectable(mDayOfMonth[pos])) {
                    mDayOfMonth[pos].isSelected = true
                }
            } else {
                if (isSelectDate && !isLastSelectedDate())
                    mDayOfMonth[pos].isSelected = false
            }
            notifyItemChanged(pos)
        }
    }

    /**
     * Weekly days are selectable. Monthly days are selectable only when they belong to the page
     * month, and none are when no month was given.
     */
    private fun isSelectable(dayOfTheWeek: DayOfMonth): Boolean = when {
        CalendarUtil.isWeeklyCalendar(mCalendarType) -> true
        mMonthItem == null -> false
        dayOfTheWeek.isBelongToCurrentMonth(mMonthItem!!.month) -> true
        else -> false
    }

    fun enableMultiSelect(allowMultiSelect: Boolean) {
        mAllowMultiSelect = allowMultiSelect
    }

    /**
     * Returns the list this adapter was built with, the page slice itself.
     */
    fun getDaysOfMonthList(): List<DayOfMonth> {
        return mDayOfMonth
    }
}
