/*
 * Shows a list of CurrentPayer entries in a RecyclerView. Each row inflates its own item binding,
 * and bind copies the payer's agency name, member id and type title into three text views. Rows
 * are read from the public listPayer property at bind time.
 */
package com.dalmefen.hospice.screen.patientinfo.patientpayors

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListItemPatientPayorBinding
import com.dalmefen.hospice.domain.models.CurrentPayer

/**
 * onBindViewHolder and getItemCount both read listPayer, so replacing it needs an adapter notify
 * call before rows and count agree again.
 */
class PatientPayerListAdapter(var listPayer: List<CurrentPayer>) : RecyclerView.Adapter<PatientPayerListAdapter.PatientPayorViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientPayorViewHolder {
        return PatientPayorViewHolder(ListItemPatientPayorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PatientPayorViewHolder, position: Int) {
        holder.bind(listPayer[position])
    }

    override fun getItemCount(): Int {
       return listPayer.size
    }

    inner class PatientPayorViewHolder(val binding: ListItemPatientPayorBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(payer: CurrentPayer){
            binding.patientPayerName.text = payer.agencyPayorName
            binding.patientPayerId.text = payer.memberId
            // typeTitle is set by the presenter from the payor type enums. When no enum matched,
            // it keeps the value the payer already had.
            binding.patientPayerType.text = payer.typeTitle
        }
    }
}
