/*
 * Shows the rows of one list in a RecyclerView, where each item is either a Goal or an
 * Intervention; items of any other type leave the row unfilled. Goal rows get a spinner of resolve
 * actions. Each choice is kept in selectedActions and also reported through onResolveSelected with
 * the spinner position. Intervention rows reuse the same layout to show which disciplines the
 * intervention is assigned to.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowUpdateGoalBinding
import com.dalmefen.hospice.model.enums.GoalLengthEnum
import com.dalmefen.hospice.model.patient.Goal
import com.dalmefen.hospice.model.patient.Intervention

class UpdateGoalsAndInterventionsAdapter(
    private val context: Context,
    private val items: List<Any>,
    private val goalActions: List<String>,
    val onResolveSelected: (Goal, Int) -> Unit
) : RecyclerView.Adapter<UpdateGoalsAndInterventionsAdapter.UpdateGoalsAndInterventionsViewHolder>() {

    /**
     * Spinner position last chosen for each goal. A rebound or recycled row can restore it from
     * here instead of falling back to the first entry.
     */
    private val selectedActions = mutableMapOf<Goal, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateGoalsAndInterventionsViewHolder {
        return UpdateGoalsAndInterventionsViewHolder(
            ListRowUpdateGoalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: UpdateGoalsAndInterventionsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class UpdateGoalsAndInterventionsViewHolder(val binding: ListRowUpdateGoalBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Any) {
            when (item) {
                is Goal -> {
                    var action = 0
                    binding.groupGoal.visibility = View.VISIBLE

                    binding.textViewName.text = item.goal
                    // completedBy is turned into an Int and mapped through GoalLengthEnum, and
                    // that entry's length text is shown.
                    binding.textViewGoalLength.text = GoalLengthEnum.getGoalLengthFromValue(item.completedBy.toInt()).length

                    // Set up spinner
                    binding.spinnerResolve.adapter = ArrayAdapter(
                        binding.spinnerResolve.context,
                        android.R.layout.simple_spinner_dropdown_item,
                        goalActions
                    )
                    // The earlier choice is restored, or position 0 if there is none, before the
                    // listener below is attached. The flag false turns off the selection
                    // animation.
                    binding.spinnerResolve.setSelection(selectedActions[item] ?: 0, false)
                    binding.spinnerResolve.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            p0: AdapterView<*>?,
                            p1: View?,
                            p2: Int,
                            p3: Long
                        ) {
                            // p2 is the chosen spinner position. The fragment treats position 0 as
                            // the prompt entry and any higher position as a resolution.
                            action = p2
                            selectedActions[item] = p2
                            onResolveSelected(item, action)
                        }

                        override fun onNothingSelected(p0: AdapterView<*>?) {
                            action = -1
                        }
                    }
                }
                is Intervention -> {
                    binding.textViewInterventionLabel.visibility = View.VISIBLE
                    binding.textViewName.text = item.intervention
                    // The length row is relabelled so that it shows who the intervention is
                    // assigned to.
                    binding.textViewGoalLengthLabel.text = context.getString(R.string.assigned_to)
                    // The empty check uses disciplines, but the text joins disciplineNames; two
                    // names show as "A, B".
                    binding.textViewGoalLength.text =
                        if (item.disciplines.isNotEmpty()) item.disciplineNames.joinToString(
                            separator = ", "
                        ) else context.getString(R.string.not_available)
                }
            }
        }
    }
}
