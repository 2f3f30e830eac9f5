/*
 * Binds one agency row in a RecyclerView, showing its name and creation date and reporting taps on
 * the row through the given callback.
 */
package com.dalmefen.hospice.screen.selectagency.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowAgencyBinding
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.util.DateTimeUtil

class AgencyHolder(val binding: ListRowAgencyBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindAgency(agency: Agency, onItemSelected: (Agency) -> Unit) {
        binding.agencyName.text = agency.name
        // When createdOn does not parse, the date text is cleared.
        binding.createdOn.text = DateTimeUtil.toDate(agency.createdOn)?.let {
            String.format("Created on: %s", DateTimeUtil.toString(it))
        } ?: ""
        // The listener is replaced on every bind, so a recycled row reports the agency it was most
        // recently bound to.
        itemView.setOnClickListener {
            onItemSelected(agency)
        }
    }
}
