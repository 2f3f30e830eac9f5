/*
 * Keeps the provider list and redraws every row whenever a new list is set; rows index straight
 * into that list.
 */
package com.dalmefen.hospice.screen.selectProvider.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowLocationBinding
import com.dalmefen.hospice.domain.models.Provider

/**
 * Lists providers (locations) with ProviderHolder rows; a tap reports the row's provider to
 * onItemSelected.
 */
class ProviderAdapter(private val onItemSelected: (Provider) -> Unit) : RecyclerView.Adapter<ProviderHolder>() {

    /**
     * Swapped whole by setLocations, never edited here; empty until the first set.
     */
    private var mLocations: List<Provider> = listOf()

    fun getLocations(): List<Provider> = mLocations

    fun setLocations(locations: List<Provider>) {
        mLocations = locations
        // Redraws all rows, since no diff of the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderHolder {
        val binding = ListRowLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProviderHolder(binding)
    }

    override fun onBindViewHolder(holder: ProviderHolder, position: Int) {
        // RecyclerView passes only positions below getItemCount, so the index is in range.
        holder.bindAgency(mLocations[position], onItemSelected)
    }

    override fun getItemCount(): Int = mLocations.size
}
