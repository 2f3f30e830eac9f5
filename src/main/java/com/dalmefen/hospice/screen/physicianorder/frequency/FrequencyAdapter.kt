/*
 * Shows each Frequency as one read-only row. A ViewHolder is inflated for each row from its
 * binding. bind copies the discipline and frequency text, then formats the start and end dates
 * with DateTimeUtil.formatApiDate and passes each, with its label, through prependWithDash. The
 * adapter reads the given list directly by position and has no methods to change it.
 */
package com.dalmefen.hospice.screen.physicianorder.frequency

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowFrequencyBinding
import com.dalmefen.hospice.domain.models.Frequency
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.extensions.prependWithDash

/**
 * The Context is used only to load the start and end date label strings.
 */
class FrequencyAdapter(private val context: Context, private val frequencies: List<Frequency>) :
    RecyclerView.Adapter<FrequencyAdapter.FrequencyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequencyViewHolder {
        val view = ListRowFrequencyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FrequencyViewHolder(view)
    }

    override fun onBindViewHolder(holder: FrequencyViewHolder, position: Int) {
        holder.bind(frequencies[position])
    }

    override fun getItemCount() = frequencies.size

    /**
     * It is an inner class so that bind can reach the adapter's context.
     */
    inner class FrequencyViewHolder(private val binding: ListRowFrequencyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(frequency: Frequency) {
            binding.discipline.text = frequency.frequencyDiscipline
            binding.visitFrequency.text = frequency.frequency
            binding.textViewStartDate.text = DateTimeUtil.formatApiDate(frequency.startDate)
                .prependWithDash(context.getString(R.string.start_date))
            binding.textViewEndDate.text = DateTimeUtil.formatApiDate(frequency.endDate)
                .prependWithDash(context.getString(R.string.end_date))
        }
    }

}
