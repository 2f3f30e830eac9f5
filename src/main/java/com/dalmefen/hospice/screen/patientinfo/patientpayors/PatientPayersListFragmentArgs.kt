/*
 * Converts the single required patientDemographic navigation argument between a typed object and a
 * Bundle or a SavedStateHandle. When writing, it picks Parcelable or Serializable storage by
 * checking at run time which interface PatientDemographic implements, and Parcelable is tried
 * first. When reading, either kind is accepted, but a missing key or a null value is rejected with
 * IllegalArgumentException. Every path uses the same "patientDemographic" key.
 */
package com.dalmefen.hospice.screen.patientinfo.patientpayors

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dalmefen.hospice.domain.models.PatientDemographic

import java.io.Serializable

data class PatientPayersListFragmentArgs(
  val patientDemographic: PatientDemographic
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the class, not the instance, so each call takes the same branch. A type
    // implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
    } else {
      // Reached only when PatientDemographic implements neither interface, so the value cannot be
      // stored.
      throw UnsupportedOperationException(PatientDemographic::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same branching and key as toBundle, but it stores into a new SavedStateHandle.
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
    fun fromBundle(bundle: Bundle): PatientPayersListFragmentArgs {
      // The class loader is set before reading so that a Parcelable value can be rebuilt with this
      // app's classes.
      bundle.classLoader = PatientPayersListFragmentArgs::class.java.classLoader
      val __patientDemographic : PatientDemographic?
      if (bundle.containsKey("patientDemographic")) {
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          // The cast is to a nullable type, so a stored null passes here and is rejected by the
          // check below.
          __patientDemographic = bundle.get("patientDemographic") as PatientDemographic?
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from a missing key.
        if (__patientDemographic == null) {
          throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
      }
      // After the null check, the smart cast makes the value non-null, as the constructor
      // requires.
      return PatientPayersListFragmentArgs(__patientDemographic)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PatientPayersListFragmentArgs {
      // Same rules as fromBundle: the key must exist and hold a non-null value.
      val __patientDemographic : PatientDemographic?
      if (savedStateHandle.contains("patientDemographic")) {
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          __patientDemographic =
              savedStateHandle.get<PatientDemographic?>("patientDemographic")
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
      return PatientPayersListFragmentArgs(__patientDemographic)
    }
  }
}
