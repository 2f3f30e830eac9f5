/*
 * Builds the navigation action that leads from the patient diagnoses list to the add-diagnosis
 * screen. The action bundles the patient id, the patient name, an edit flag and the diagnosis. The
 * private constructor and private action class leave the companion factory as the only way to get
 * this action.
 */
package com.dalmefen.hospice.screen.patientdiagnoseslist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Diagnosis
import java.io.Serializable

class PatientDiagnosesFragmentDirections private constructor() {
  private data class ActionPatientDiagnosesFragmentToAddDiagnosesFragment(
    val PatientId: String,
    val taskPatientName: String,
    val EditDiagnosis: Boolean,
    val Diagnosis: Diagnosis
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDiagnosesFragment_to_addDiagnosesFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("PatientId", this.PatientId)
      result.putString("taskPatientName", this.taskPatientName)
      // The flag is stored under "Edit Diagnosis", with a space, so the receiving screen must read
      // that exact key.
      result.putBoolean("Edit Diagnosis", this.EditDiagnosis)
      // Here Diagnosis names the property, so javaClass is the runtime class of the passed value
      // rather than the declared type; a Parcelable subclass is therefore stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Diagnosis.javaClass)) {
        result.putParcelable("Diagnosis", this.Diagnosis as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Diagnosis.javaClass)) {
        result.putSerializable("Diagnosis", this.Diagnosis as Serializable)
      } else {
        throw UnsupportedOperationException(Diagnosis.javaClass.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionPatientDiagnosesFragmentToAddDiagnosesFragment(
      PatientId: String,
      taskPatientName: String,
      EditDiagnosis: Boolean,
      Diagnosis: Diagnosis
    ): NavDirections = ActionPatientDiagnosesFragmentToAddDiagnosesFragment(PatientId,
        taskPatientName, EditDiagnosis, Diagnosis)
  }
}
