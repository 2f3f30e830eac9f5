/*
 * Shows a fixed list of PatientInfoEnum entries in a RecyclerView, one row per entry, and reports
 * taps back through the onClick callback given at construction. onCreateViewHolder inflates each
 * row without attaching it, and onBindViewHolder hands the entry at that index to the holder's
 * bind.
 */
package com.dalmefen.hospice.screen.patientinfo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.PatientInfoItemBinding
import com.dalmefen.hospice.model.enums.PatientInfoEnum

class PatientInfoAdapter(
    private val patientInfoEnums: List<PatientInfoEnum>,
    private val onClick: (PatientInfoEnum) -> Unit
) :
    RecyclerView.Adapter<PatientInfoAdapter.PatientInfoViewHolder>() {

    inner class PatientInfoViewHolder(val binding: PatientInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(patientInfoEnum: PatientInfoEnum) {
            binding.label.text = patientInfoEnum.label
            // Each bind replaces the listener, so a recycled row reports the entry it now shows,
            // not the one it showed before.
            binding.menuItemLayout.setOnClickListener { onClick(patientInfoEnum) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientInfoViewHolder {
        val binding = PatientInfoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PatientInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PatientInfoViewHolder, position: Int) {
        holder.bind(patientInfoEnums[position])
    }

    override fun getItemCount() = patientInfoEnums.size

}
