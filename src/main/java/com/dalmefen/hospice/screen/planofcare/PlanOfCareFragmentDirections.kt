/*
 * Builds the navigation action from the plan-of-care screen to the problem statements screen. It
 * packs the patient id and the name under the keys PatientId and taskPatientName.
 */
package com.dalmefen.hospice.screen.planofcare

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R

class PlanOfCareFragmentDirections private constructor() {
  /**
   * This class is private, so callers get it only as NavDirections through the companion factory.
   */
  private data class ActionPlanOfCareFragmentToProblemStatementsFragment(
    val PatientId: String,
    val taskPatientName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_planOfCareFragment_to_problemStatementsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("PatientId", this.PatientId)
        result.putString("taskPatientName", this.taskPatientName)
        return result
      }
  }

  companion object {
    fun actionPlanOfCareFragmentToProblemStatementsFragment(
      PatientId: String,
      taskPatientName: String
    ): NavDirections = ActionPlanOfCareFragmentToProblemStatementsFragment(PatientId,
        taskPatientName)
  }
}
