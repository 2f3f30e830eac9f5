/*
 * Shows a list of visits in a RecyclerView; each holder gets the visit at its position and the
 * same three click callbacks passed to the adapter, and the holder draws the row and routes its
 * clicks.
 */
package com.dalmefen.hospice.screen.patientvisitsandtaskslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowPatientVisitsAndTasksBinding
import com.dalmefen.hospice.domain.models.Visit

class PatientVisitsAndTasksListAdapter(
        private val mVisits: List<Visit>,
        private val onAddendumVisitSelected: () -> Unit,
        private val onTaskSelected: (Visit) -> Unit,
        private val onMissedVisitClicked: (Visit) -> Unit
) : RecyclerView.Adapter<PatientVisitsAndTasksListHolder>() {
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): PatientVisitsAndTasksListHolder {
        // The row is inflated with attachToParent false because the RecyclerView attaches the view
        // itself.
        return PatientVisitsAndTasksListHolder(
                parent.context,
                ListRowPatientVisitsAndTasksBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onAddendumVisitSelected,
                onTaskSelected,
                onMissedVisitClicked
        )
    }

    override fun onBindViewHolder(holder: PatientVisitsAndTasksListHolder, position: Int) {
        holder.bind(mVisits[position])
    }

    override fun getItemCount(): Int {
        return if (mVisits.isEmpty()) 0 else mVisits.size
    }
}
