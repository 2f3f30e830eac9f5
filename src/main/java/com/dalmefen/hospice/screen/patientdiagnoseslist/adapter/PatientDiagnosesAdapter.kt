/*
 * Supplies a fixed list of diagnoses to a RecyclerView. Each row is inflated from the diagnosis
 * row layout and wrapped in a PatientDiagnosesHolder, and every holder gets the same edit listener
 * and offline flag. Binding hands the diagnosis at the row's position to that holder.
 */
package com.dalmefen.hospice.screen.patientdiagnoseslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowPatientDiagnosisBinding
import com.dalmefen.hospice.domain.models.Diagnosis

class PatientDiagnosesAdapter(
    private val mDiagnosisList: List<Diagnosis>,
    private val onEditDiagnosisClickListener: OnEditDiagnosisClickListener,
    private val isOffline: Boolean = false
) : RecyclerView.Adapter<PatientDiagnosesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientDiagnosesHolder {
        val binding =
            ListRowPatientDiagnosisBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PatientDiagnosesHolder(binding, onEditDiagnosisClickListener, isOffline)
    }

    override fun onBindViewHolder(holder: PatientDiagnosesHolder, position: Int) {
        // Positions come from getItemCount, so they stay within the list's bounds.
        holder.bind(mDiagnosisList[position])
    }

    override fun getItemCount(): Int {
        return mDiagnosisList.size
    }
}
