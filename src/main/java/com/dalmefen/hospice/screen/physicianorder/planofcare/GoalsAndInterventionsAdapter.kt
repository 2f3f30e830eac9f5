/*
 * Shows goals and interventions in a list, with one shared row layout whose fields are chosen for
 * each item by its runtime type when the row is bound. When documenting is allowed, a tap on a
 * row's document label sets isDocumented on the model object, refreshes the label and passes the
 * object to onDocumentClicked. There is no path that clears the flag, so each object reaches the
 * callback only while its flag is still false. Items that are neither Goal nor Intervention leave
 * the row's views as they were.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowGoalBinding
import com.dalmefen.hospice.model.enums.GoalLengthEnum
import com.dalmefen.hospice.model.patient.Goal
import com.dalmefen.hospice.model.patient.Intervention

/**
 * The items list is typed Any so that one adapter class can serve both lists. The context is used
 * only to look up display strings.
 */
class GoalsAndInterventionsAdapter(
    private val context: Context,
    private val items: List<Any>,
    val canBeDocumented: Boolean,
    val onDocumentClicked: (item: Any) -> Unit
) :
    RecyclerView.Adapter<GoalsAndInterventionsAdapter.GoalsAndInterventionsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalsAndInterventionsViewHolder {
        val binding = ListRowGoalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoalsAndInterventionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GoalsAndInterventionsViewHolder, position: Int) {
        items.let {
            holder.bind(it[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class GoalsAndInterventionsViewHolder(val binding: ListRowGoalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Goal rows hide the assignee and show the goal length. Intervention rows hide the length,
         * relabel its caption as "assigned to" and show the disciplines in the assignee field.
         */
        fun bind(item: Any) {
            binding.apply {
                if (item is Goal) {
                    textViewAssignee.visibility = View.GONE
                    textViewName.text = item.goal
                    // completedBy is converted to an Int and looked up in GoalLengthEnum, and the
                    // row shows that entry's length text.
                    textViewGoalLength.text = GoalLengthEnum.getGoalLengthFromValue(item.completedBy.toInt()).length
                    setDocumentText(textViewDocument, item.isDocumented)
                    if (canBeDocumented) {
                        textViewDocument.setOnClickListener {
                            // Because of this guard, taps after the first do nothing. The flag
                            // lives on the shared model object, so it stays set when the row is
                            // rebound or recycled.
                            if (!item.isDocumented) {
                                item.isDocumented = true
                                setDocumentText(textViewDocument, item.isDocumented)
                                onDocumentClicked.invoke(item)
                            }
                        }
                    }
                } else if (item is Intervention) {
                    textViewGoalLength.visibility = View.GONE
                    textViewName.text = item.intervention
                    textViewGoalLengthLabel.text = context.getString(R.string.assigned_to)
                    // The emptiness check uses disciplines, but the text comes from
                    // disciplineNames. For example, names A and B show as "A, B", and an empty
                    // disciplines list shows the not-available string.
                    textViewAssignee.text = if (item.disciplines.isNotEmpty()) {
                        item.disciplineNames.joinToString(", ")
                    } else context.getString(R.string.not_available)
                    setDocumentText(textViewDocument, item.isDocumented)
                    if (canBeDocumented) {
                        textViewDocument.setOnClickListener {
                            if (!item.isDocumented) {
                                // Same one-way toggle as for goals: the flag is set first, so the
                                // callback runs only for the first tap.
                                item.isDocumented = true
                                setDocumentText(textViewDocument, item.isDocumented)
                                onDocumentClicked.invoke(item)
                            }
                        }
                    }
                }
            }
        }

        private fun setDocumentText(textViewDocument: TextView, isDocumented: Boolean) {
            // The label is hidden whenever documenting is not allowed, which matches bind
            // attaching no click listener in that case.
            textViewDocument.visibility = if (canBeDocumented) View.VISIBLE else View.GONE
            textViewDocument.text = if (isDocumented) {
                context.getString(R.string.documented)
            } else {
                context.getString(R.string.document)
            }
        }
    }
}
