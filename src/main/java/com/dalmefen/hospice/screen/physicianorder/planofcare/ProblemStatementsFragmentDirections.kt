package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dalmefen.hospice.R
import com.dalmefen.hospice.model.patient.ProblemStatement

import java.io.Serializable

class ProblemStatementsFragmentDirections private constructor() {
  /**
   * The class is private, so callers only get it through the companion factory, typed as
   * NavDirections.
   */
  private data class ActionProblemStatementsFragmentToGoalsAndInterventionsFragment(
    val PatientId: String,
    val taskPatientName: String,
    val ProblemStatement: ProblemStatement,
    val Area: String,
    val isPOCDocumentation: Boolean = false,
  ) : NavDirections {
    /**
     * Navigating with this object uses this action id from the app's resources.
     */
    override fun getActionId(): Int = R.id.action_problemStatementsFragment_to_goalsAndInterventionsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("PatientId", this.PatientId)
        result.putString("taskPatientName", this.taskPatientName)
        // The problem statement is stored as Parcelable when its class implements that, otherwise
        // as Serializable. If it implements neither, building the arguments throws
        // UnsupportedOperationException. The check runs on every call.
        if (Parcelable::class.java.isAssignableFrom(ProblemStatement::class.java)) {
          result.putParcelable("ProblemStatement", this.ProblemStatement as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProblemStatement::class.java)) {
          result.putSerializable("ProblemStatement", this.ProblemStatement as Serializable)
        } else {
          throw UnsupportedOperationException(ProblemStatement::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("Area", this.Area)
        // The flag is always written, so the receiver sees false whenever the caller left the
        // default.
        result.putBoolean("isPOCDocumentation", this.isPOCDocumentation)
        return result
      }
  }

  companion object {
    fun actionProblemStatementsFragmentToGoalsAndInterventionsFragment(
        PatientId: String,
        taskPatientName: String,
        ProblemStatement: ProblemStatement,
        Area: String,
        isPOCDocumentation: Boolean = false,
    ): NavDirections =
        ActionProblemStatementsFragmentToGoalsAndInterventionsFragment(PatientId, taskPatientName,
        ProblemStatement, Area, isPOCDocumentation)
  }
}
