/*
 * Fills one supply row: the name, related and formulary flags as Yes or No, and start and end
 * dates formatted through DateTimeUtil.formatIncomingDate with a fixed US locale. The end date
 * shows a dash when it is null, empty, or formats to the 12/31/9999 open-ended value.
 */
package com.dalmefen.hospice.screen.patientsupplieslist.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowPatientSupplyBinding
import com.dalmefen.hospice.domain.models.Supply
import com.dalmefen.hospice.util.DateTimeUtil

import java.util.Locale

class PatientSuppliesListHolder(val binding: ListRowPatientSupplyBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(supply: Supply) = with(binding) {
        supplyName.text = supply.name

        val relatedFlagTextView = relatedFlagTextView
        setIsRelatedValue(supply, relatedFlagTextView)

        formularyValue.text = if (supply.isFormulary) "Yes" else "No"

        // Requires a non-null startDate: the !! throws NullPointerException after the name and
        // flags are already set.
        startDate.text =
            String.format(
                Locale.US,
                "%s %s",
                "Start Date:",
                DateTimeUtil.formatIncomingDate(supply.startDate!!)
            )

        val endDate = endDate
        setEndDateValue(supply, endDate)
    }

    private fun setEndDateValue(supply: Supply, endDate: TextView) {
        // The dash is set first so a recycled row never keeps the previous supply's end date when
        // no date replaces it.
        endDate.text = "End Date: -"
        if (supply.endDate != null && supply.endDate!!.isNotEmpty()) {
            val temp = DateTimeUtil.formatIncomingDate(supply.endDate!!)
            // A far-future end date stands for an open-ended supply
            if (temp != "12/31/9999") {
                endDate.text = String.format(Locale.US, "%s %s", "End Date:", temp)
            }
        }
    }

    private fun setIsRelatedValue(
        supply: Supply,
        relatedFlagTextView: TextView,
    ) {
        relatedFlagTextView.text =
            "Related: ${if (supply.isRelated) "Yes" else "No"}"
    }
}
