/*
 * Carries the single required patient demographic argument into and out of the diagnoses screen.
 * toBundle and toSavedStateHandle store the value under the key "patientDemographic", and
 * fromBundle and fromSavedStateHandle read it back under that same key, so the key string must
 * stay identical in all four methods. Each method chooses Parcelable or Serializable storage by
 * checking the PatientDemographic type against those interfaces. It throws
 * UnsupportedOperationException when the type implements neither. The readers throw
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.dalmefen.hospice.screen.patientdiagnoseslist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.PatientDemographic
import java.io.Serializable

/**
 * The argument is non-null, so both readers reject a missing or null value instead of building an
 * instance around it.
 */
data class PatientDiagnosesFragmentArgs(
  val patientDemographic: PatientDemographic
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.putSerializable("patientDemographic", this.patientDemographic as
          Serializable)
    } else {
      throw UnsupportedOperationException(PatientDemographic::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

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
    fun fromBundle(bundle: Bundle): PatientDiagnosesFragmentArgs {
      // Setting the class loader before reading lets the bundle rebuild the stored
      // PatientDemographic from this app's own classes.
      bundle.classLoader = PatientDiagnosesFragmentArgs::class.java.classLoader
      val __patientDemographic : PatientDemographic?
      if (bundle.containsKey("patientDemographic")) {
        // One cast covers both storage forms, since both writers use the same key; the interface
        // check only rejects a type that could never have been stored.
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          __patientDemographic = bundle.get("patientDemographic") as PatientDemographic?
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is an error here, not a missing argument with a
        // fallback.
        if (__patientDemographic == null) {
          throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
      }
      return PatientDiagnosesFragmentArgs(__patientDemographic)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PatientDiagnosesFragmentArgs {
      val __patientDemographic : PatientDemographic?
      if (savedStateHandle.contains("patientDemographic")) {
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          __patientDemographic = savedStateHandle.get<PatientDemographic?>("patientDemographic")
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This follows the same null rule as fromBundle, so both restore paths accept the same
        // inputs.
        if (__patientDemographic == null) {
          throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
      }
      return PatientDiagnosesFragmentArgs(__patientDemographic)
    }
  }
}
