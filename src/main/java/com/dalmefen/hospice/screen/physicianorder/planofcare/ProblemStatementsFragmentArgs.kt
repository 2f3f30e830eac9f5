/*
 * Carries the two string arguments of the problem statements screen, a patient id and a task
 * patient name, and converts them to and from a Bundle or a SavedStateHandle. Both use keys
 * spelled exactly like the properties. The to-methods always write both values. The companion's
 * from-methods read them back and rebuild the data class, so a round trip only works when both
 * keys are present and non-null.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProblemStatementsFragmentArgs(
  val PatientId: String,
  val taskPatientName: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("PatientId", this.PatientId)
    result.putString("taskPatientName", this.taskPatientName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("PatientId", this.PatientId)
    result.set("taskPatientName", this.taskPatientName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProblemStatementsFragmentArgs {
      // The class loader is set on the bundle before any key is read.
      bundle.setClassLoader(ProblemStatementsFragmentArgs::class.java.classLoader)
      val __PatientId : String?
      if (bundle.containsKey("PatientId")) {
        __PatientId = bundle.getString("PatientId")
        if (__PatientId == null) {
          throw IllegalArgumentException("Argument \"PatientId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"PatientId\" is missing and does not have an android:defaultValue")
      }
      val __taskPatientName : String?
      if (bundle.containsKey("taskPatientName")) {
        __taskPatientName = bundle.getString("taskPatientName")
        if (__taskPatientName == null) {
          throw IllegalArgumentException("Argument \"taskPatientName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskPatientName\" is missing and does not have an android:defaultValue")
      }
      return ProblemStatementsFragmentArgs(__PatientId, __taskPatientName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProblemStatementsFragmentArgs {
      // Unlike fromBundle, no class loader is set here; the indexed read takes its String? type
      // from this declaration.
      val __PatientId : String?
      if (savedStateHandle.contains("PatientId")) {
        __PatientId = savedStateHandle["PatientId"]
        if (__PatientId == null) {
          throw IllegalArgumentException("Argument \"PatientId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"PatientId\" is missing and does not have an android:defaultValue")
      }
      val __taskPatientName : String?
      if (savedStateHandle.contains("taskPatientName")) {
        __taskPatientName = savedStateHandle["taskPatientName"]
        if (__taskPatientName == null) {
          throw IllegalArgumentException("Argument \"taskPatientName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskPatientName\" is missing and does not have an android:defaultValue")
      }
      return ProblemStatementsFragmentArgs(__PatientId, __taskPatientName)
    }
  }
}
