/*
 * Draws one visit row (task name, formatted date, status, assignee and a missed-visit control) and
 * sends its clicks to callbacks from the adapter. bind fills the text, sets the root click, then
 * calls displayMissedVisit, which hides both missed-visit views before showing one, so a reused
 * row keeps nothing from its previous visit.
 */
package com.dalmefen.hospice.screen.patientvisitsandtaskslist.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowPatientVisitsAndTasksBinding
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.util.DateTimeUtil

class PatientVisitsAndTasksListHolder(
        val context: Context,
        val binding: ListRowPatientVisitsAndTasksBinding,
        val onAddendumVisitSelected: () -> Unit,
        val onTaskSelected: (Visit) -> Unit,
        val onMissedVisitClicked: (Visit) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(visit: Visit): Unit = with(binding) {
        patientTaskName.text = visit.taskName

        val patientEndDate = visit.endDate
        val patientStartDate = visit.startDate

        // Prefer the end date, fall back to the start date
        val visitDate = if (!patientEndDate.isNullOrEmpty()) {
            val date = DateTimeUtil.toDate(patientEndDate)
            if (date != null) DateTimeUtil.toString(date) else null
        } else if (!patientStartDate.isNullOrEmpty()) {
            val date = DateTimeUtil.toDate(patientStartDate)
            if (date != null) DateTimeUtil.toString(date) else null
        } else {
            ""
        }
        patientDateOfVisit.text = visitDate
        patientTaskStatus.text = visit.status

        root.setOnClickListener {
            when {
                // A visit with any addenda calls the addendum callback, which takes no argument;
                // every other visit passes itself to onTaskSelected.
                visit.addendaCount > 0 -> {
                    onAddendumVisitSelected()
                }
                else -> {
                    onTaskSelected(visit)
                }
            }
        }

        displayMissedVisit(visit)
        patientAssignedPersonName.apply {
            // "Unassigned" appears only when both names are null or empty; otherwise it shows
            // "last, first", leaving out a name that is null or empty.
            if (visit.lastName.isNullOrEmpty() && visit.firstName.isNullOrEmpty()) {
                setText(this@PatientVisitsAndTasksListHolder.context.resources.getString(R.string.unassigned))
            } else {
                // For lastName "A" and firstName "B" this gives "A, B"; an empty firstName gives
                // just "A".
                text = listOf(visit.lastName, visit.firstName).filterNot { it.isNullOrEmpty() }.joinToString(", ")
            }
        }
    }

    private fun displayMissedVisit(
            visit: Visit
    ) = with(binding) {
        btnMissedVisit.visibility = View.GONE

        tvMissedVisitPill.visibility = View.GONE

        // The click reads the visit back from the tag, so it reports the visit bound most
        // recently.
        btnMissedVisit.tag = visit
        btnMissedVisit.setOnClickListener {
            onMissedVisitClicked(it.tag as Visit)
        }
        // A missed visit shows only the pill; otherwise the underlined button appears only when
        // canBeMissed() is true.
        if (visit.isMissed) {
            tvMissedVisitPill.visibility = View.VISIBLE
        } else if (visit.canBeMissed()) {
            val mString = SpannableString(
                    context.getString(R.string.missed_visit_pill)
            )
            mString.setSpan(
                    UnderlineSpan(),
                    0,
                    mString.length,
                    0
            )
            btnMissedVisit.text = mString
            btnMissedVisit.visibility = View.VISIBLE
        }
    }
}
