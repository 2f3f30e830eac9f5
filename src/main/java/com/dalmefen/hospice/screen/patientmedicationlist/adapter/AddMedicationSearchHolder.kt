/*
 * Binds one label row to an AddMedicationItem and forwards row clicks, with the holder's current
 * adapter position, to the listener the adapter assigns.
 */
package com.dalmefen.hospice.screen.patientmedicationlist.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowMedicationLabelBinding
import com.dalmefen.hospice.model.patient.AddMedicationItem

class AddMedicationSearchHolder(val binding: ListRowMedicationLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Read only when the row is clicked; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnItemClickListener: AddMedicationSearchAdapter.OnItemClickListener

    fun bind(item: AddMedicationItem) {
        binding.label.text = item.medication.medicationName ?: item.name.trim()
        itemView.setOnClickListener {
            mOnItemClickListener.onClickListener(adapterPosition)
        }
    }
}
