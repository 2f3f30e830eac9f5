/*
 * Feeds a fixed list of DME records into a RecyclerView: each row inflates its own
 * ListRowPatientDmeBinding without attaching it to the parent, and PatientDmeListHolder fills that
 * row from the record at the same position.
 */
package com.dalmefen.hospice.screen.patientdmelist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowPatientDmeBinding
import com.dalmefen.hospice.domain.models.DME

class PatientDmeListAdapter(private val mDMEList: List<DME>) :
    RecyclerView.Adapter<PatientDmeListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientDmeListHolder {
        return PatientDmeListHolder(
            ListRowPatientDmeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PatientDmeListHolder, position: Int) {
        // The position must stay within mDMEList, whose size getItemCount reports.
        holder.bind(mDMEList[position])
    }

    override fun getItemCount(): Int = mDMEList.size


}
