/*
 * Carries the one required Patient argument of the vital sign screen, moving it into and out of a
 * Bundle or SavedStateHandle under the key "patient". The two writers store it as Parcelable when
 * Patient implements that interface, and otherwise as Serializable. The companion readers check
 * that the key is present and the value is non-null before they build the args. A Patient type
 * that implements neither interface makes the writers throw UnsupportedOperationException, and the
 * readers throw it too once the key is present.
 */
package com.dalmefen.hospice.screen.vitalsign

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class VitalSignFragmentArgs(
  val patient: Patient
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the instance, so every call takes the same
    // branch. Parcelable wins if Patient implements both interfaces.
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
    fun fromBundle(bundle: Bundle): VitalSignFragmentArgs {
      // Gives the bundle this class's loader, so it can unparcel the stored Patient entry when it
      // reads it.
      bundle.setClassLoader(VitalSignFragmentArgs::class.java.classLoader)
      val __patient : Patient?
      if (bundle.containsKey("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // get returns null for a key mapped to null, and that case is rejected below. A stored
          // value of another type makes this cast throw ClassCastException.
          __patient = bundle.get("patient") as Patient?
          if (__patient == null) {
            throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      return VitalSignFragmentArgs(__patient)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VitalSignFragmentArgs {
      val __patient : Patient?
      if (savedStateHandle.contains("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          __patient = savedStateHandle.get<Patient?>("patient")
          if (__patient == null) {
            throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      return VitalSignFragmentArgs(__patient)
    }
  }
}
