/*
 * Shows one row per ZonedDateTime, each with its formatted date and a remove control that reports
 * that date to a RemoveDateListener. The adapter never drops a row itself. The listener's owner
 * must build a new list and pass it to updateList, which redraws the rows.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdate.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.TaskDateListItemBinding
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateListAdapter(
    private var mDateList: List<ZonedDateTime>,
    private val listener: RemoveDateListener
) : RecyclerView.Adapter<DateListAdapter.DateListViewHolder>() {

    interface RemoveDateListener {
        fun onRemove(date: ZonedDateTime)
    }

    inner class DateListViewHolder(val binding: TaskDateListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val mDateHolder = binding.dateHolder
        private val mRemoveDate = binding.removeDate

        fun bind(date: ZonedDateTime) {
            // The pattern pads month and day to two digits, so month 3 and day 5 become 03/05,
            // followed by the four-digit year. Time and zone are not shown.
            mDateHolder.text = DateTimeFormatter.ofPattern("MM/dd/yyyy").format(date)
            // The click captures this row's date rather than its position, so onRemove names the
            // date that was displayed in that row.
            mRemoveDate.setOnClickListener {
                listener.onRemove(date)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateListViewHolder {
        val binding = TaskDateListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return DateListViewHolder(binding)
    }

    override fun getItemCount() = mDateList.size

    override fun onBindViewHolder(holder: DateListViewHolder, position: Int) =
        holder.bind(mDateList[position])

    /**
     * Stores the given list as is and redraws every row through notifyDataSetChanged. An empty
     * list leaves no rows.
     */
    fun updateList(dateList: List<ZonedDateTime>) {
        mDateList = dateList
        notifyDataSetChanged()
    }
}
