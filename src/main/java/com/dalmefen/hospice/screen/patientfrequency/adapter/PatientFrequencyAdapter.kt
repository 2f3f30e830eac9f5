/*
 * Feeds a fixed list of Frequency records into a RecyclerView, one row per record:
 * onCreateViewHolder inflates each row's binding and wraps it in PatientFrequencyHolder, and
 * onBindViewHolder fills it with the record at the same position.
 */
package com.dalmefen.hospice.screen.patientfrequency.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowPatientFrequencyBinding
import com.dalmefen.hospice.domain.models.Frequency

class PatientFrequencyAdapter(
    private val mFrequencies: List<Frequency>
) : RecyclerView.Adapter<PatientFrequencyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientFrequencyHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = ListRowPatientFrequencyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PatientFrequencyHolder(binding)
    }

    override fun onBindViewHolder(holder: PatientFrequencyHolder, position: Int) {
        holder.bind(mFrequencies[position])
    }

    override fun getItemCount(): Int {
        return mFrequencies.size
    }
}
