/*
 * Carries the one required navigation argument, a Patient, and converts it to and from a Bundle or
 * a SavedStateHandle under the key "patient". Each direction checks at runtime whether Patient
 * implements Parcelable or Serializable and uses the matching storage, throwing
 * UnsupportedOperationException if it implements neither. Reading throws IllegalArgumentException
 * when the key is absent or holds null, so a built instance always has a patient.
 */
package com.dalmefen.hospice.screen.patientsupplieslist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class PatientSuppliesListFragmentArgs(
  val patient: Patient
) : NavArgs {
  /**
   * Parcelable is tested first, so a Patient implementing both interfaces is stored as a
   * Parcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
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

  /**
   * Makes the same type choice as toBundle, storing into a fresh SavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): PatientSuppliesListFragmentArgs {
      // Uses this class's loader so that a parcelled Patient can be found when the bundle is
      // unparcelled.
      bundle.classLoader = PatientSuppliesListFragmentArgs::class.java.classLoader
      val __patient : Patient?
      if (bundle.containsKey("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // The stored value is cast to Patient?, so a value of another type under this key fails
          // here with ClassCastException.
          __patient = bundle.get("patient") as Patient?
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is rejected, matching the non-null patient property.
        if (__patient == null) {
          throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      return PatientSuppliesListFragmentArgs(__patient)
    }

    /**
     * Applies the same checks and errors as fromBundle, but reads from the handle instead of a
     * bundle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientSuppliesListFragmentArgs {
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
      return PatientSuppliesListFragmentArgs(__patient)
    }
  }
}
