/*
 * Builds the two navigation actions that leave the patient task screen, one to the task date
 * picker and one to the data selection screen. Each action is a private data class implementing
 * NavDirections, so callers receive only the interface from the companion factory methods. Each
 * returns its action id and packs its fields into a fresh Bundle under fixed keys. Unlike the
 * screen's own arguments, every nullable field here may be null and is stored as null.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addpatientTask

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.task.TaskDate
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way to obtain actions.
 */
class PatientTaskFragmentDirections private constructor() {
  private data class ActionPatientTaskFragmentToSelectTaskDateFragment(
    val selectedDate: TaskDate?,
    val patient: Patient?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientTaskFragment_to_selectTaskDateFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The choice between Parcelable and Serializable depends on the TaskDate class, not the
        // value, so a null selectedDate is still written under its key.
        if (Parcelable::class.java.isAssignableFrom(TaskDate::class.java)) {
          result.putParcelable("selectedDate", this.selectedDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TaskDate::class.java)) {
          result.putSerializable("selectedDate", this.selectedDate as Serializable?)
        } else {
          throw UnsupportedOperationException(TaskDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Patient goes through the same class check, throwing UnsupportedOperationException if it
        // implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putParcelable("patient", this.patient as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putSerializable("patient", this.patient as Serializable?)
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPatientTaskFragmentToSelectDataFragment(
    val dataType: String,
    val patientId: String,
    val startDates: Array<String>?,
    val taskId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientTaskFragment_to_selectDataFragment

    /**
     * All fields are strings or string arrays, so they are put directly with no type checks, and a
     * null startDates or taskId is stored as null.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("dataType", this.dataType)
        result.putString("patientId", this.patientId)
        result.putStringArray("startDates", this.startDates)
        result.putString("taskId", this.taskId)
        return result
      }
  }

  companion object {
    fun actionPatientTaskFragmentToSelectTaskDateFragment(selectedDate: TaskDate?,
        patient: Patient?): NavDirections =
        ActionPatientTaskFragmentToSelectTaskDateFragment(selectedDate, patient)

    /**
     * startDates is an array of strings, so callers holding dates must convert them to text before
     * building this action.
     */
    fun actionPatientTaskFragmentToSelectDataFragment(
      dataType: String,
      patientId: String,
      startDates: Array<String>?,
      taskId: String?
    ):
        NavDirections = ActionPatientTaskFragmentToSelectDataFragment(dataType, patientId,
        startDates, taskId)
  }
}
