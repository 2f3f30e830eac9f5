/*
 * Carries the three navigation arguments of the patient care team screen and converts them to and
 * from a Bundle or a SavedStateHandle under the fixed keys "isCareTeam", "patient" and
 * "patientDemographic". The writing and reading methods must use the same keys. Each picks
 * Parcelable or Serializable storage at runtime by checking which interface Patient and
 * PatientDemographic implement. An absent key falls back to false or null, the same values as the
 * constructor defaults.
 */
package com.dalmefen.hospice.screen.patientinfo.clinicalinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientDemographic
import java.io.Serializable

/**
 * The defaults let the screen open with no arguments; isCareTeam decides whether the presenter
 * reads patient or patientDemographic.
 */
data class PatientCareTeamFragmentArgs(
  val isCareTeam: Boolean = false,
  val patient: Patient? = null,
  val patientDemographic: PatientDemographic? = null
) : NavArgs {
  /**
   * Every argument is written, including null objects, so the receiver finds each key present;
   * Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isCareTeam", this.isCareTeam)
    // Example: if Patient implements Parcelable, putParcelable stores it; if it implements only
    // Serializable, the else branch uses putSerializable; if it implements neither, no "patient"
    // entry is written.
    if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
      result.putParcelable("patient", this.patient as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
      result.putSerializable("patient", this.patient as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.putParcelable("patientDemographic", this.patientDemographic as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.putSerializable("patientDemographic", this.patientDemographic as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, with the same keys and the same
   * Parcelable-before-Serializable order, so fromSavedStateHandle can read the values back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isCareTeam", this.isCareTeam)
    if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
      result.set("patient", this.patient as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
      result.set("patient", this.patient as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.set("patientDemographic", this.patientDemographic as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.set("patientDemographic", this.patientDemographic as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PatientCareTeamFragmentArgs {
      // The class loader is set before any read so the Bundle can unmarshal app classes such as
      // Patient; without it, reading the Parcelable values may fail to find the class.
      bundle.classLoader = PatientCareTeamFragmentArgs::class.java.classLoader
      val __isCareTeam : Boolean
      // A missing key gives false, matching the constructor default.
      if (bundle.containsKey("isCareTeam")) {
        __isCareTeam = bundle.getBoolean("isCareTeam")
      } else {
        __isCareTeam = false
      }
      val __patient : Patient?
      if (bundle.containsKey("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          __patient = bundle.get("patient") as Patient?
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __patient = null
      }
      val __patientDemographic : PatientDemographic?
      if (bundle.containsKey("patientDemographic")) {
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          __patientDemographic = bundle.get("patientDemographic") as PatientDemographic?
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __patientDemographic = null
      }
      return PatientCareTeamFragmentArgs(__isCareTeam, __patient, __patientDemographic)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientCareTeamFragmentArgs {
      // Declared nullable because the handle can hold an explicit null; unlike fromBundle, a
      // present null here throws IllegalArgumentException, while an absent key still gives false.
      val __isCareTeam : Boolean?
      if (savedStateHandle.contains("isCareTeam")) {
        __isCareTeam = savedStateHandle["isCareTeam"]
        if (__isCareTeam == null) {
          throw IllegalArgumentException("Argument \"isCareTeam\" of type boolean does not support null values")
        }
      } else {
        __isCareTeam = false
      }
      val __patient : Patient?
      if (savedStateHandle.contains("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          __patient = savedStateHandle["patient"]
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __patient = null
      }
      val __patientDemographic : PatientDemographic?
      if (savedStateHandle.contains("patientDemographic")) {
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          __patientDemographic = savedStateHandle["patientDemographic"]
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __patientDemographic = null
      }
      return PatientCareTeamFragmentArgs(__isCareTeam, __patient, __patientDemographic)
    }
  }
}
