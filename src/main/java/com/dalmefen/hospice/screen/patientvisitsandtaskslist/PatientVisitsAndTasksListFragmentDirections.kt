/*
 * Builds the navigation action from the visits-and-tasks list to the patient task screen. The
 * companion factory wraps a Patient in a private NavDirections whose action id names that
 * destination. Its arguments Bundle holds the patient under "patient" as Parcelable, or otherwise
 * as Serializable, and fails with UnsupportedOperationException if Patient is neither.
 */
package com.dalmefen.hospice.screen.patientvisitsandtaskslist

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Patient

import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point, and callers
 * receive a plain NavDirections rather than the private type.
 */
class PatientVisitsAndTasksListFragmentDirections private constructor() {
    private data class ActionPatientVisitsAndTasksListFragmentToPatientTaskFragment(
        val patient: Patient
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_patientVisitsAndTasksListFragment_to_patientTaskFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
                result.putParcelable("patient", this.patient as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                result.putSerializable("patient", this.patient as Serializable)
            } else {
                throw UnsupportedOperationException(Patient::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionPatientVisitsAndTasksListFragmentToPatientTaskFragment(patient: Patient):
                NavDirections = ActionPatientVisitsAndTasksListFragmentToPatientTaskFragment(patient)
    }
}
