package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.patient.POCProblemStatement

/**
 * Declares what the problem statements screen must do: show statements or an empty plan-of-care
 * state, set up refresh and clicks, and navigate to three destinations, each given a Bundle.
 */
interface ProblemStatementsView : BaseView {
  fun setProblemStatements(problemStatements: List<POCProblemStatement>)
  fun showNoPlanOfCare()
  fun setSwipeToRefresh()
  fun setClickListeners()
  fun dismissSwipeToRefresh()
  fun viewComprehensivePlanOfCare()
  fun navigateToAddProblemStatement(bundle: Bundle)
  fun navigateToGoalsAndInterventions(bundle: Bundle)
  fun navigateToUpdateGoalsAndInterventions(bundle: Bundle)
}
