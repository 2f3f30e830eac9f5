/*
 * Lists frequency strings as rows, each with a remove icon that is hidden when the adapter is
 * read-only. A tap passes the row's string to the listener's lambda and then rebinds all rows.
 * removeFrequency and clearFrequencies edit the list in place and send matching change notices,
 * while setFrequencies swaps in another list.
 */
package com.dalmefen.hospice.screen.physicianorder.frequency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListItemFrequencyInputBinding

/**
 * The list is kept by reference, so removals and clears also change the caller's ArrayList.
 */
class FrequencyInputAdapter(
        private var frequencies: ArrayList<String>,
        private val listener: OnRemoveFrequencyListener,
        private val isReadOnly: Boolean = false
) : RecyclerView.Adapter<FrequencyInputAdapter.FrequencyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequencyViewHolder {
        val binding: ListItemFrequencyInputBinding =
                ListItemFrequencyInputBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        return FrequencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FrequencyViewHolder, position: Int) {
        holder.bind(frequencies[position])
    }

    override fun getItemCount(): Int = frequencies.size

    internal fun setFrequencies(frequencies: ArrayList<String>) {
        this.frequencies = frequencies
        notifyDataSetChanged()
    }

    fun removeFrequency(frequency: String) {
        // The index is taken before removal because it is lost afterwards. With duplicates, both
        // calls act on the first match, so removing "A" from ["A","B","A"] notifies position 0 and
        // leaves ["B","A"].
        val idx = frequencies.indexOf(frequency)
        frequencies.remove(frequency)
        notifyItemRemoved(idx)
    }

    fun clearFrequencies() {
        // The size is read first because clear leaves it at 0.
        val size = frequencies.size
        frequencies.clear()
        notifyItemRangeRemoved(0, size)
    }

    class OnRemoveFrequencyListener(val clickListener: (frequency: String) -> Unit) {
        fun onRemoveFrequency(frequency: String) =
                clickListener(frequency)
    }

    inner class FrequencyViewHolder(private val binding: ListItemFrequencyInputBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(frequency: String) {
            binding.textViewFrequency.text = frequency
            if (isReadOnly) {
                binding.imgRemove.visibility = View.INVISIBLE

            } else {
                binding.imgRemove.setOnClickListener {
                    listener.onRemoveFrequency(frequency)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
