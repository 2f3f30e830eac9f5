package com.dalmefen.hospice.screen.physicianorder.planofcare

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.patient.ProblemStatement

/**
 * Interface for UpdateGoalsAndInterventionsView.
 */
interface UpdateGoalsAndInterventionsView : BaseView {

    /* Populates UI with the given statement and area
     * */
    fun populateUI(statement: ProblemStatement, area: String)

    /* Sets listeners to the appropriate views
     */
    fun setClickListeners()

    /* Sets the goal actions
     * */
    fun setGoalsActions(goalsActions: List<HospiceEnum>)

    /* Go back
     * */
    fun popBackStack()
}
