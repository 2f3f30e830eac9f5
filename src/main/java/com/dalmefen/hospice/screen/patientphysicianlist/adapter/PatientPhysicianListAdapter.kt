/*
 * Adapter for a read-only list of a patient's physicians. Each row gets its own binding and a
 * holder that renders one Physician and reports a row tap through onPhysicianSelected.
 */
package com.dalmefen.hospice.screen.patientphysicianlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowPatientPhysiciansBinding
import com.dalmefen.hospice.domain.models.Physician

class PatientPhysicianListAdapter(
    var context: Context,
    var mPhysicians: List<Physician>,
    private val onPhysicianSelected: (Physician) -> Unit
) :
    RecyclerView.Adapter<PatientPhysicianListHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PatientPhysicianListHolder {
        val binding = ListRowPatientPhysiciansBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // The adapter's context, not the parent's, goes to the holder, which uses it to load the
        // PECOS drawables.
        return PatientPhysicianListHolder(context, binding, onPhysicianSelected)
    }

    override fun onBindViewHolder(holder: PatientPhysicianListHolder, position: Int) {
        holder.bind(mPhysicians[position])
    }

    override fun getItemCount(): Int = mPhysicians.size
}
