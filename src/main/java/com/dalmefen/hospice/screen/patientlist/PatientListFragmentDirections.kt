/*
 * Builds the navigation directions for two moves away from the patient list: opening one patient's
 * chart and opening the filter screen. Callers get each direction from a companion factory, which
 * hides the private data classes. The navigation library then reads the action id and the argument
 * Bundle from the returned object.
 */
package com.dalmefen.hospice.screen.patientlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so only its companion factories
 * are used.
 */
class PatientListFragmentDirections private constructor() {
  private data class ActionPatientListFragmentToPatientChartHostFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_PatientListFragment_to_PatientChartHostFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the Patient class at runtime and tries Parcelable first, so a type
        // implementing both interfaces is stored as Parcelable under the "patient" key.
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putParcelable("patient", this.patient as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putSerializable("patient", this.patient as Serializable)
        } else {
          // This is thrown only when the arguments are read, not when the direction is created.
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * NavDirection class for Status Filter Fragment
   */
  private data class ActionPatientListToPatientFilterFragment(
    val patientStatusList: Array<String>? = null,
    val patientLevelOfCareList: Array<String>? = null,
    val branchLocationList: Array<String>? = null
  ) : NavDirections {

    override fun getActionId(): Int =
        R.id.action_patientList_to_patientFilterFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Null arrays are still stored under their keys, so the receiver finds each key present
        // with a null value.
        result.putStringArray("patient_status_list", this.patientStatusList)
        result.putStringArray(
            "patient_level_of_care_list",
            this.patientLevelOfCareList
        )
        result.putStringArray("branch_location_list", this.branchLocationList)
        return result
      }
  }

  /**
   * Every filter argument defaults to null, so any of them can be left out.
   */
  companion object {
    /**
     * Method to navigate from PatientListFragment to PatientChartHostFragment
     */
    fun actionPatientListFragmentToPatientChartHostFragment(patient: Patient): NavDirections =
        ActionPatientListFragmentToPatientChartHostFragment(patient)

    /**
     * Method to navigate from PatientListFragment to PatientFilterFragment
     * @param patientStatusList Selected filter states
     * @return NavDirection
     */
    fun actionPatientListToPatientFilterFragment(
      patientStatusList: Array<String>? = null,
      patientLevelOfCareList: Array<String>? = null,
      branchLocationList: Array<String>? = null
    ): NavDirections =
        ActionPatientListToPatientFilterFragment(
        patientStatusList,
        patientLevelOfCareList,
        branchLocationList
          )
  }
}
