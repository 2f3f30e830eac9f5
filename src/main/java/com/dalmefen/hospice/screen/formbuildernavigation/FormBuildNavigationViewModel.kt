/*
 * Holds the goals and interventions chosen across the form builder fragments, and the component
 * being documented, so the activity and its fragments share one copy.
 */
package com.dalmefen.hospice.screen.formbuildernavigation

import androidx.lifecycle.ViewModel
import com.dalmefen.hospice.model.patient.Goal
import com.dalmefen.hospice.model.patient.Intervention

class FormBuildNavigationViewModel : ViewModel() {

    val mGoalsToBeDocument: MutableList<Goal> = ArrayList()

    val mInterventionsToBeDocument: MutableList<Intervention> = ArrayList()

    /**
     * Set only when the launch intent carries a component type, and reading it before then throws.
     */
    lateinit var component: String

    /**
     * Each goal is preceded by a newline, so goals "A" and "B" give "\nA\nB", and an empty list
     * gives "".
     */
    fun getGoalsString(): String {
        val builder = StringBuilder()

        for (goal in mGoalsToBeDocument) {
            builder.append('\n')
            builder.append(goal.goal)
        }

        return builder.toString()
    }

    /**
     * Same format as getGoalsString, built from intervention text.
     */
    fun getInterventionsString(): String {
        val builder = StringBuilder()

        for (intervention in mInterventionsToBeDocument) {
            builder.append('\n')
            builder.append(intervention.intervention)
        }

        return builder.toString()
    }
}
