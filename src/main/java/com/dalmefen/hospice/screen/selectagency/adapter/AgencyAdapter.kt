/*
 * Keeps the agency list behind a read-only property and redraws every row when a new list is set.
 */
package com.dalmefen.hospice.screen.selectagency.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowAgencyBinding
import com.dalmefen.hospice.domain.models.Agency

/**
 * Lists agencies with AgencyHolder rows; a tap reports the row's agency to onItemSelected.
 */
class AgencyAdapter(private val onItemSelected: (Agency) -> Unit) : RecyclerView.Adapter<AgencyHolder>() {

    /**
     * Replaced whole by setAgencies; starts empty, so no rows show until then.
     */
    private var mAgencies: List<Agency> = listOf()

    val agencies: List<Agency>
        get() = mAgencies

    fun setAgencies(agencies: List<Agency>) {
        mAgencies = agencies
        // Full refresh: no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyHolder {
        val binding = ListRowAgencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AgencyHolder(binding)
    }

    override fun onBindViewHolder(holder: AgencyHolder, position: Int) {
        // Positions come from RecyclerView and stay below getItemCount, so the lookup is in range.
        holder.bindAgency(mAgencies[position], onItemSelected)
    }

    override fun getItemCount(): Int = mAgencies.size
}
