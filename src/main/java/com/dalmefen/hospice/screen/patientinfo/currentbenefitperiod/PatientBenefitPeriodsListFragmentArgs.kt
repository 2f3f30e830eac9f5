/*
 * Holds the one required PatientDemographic navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle, always under the "patientDemographic" key. The writers store it as
 * Parcelable if the class implements that interface, and otherwise as Serializable. The readers
 * look the key up, then reject a missing key or a null value with IllegalArgumentException. A
 * class that implements neither interface makes the writers throw UnsupportedOperationException,
 * and makes the readers throw it too once the key is present.
 */
package com.dalmefen.hospice.screen.patientinfo.currentbenefitperiod

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dalmefen.hospice.domain.models.PatientDemographic

import java.io.Serializable

data class PatientBenefitPeriodsListFragmentArgs(
  val patientDemographic: PatientDemographic
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance, so every call takes the same branch;
    // Parcelable is chosen when both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
    } else {
      throw UnsupportedOperationException(PatientDemographic::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and branch order, so fromSavedStateHandle reads back what
   * this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.set("patientDemographic", this.patientDemographic as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.set("patientDemographic", this.patientDemographic as Serializable)
    } else {
      throw UnsupportedOperationException(PatientDemographic::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PatientBenefitPeriodsListFragmentArgs {
      // The class loader is set before reading so that the stored Parcelable can be rebuilt with
      // the app's classes.
      bundle.classLoader = PatientBenefitPeriodsListFragmentArgs::class.java.classLoader
      val __patientDemographic : PatientDemographic?
      if (bundle.containsKey("patientDemographic")) {
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          // The nullable cast lets a stored null through to the check below; a value of another
          // type throws ClassCastException here.
          __patientDemographic = bundle.get("patientDemographic") as PatientDemographic?
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here, separately from the missing-key error
        // below; past this check the value is non-null.
        if (__patientDemographic == null) {
          throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
      }
      return PatientBenefitPeriodsListFragmentArgs(__patientDemographic)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientBenefitPeriodsListFragmentArgs {
      // Unlike fromBundle, there is no class loader step here; the missing-key and null rules are
      // the same.
      val __patientDemographic : PatientDemographic?
      if (savedStateHandle.contains("patientDemographic")) {
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          __patientDemographic = savedStateHandle.get<PatientDemographic?>("patientDemographic")
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__patientDemographic == null) {
          throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
      }
      return PatientBenefitPeriodsListFragmentArgs(__patientDemographic)
    }
  }
}
