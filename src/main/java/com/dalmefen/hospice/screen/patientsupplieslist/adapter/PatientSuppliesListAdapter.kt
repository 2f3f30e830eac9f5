/*
 * Shows a fixed list of Supply items in a RecyclerView: each created holder gets its own inflated
 * supply row, and binding hands the item at that position to the holder's bind. The list is read
 * as given.
 */
package com.dalmefen.hospice.screen.patientsupplieslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowPatientSupplyBinding
import com.dalmefen.hospice.domain.models.Supply

class PatientSuppliesListAdapter(private val mSupplyList: List<Supply>) :
    RecyclerView.Adapter<PatientSuppliesListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientSuppliesListHolder {
        // Passes attachToRoot false because RecyclerView attaches the row itself.
        val binding = ListRowPatientSupplyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PatientSuppliesListHolder(binding)
    }

    override fun onBindViewHolder(holder: PatientSuppliesListHolder, position: Int) =
        holder.bind(mSupplyList[position])

    override fun getItemCount(): Int = mSupplyList.size
}
