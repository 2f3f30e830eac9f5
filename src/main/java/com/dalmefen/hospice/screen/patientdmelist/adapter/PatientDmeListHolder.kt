/*
 * Renders one DME record into a row: the name, a related flag, and start and end dates passed
 * through DateTimeUtil.formatIncomingDate with fixed English labels. A null record leaves the
 * row's views unchanged.
 */
package com.dalmefen.hospice.screen.patientdmelist.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowPatientDmeBinding
import com.dalmefen.hospice.domain.models.DME
import com.dalmefen.hospice.util.DateTimeUtil

import java.util.Locale

class PatientDmeListHolder(val binding: ListRowPatientDmeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(dme: DME?) {
        dme?.let { dme ->
            binding.patientDmeName.text = dme.name
            setIsRelatedValue(dme, binding.relatedFlagTextView)
            binding.startDate.text = String.format(
                Locale.US,
                "%s %s",
                "Start Date:",
                DateTimeUtil.formatIncomingDate(dme.startDate!!)
            )
            setEndDateValue(dme, binding.endDate)
        }
    }

    private fun setEndDateValue(dme: DME, endDate: TextView) {
        // The dash stays unless endDate is non-empty and does not format to 12/31/9999.
        endDate.text = "End Date: -"
        dme.endDate?.let { date ->
            if (date.isNotEmpty()) {
                DateTimeUtil.formatIncomingDate(date).takeIf { it !="12/31/9999" }?.let { formatDate ->
                    endDate.text = String.format(
                        Locale.US,
                        "%s %s",
                        "End Date:",
                        formatDate
                    )
                }
            }
        }

    }

    private fun setIsRelatedValue(dme: DME, relatedFlagTextView: TextView) {
        // True, false and null each map to a label, so the row reads Related: Yes, No or Not
        // Available.
        val relatedString = when (dme.isRelated) {
            true -> "Yes"
            false -> "No"
            else -> "Not Available"
        }
        relatedFlagTextView.text = "Related: $relatedString"
    }
}
