/*
 * The screen contract that receives the problem statement, its area and the documentation flag.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.patient.ProblemStatement

interface GoalsAndInterventionsView : BaseView {
    fun populateUI(statement: ProblemStatement, area: String, canBeDocumented: Boolean)
}
