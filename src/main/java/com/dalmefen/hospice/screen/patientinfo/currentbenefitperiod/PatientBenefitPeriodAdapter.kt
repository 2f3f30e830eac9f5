/*
 * Shows benefit periods in a RecyclerView, one row per entry in the given list. onCreateViewHolder
 * inflates a row binding without attaching it to the parent. onBindViewHolder hands the holder the
 * context, the position, the period at that position and the shared click callback. The holder
 * writes labelled start and end dates and the period number, and toggles a current marker. Taps
 * are reported by position only, so the callback owner must look the period up in its own list.
 */
package com.dalmefen.hospice.screen.patientinfo.currentbenefitperiod

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListItemBenefitPeriodBinding
import com.dalmefen.hospice.domain.models.AssociateBenefitPeriod
import com.dalmefen.hospice.util.DateTimeUtil

class PatientBenefitPeriodAdapter(
    internal val context: Context,
    private val periodList: List<AssociateBenefitPeriod>,
    onPatientPeriodClickListener: OnPatientBenefitPeriodClick
    ) : RecyclerView.Adapter<PatientBenefitPeriodAdapter.BenefitPeriodHolder>() {
    val onPatientPeriodClickListener: OnPatientBenefitPeriodClick

    /**
     * Receives only the adapter position of the tapped row, not the period itself.
     */
    interface OnPatientBenefitPeriodClick {
        fun onPatientBenefitPeriodClickListener(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitPeriodHolder {
        val binding = ListItemBenefitPeriodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitPeriodHolder(binding)
    }

    override fun getItemCount(): Int {
        return periodList.size
    }


    /**
     * Caches the date text views once per holder, so repeated binds skip the lookup.
     */
    class BenefitPeriodHolder(val binding: ListItemBenefitPeriodBinding) : RecyclerView.ViewHolder(binding.root) {
        private val mStartDate: TextView
        private var mEndDate: TextView


        fun bind(context: Context, position : Int, period: AssociateBenefitPeriod,
                 benefitPeriodClickListener: OnPatientBenefitPeriodClick) {

            // A null start date makes let return null, which is replaced with an empty string
            // so nothing is shown after the label.
            mStartDate.text = context.getString(R.string.start_date) + ": " +
                    (period.benefitPeriodStartDate?.let { DateTimeUtil.formatIncomingDate(it) } ?: "")
            // The end date follows the same rule as the start date above.
            mEndDate.text = context.getString(R.string.end_date) + ": " +
                    (period.benefitPeriodEndDate?.let { DateTimeUtil.formatIncomingDate(it) } ?: "")
            binding.benefitPeriodNumberTextView.text = context.getString(R.string.benefit_period_number) + " " +
                    period.benefitPeriodNumber.toString()

            // Visibility is set in both branches because a recycled holder keeps whatever state it
            // had for the row it showed before.
            if (period.isCurrent) {
                binding.currentBenefitPeriodTextView.visibility = View.VISIBLE
            } else {
                binding.currentBenefitPeriodTextView.visibility = View.GONE
            }

            // Every bind replaces the listener left by the previously shown row, and the position
            // is fixed at bind time.
            itemView.setOnClickListener {
                benefitPeriodClickListener.onPatientBenefitPeriodClickListener(position)
            }
        }

        init {
            mStartDate = binding.startDate
            mEndDate = binding.endDate
        }
    }

    override fun onBindViewHolder(holder: BenefitPeriodHolder, position: Int) {
        // position is always below getItemCount, so the index stays within periodList.
        holder.bind(context, position, periodList[position], onPatientPeriodClickListener)
    }

    /**
     * Copies the constructor parameter into the property declared without an initializer.
     */
    init {
        this.onPatientPeriodClickListener = onPatientPeriodClickListener
    }
}
