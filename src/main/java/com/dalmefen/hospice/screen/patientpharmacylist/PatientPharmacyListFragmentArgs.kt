/*
 * Carries one required, non-null Patient argument and moves it into and out of a Bundle or
 * SavedStateHandle under the key "patient". Each direction checks Patient's class by reflection
 * and stores it as Parcelable, else as Serializable, throwing UnsupportedOperationException if it
 * is neither. Reading throws IllegalArgumentException when the key is missing or holds null, so a
 * successfully built instance always holds a patient.
 */
package com.dalmefen.hospice.screen.patientpharmacylist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class PatientPharmacyListFragmentArgs(
  val patient: Patient
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Patient implementing both interfaces is written with
    // putParcelable.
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
   * Same branch order as toBundle, so both paths store the patient in the same form.
   */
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
    fun fromBundle(bundle: Bundle): PatientPharmacyListFragmentArgs {
      // Sets the class loader so the stored Patient class can be resolved when the bundle is
      // unparcelled.
      bundle.setClassLoader(PatientPharmacyListFragmentArgs::class.java.classLoader)
      val __patient : Patient?
      if (bundle.containsKey("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // The raw value is cast to Patient?; a value of another type under this key throws
          // ClassCastException here.
          __patient = bundle.get("patient") as Patient?
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is rejected as well as an absent key.
        if (__patient == null) {
          throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      return PatientPharmacyListFragmentArgs(__patient)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PatientPharmacyListFragmentArgs {
      val __patient : Patient?
      if (savedStateHandle.contains("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // Unlike fromBundle, no class loader is set; the handle hands back the stored object.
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
      return PatientPharmacyListFragmentArgs(__patient)
    }
  }
}
