/*
 * Carries the Patient argument for PatientChartHostFragment and converts it to and from a Bundle
 * or SavedStateHandle under the key "patient". The writers store it as a Parcelable before trying
 * Serializable, and the readers accept either form. Every path throws when Patient implements
 * neither interface. The readers also throw when the key is missing or maps to null.
 */
package com.dalmefen.hospice.screen.patientcharthost

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class PatientChartHostFragmentArgs(
  val patient: Patient
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the Patient class, not the instance, so every call takes the same
    // branch. A Patient that is both Parcelable and Serializable is stored as a Parcelable.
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
    fun fromBundle(bundle: Bundle): PatientChartHostFragmentArgs {
      // Setting this class loader lets the Bundle rebuild Patient objects when it reads parcelled
      // data.
      bundle.classLoader = PatientChartHostFragmentArgs::class.java.classLoader
      val __patient : Patient?
      if (bundle.containsKey("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // bundle.get returns the value whichever way it was stored, so the reader need not know
          // which writer branch was used.
          __patient = bundle.get("patient") as Patient?
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__patient == null) {
          throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      return PatientChartHostFragmentArgs(__patient)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PatientChartHostFragmentArgs {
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
      return PatientChartHostFragmentArgs(__patient)
    }
  }
}
