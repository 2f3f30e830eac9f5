/*
 * Holds the single required Patient argument for the patient physician list screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "patient". The writers check at runtime
 * which interface Patient implements, and they throw UnsupportedOperationException when it
 * implements neither. The readers in the companion object check that the key is present and then
 * read and cast the value. A missing key or a null value raises IllegalArgumentException, so every
 * built instance holds a non-null patient.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class PatientPhysicianListFragmentArgs(
  val patient: Patient
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Patient that implements both interfaces is stored as a
    // Parcelable.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
      result.set("patient", this.patient as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
      result.set("patient", this.patient as Serializable)
    } else {
      throw UnsupportedOperationException(Patient::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PatientPhysicianListFragmentArgs {
      // Sets the bundle's class loader to the one that loaded this class, so the stored Patient
      // can be rebuilt when it is read.
      bundle.classLoader = PatientPhysicianListFragmentArgs::class.java.classLoader
      val __patient : Patient?
      if (bundle.containsKey("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // The value is read untyped and then cast, so a stored value of another type fails here
          // with a ClassCastException.
          __patient = bundle.get("patient") as Patient?
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected like a missing key, because the
        // constructor takes a non-null Patient.
        if (__patient == null) {
          throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      return PatientPhysicianListFragmentArgs(__patient)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PatientPhysicianListFragmentArgs {
      val __patient : Patient?
      if (savedStateHandle.contains("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          __patient = savedStateHandle.get<Patient?>("patient")
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__patient == null) {
          throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      return PatientPhysicianListFragmentArgs(__patient)
    }
  }
}
