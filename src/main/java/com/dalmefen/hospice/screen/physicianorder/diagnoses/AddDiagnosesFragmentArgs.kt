/*
 * Converts the four navigation arguments of the add-diagnoses screen between a Bundle or
 * SavedStateHandle and a typed value. toBundle and toSavedStateHandle write each property under a
 * fixed string key. fromBundle and fromSavedStateHandle read the same keys back, so output from
 * one side is accepted by its matching reader. Every argument is required: a missing key or a null
 * value throws IllegalArgumentException. A Diagnosis type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException in both directions.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Diagnosis
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AddDiagnosesFragmentArgs(
    val PatientId: String,
    val taskPatientName: String,
    val EditDiagnosis: Boolean,
    val Diagnosis: Diagnosis
) : NavArgs {
  /**
   * Keys written here must stay identical to those read in fromBundle. Renaming a key on only one
   * side makes fromBundle throw its missing-argument error.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("PatientId", this.PatientId)
    result.putString("taskPatientName", this.taskPatientName)
    result.putBoolean("Edit Diagnosis", this.EditDiagnosis)
    // Parcelable is tested before Serializable, so a Diagnosis type that implements both is
    // written through putParcelable. The cast only picks which Bundle overload is called.
    if (Parcelable::class.java.isAssignableFrom(Diagnosis::class.java)) {
      result.putParcelable("Diagnosis", this.Diagnosis as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Diagnosis::class.java)) {
      result.putSerializable("Diagnosis", this.Diagnosis as Serializable)
    } else {
      throw UnsupportedOperationException(Diagnosis::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key and check for check, so fromSavedStateHandle can read the result
   * back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("PatientId", this.PatientId)
    result.set("taskPatientName", this.taskPatientName)
    result.set("Edit Diagnosis", this.EditDiagnosis)
    if (Parcelable::class.java.isAssignableFrom(Diagnosis::class.java)) {
      result.set("Diagnosis", this.Diagnosis as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Diagnosis::class.java)) {
      result.set("Diagnosis", this.Diagnosis as Serializable)
    } else {
      throw UnsupportedOperationException(Diagnosis::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddDiagnosesFragmentArgs {
      // Set before any read so that a Parcelable Diagnosis can be rebuilt with this class's class
      // loader.
      bundle.classLoader = AddDiagnosesFragmentArgs::class.java.classLoader
      // Arguments are checked in declaration order, so when several are missing the exception
      // names PatientId first.
      val __patientId : String?
      if (bundle.containsKey("PatientId")) {
        __patientId = bundle.getString("PatientId")
        if (__patientId == null) {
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
      val __editDiagnosis : kotlin.Boolean
      // The containsKey check is what makes this argument required. getBoolean alone returns false
      // for a missing key and would hide the omission.
      if (bundle.containsKey("Edit Diagnosis")) {
        __editDiagnosis = bundle.getBoolean("Edit Diagnosis")
      } else {
        throw IllegalArgumentException("Required argument \"Edit Diagnosis\" is missing and does not have an android:defaultValue")
      }
      val __diagnosis : Diagnosis?
      if (bundle.containsKey("Diagnosis")) {
        if (Parcelable::class.java.isAssignableFrom(Diagnosis::class.java) ||
            Serializable::class.java.isAssignableFrom(Diagnosis::class.java)) {
          // If the value under this key is not a Diagnosis, this cast throws ClassCastException
          // rather than either of the argument errors below.
          __diagnosis = bundle.get("Diagnosis") as Diagnosis?
        } else {
          throw UnsupportedOperationException(Diagnosis::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__diagnosis == null) {
          throw IllegalArgumentException("Argument \"Diagnosis\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Diagnosis\" is missing and does not have an android:defaultValue")
      }
      // Each local has been null-checked by now, so smart casts let them be passed as non-null
      // constructor parameters.
      return AddDiagnosesFragmentArgs(__patientId, __taskPatientName, __editDiagnosis, __diagnosis)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddDiagnosesFragmentArgs {
      val __patientId : String?
      if (savedStateHandle.contains("PatientId")) {
        __patientId = savedStateHandle["PatientId"]
        if (__patientId == null) {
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
      // Declared nullable here, unlike in fromBundle, because the handle's get returns null for a
      // stored null. That case is rejected with its own message.
      val __editDiagnosis : kotlin.Boolean?
      if (savedStateHandle.contains("Edit Diagnosis")) {
        __editDiagnosis = savedStateHandle["Edit Diagnosis"]
        if (__editDiagnosis == null) {
          throw IllegalArgumentException("Argument \"Edit Diagnosis\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Edit Diagnosis\" is missing and does not have an android:defaultValue")
      }
      val __diagnosis : Diagnosis?
      if (savedStateHandle.contains("Diagnosis")) {
        if (Parcelable::class.java.isAssignableFrom(Diagnosis::class.java) ||
            Serializable::class.java.isAssignableFrom(Diagnosis::class.java)) {
          __diagnosis = savedStateHandle["Diagnosis"]
        } else {
          throw UnsupportedOperationException(Diagnosis::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__diagnosis == null) {
          throw IllegalArgumentException("Argument \"Diagnosis\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Diagnosis\" is missing and does not have an android:defaultValue")
      }
      return AddDiagnosesFragmentArgs(__patientId, __taskPatientName, __editDiagnosis, __diagnosis)
    }
  }
}
