/*
 * Shows each Screening as one RecyclerView row. onCreateViewHolder inflates a view-binding row,
 * and onBindViewHolder takes the item at the position and hands it to the holder, which copies its
 * fields into the row's text views. The list is given once at construction, and the row count is
 * its size.
 */
package com.dalmefen.hospice.screen.infectiousdiseaseprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowScreeningItemBinding
import com.dalmefen.hospice.domain.models.Screening
import com.dalmefen.hospice.util.DateTimeUtil

class ScreeningAdapter
    /**
     * The adapter keeps this list reference and has no method to replace it, so showing different
     * screenings needs a new adapter.
     */
    constructor(private val mScreeningList: List<Screening>) :
    RecyclerView.Adapter<ScreeningAdapter.ScreeningViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreeningViewHolder {
        val binding = ListRowScreeningItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return ScreeningViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScreeningViewHolder, position: Int) {
        holder.bind(mScreeningList[position])
    }

    override fun getItemCount() = mScreeningList.size

    inner class ScreeningViewHolder(val binding: ListRowScreeningItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(screening: Screening) {
            binding.enteredByText.text = screening.enteredBy
            // A null date sets the text to null, so the view shows empty instead of a formatted
            // date.
            binding.screeningDateText.text = screening.dateOfScreening?.let { DateTimeUtil.dateToString(it) }
            binding.screenedNameText.text = screening.screenedName
            binding.riskLevelText.text = screening.riskLevelValue
            binding.personScreenedText.text = screening.screeningReceiverTypeValue
            binding.screeningResultsText.text = screening.screeningResult
            binding.screeningTypeText.text = screening.screeningTypeValue
        }
    }
}
