/*
 * Defines a ViewHolder base with one abstract bind for MedicationListItem and two subtypes. One is
 * a label row showing item.text; the other is a medication row with name, dosage/route/frequency,
 * coverage icon and PRN tag.
 */
package com.dalmefen.hospice.screen.patientmedicationlist.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowMedicationLabelBinding
import com.dalmefen.hospice.databinding.ListRowPatientMedicationsBinding
import com.dalmefen.hospice.model.patient.MedicationListItem

abstract class MedicationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: MedicationListItem)

    class MedicationLabelViewHolder(val binding: ListRowMedicationLabelBinding)
        : MedicationViewHolder(binding.root) {

        override fun bind(item: MedicationListItem) {
            binding.label.text = item.text ?: ""
        }
    }

    class MedicationListHolder(val context: Context, val binding: ListRowPatientMedicationsBinding)
        : MedicationViewHolder(binding.root) {

        override fun bind(item: MedicationListItem) {
            // A null medication skips every update, so a recycled row keeps the previous item's
            // name, text and icon.
            item.medication?.let {
                binding.medicationName.text = it.medicationName?.trim() ?: ""
                binding.dosageRouteFrequency.text = "%s • %s • %s ".format(it.dosage?.trim() ?: "",
                        it.route?.trim() ?: "", it.frequency?.trim() ?: "")
                binding.hospiceCovered.background = if (it.isCovered) ContextCompat.getDrawable(context, R.drawable.ic_hospice_covered)
                else ContextCompat.getDrawable(context, R.drawable.ic_hospice_not_covered)
                // Visibility is set both ways on each bind, so a reused row does not keep a stale
                // PRN tag.
                binding.prnTagTextView.visibility = if (it.isPrn) View.VISIBLE else View.GONE
            }
        }
    }

}
