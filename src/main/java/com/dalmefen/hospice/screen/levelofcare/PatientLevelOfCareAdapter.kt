package com.dalmefen.hospice.screen.levelofcare

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListLevelOfCareBinding
import com.dalmefen.hospice.domain.models.AssociatedLevelOfCare
import com.dalmefen.hospice.util.DateTimeUtil

/**
 * periodList is fixed at construction, so showing a new list needs a new adapter; context supplies
 * each row's label strings.
 */
class PatientLevelOfCareAdapter(internal val context: Context,
                       private val periodList: List<AssociatedLevelOfCare>) :
        RecyclerView.Adapter<PatientLevelOfCareAdapter.LocHolder>() {


    /**
     * Filling view holder data
     * with object data
     *
     * @param position int
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LocHolder, position: Int) {
        val levelofcare = periodList[position]
        holder.bind(context, position, levelofcare)
    }

    /**
     * inflate layout
     * and create viewHolder
     *
     * @param parent ViewGroup Parent View Holder
     *
     * @param viewType int view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // make the later add throw.
        val binding = ListLevelOfCareBinding.inflate(inflater, parent, false)
        return LocHolder(binding)
    }

    /**
     * @return the size of the dataset (invoked by the layout manager)
     */
    override fun getItemCount(): Int {
        return periodList.size
    }


    /**
     *
     * @property mStartDate TextView Start Date
     *
     * @property mEndDate TextView End Date
     *
     * @property binding ListLevelOfCareBinding binding object
     *
     * */
    class LocHolder internal constructor(val binding: ListLevelOfCareBinding)
        : RecyclerView.ViewHolder(
            binding.root) {
        private val mStartDate = binding.startDate
        private var mEndDate = binding.endDate

        /**
         * @param loc level of care shown in this row
         *
         * @SuppressLint("SetTextI18n") for concatenated text
         * */
        @SuppressLint("SetTextI18n")
        fun bind(context: Context, position: Int, loc: AssociatedLevelOfCare) {
            mStartDate.text = "${context.getString(R.string.start_date)}: ${loc.startDate
                    ?.let { DateTimeUtil.formatIncomingDate(it) } ?: ""}"
            binding.levelOfCareNameTextView.text = loc.name

            // A current entry always shows the current label and ignores endDate; a past entry
            // shows endDate only when it is set.
            if (loc.isCurrent) {
                binding.currentLevelOfCareTextView.visibility = View.VISIBLE
                mEndDate.visibility = View.VISIBLE
                mEndDate.text = context.getString(R.string.end_date_current)
            } else {
                // Visibility is set in every branch because a recycled holder keeps the previous
                // row's state.
                binding.currentLevelOfCareTextView.visibility = View.GONE
                if (loc.endDate != null) {
                    mEndDate.visibility = View.VISIBLE
                    mEndDate.text = "${context.getString(R.string.end_date)}: ${DateTimeUtil.formatIncomingDate(loc.endDate)}"
                } else {
                    mEndDate.visibility = View.GONE
                }


            }
        }

    }
}
