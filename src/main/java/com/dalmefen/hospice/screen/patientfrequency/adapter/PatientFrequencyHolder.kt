/*
 * Fills one frequency row's views from a Frequency record. The discipline and frequency text go in
 * as given, the PRN flag becomes a yes or no string resource, and both dates are formatted through
 * DateTimeUtil.dateToString behind fixed labels.
 */
package com.dalmefen.hospice.screen.patientfrequency.adapter

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowPatientFrequencyBinding
import com.dalmefen.hospice.domain.models.Frequency
import com.dalmefen.hospice.util.DateTimeUtil

class PatientFrequencyHolder(
    val binding: ListRowPatientFrequencyBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(frequency: Frequency) {
        with(binding) {
            disciplineName.text = frequency.frequencyDiscipline
            frequencyText.text = frequency.frequency
            // isPrn is nullable, so only an explicit true writes the yes string; false and null
            // write the no string.
            if (frequency.isPrn == true) {
                prnState.text = root.resources.getString(R.string.yes)
            } else {
                prnState.text = root.resources.getString(R.string.no)
            }
            // A null date prints as a dash, so a record with no end date shows "End Date: -"
            // rather than the text null; the end date below follows the same rule.
            startDate.text =
                "Start Date: ${
                    frequency.startDate?.let {
                        DateTimeUtil.dateToString(it)
                    } ?: "-"
                }"
            endDate.text =
                "End Date: ${
                    frequency.endDate?.let {
                        DateTimeUtil.dateToString(it)
                    } ?: "-"
                }"
        }
    }
}
