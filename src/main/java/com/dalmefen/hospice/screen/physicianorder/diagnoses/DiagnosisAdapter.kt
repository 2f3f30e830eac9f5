/*
 * Shows a fixed list of diagnoses in a RecyclerView, one row per item, inflating each row binding
 * once per holder and refilling it on bind.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowDiagnosisBinding
import com.dalmefen.hospice.domain.models.Diagnosis

class DiagnosisAdapter(
    private val diagnoses: List<Diagnosis>,
) : RecyclerView.Adapter<DiagnosisAdapter.FrequencyViewHolder>() {

    /**
     * Passing false leaves attaching to RecyclerView, while the parent still supplies the row's
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequencyViewHolder =
        FrequencyViewHolder(
            ListRowDiagnosisBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: FrequencyViewHolder, position: Int) {
        // The position indexes the constructor's list directly, and nothing replaces that list, so
        // new data needs a new adapter.
        holder.bind(diagnosis = diagnoses[position])
    }

    override fun getItemCount() = diagnoses.size

    inner class FrequencyViewHolder(private val binding: ListRowDiagnosisBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(diagnosis: Diagnosis) {
            binding.run {
                code.text = diagnosis.code
                description.text = diagnosis.description
                startDate.text = diagnosis.startDate
                // The level marker is shown only for the primary diagnosis
                if (diagnosis.order != 1) {
                    // Both branches set visibility because a recycled holder keeps the previous
                    // row's state. An order of 1 shows the marker, and 0 or 2 hides it.
                    diagnosisLevel.visibility = View.GONE
                } else {
                    diagnosisLevel.visibility = View.VISIBLE
                }
            }
        }
    }
}
