/*
 * Shows a row of weekday labels in a RecyclerView, one cell per DayOfWeekItem in the given list.
 * Each cell is inflated from CalendarHeaderBinding, and its holder writes the item's value as the
 * text, colored red for weekend items and with the primary text color otherwise.
 */
package com.dalmefen.hospice.screen.customcalendar.dayofweek.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.CalendarHeaderBinding
import com.dalmefen.hospice.screen.customcalendar.dayofweek.DayOfWeekItem
import com.dalmefen.hospice.util.Utility

class HeaderRecyclerViewAdapter(private val mDayOfWeekList: List<DayOfWeekItem>) :
    RecyclerView.Adapter<HeaderRecyclerViewAdapter.HeaderHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        val item =
            CalendarHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The parent's context is passed on so the holder can resolve both colors once, when it is
        // built.
        return HeaderHolder(item, parent.context)
    }

    override fun getItemCount(): Int = mDayOfWeekList.size

    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {

        holder.bind(mDayOfWeekList[position])
    }

    class HeaderHolder(itemView: CalendarHeaderBinding, context: Context) :
        RecyclerView.ViewHolder(itemView.root) {

        private val mWeekDayView: TextView = itemView.weekDay

        /**
         * Both colors are looked up once per holder, not on every bind.
         */
        private var mWeekendColor = Utility.getColorInt(context, R.color.red600)
        private var mWeekColor = Utility.getColorInt(context, R.color.textPrimary)

        fun bind(weekDay: DayOfWeekItem) {
            mWeekDayView.text = weekDay.value
            // The color is set in both branches, so a recycled holder never keeps the weekend
            // color of an earlier item.
            mWeekDayView.setTextColor(
                if (weekDay.isWeekend) mWeekendColor else mWeekColor
            )
        }
    }
}
