/*
 * Carries the one required Patient argument for the orders screen, converting it to and from a
 * Bundle or SavedStateHandle under the key "patient". Each direction checks at runtime whether
 * Patient implements Parcelable or Serializable, preferring Parcelable when both apply, and throws
 * UnsupportedOperationException when neither does. Reading throws IllegalArgumentException when
 * the key is absent or holds null, so every built instance has a patient.
 */
package com.dalmefen.hospice.screen.physicianorder.orders

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class OrdersFragmentArgs(
  val patient: Patient
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Patient implementing both interfaces is stored as a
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
    fun fromBundle(bundle: Bundle): OrdersFragmentArgs {
      // Sets the class loader so the stored Patient can be rebuilt with this app's classes when
      // read back.
      bundle.classLoader = OrdersFragmentArgs::class.java.classLoader
      val __patient : Patient?
      if (bundle.containsKey("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // Either interface allows a plain get followed by a cast to Patient; a null value is
          // rejected just below.
          __patient = bundle.get("patient") as Patient?
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__patient == null) {
          throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is an error because the argument has no default value.
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      return OrdersFragmentArgs(__patient)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrdersFragmentArgs {
      val __patient : Patient?
      if (savedStateHandle.contains("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // Follows the same checks as fromBundle, but reads the value from the handle.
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
      return OrdersFragmentArgs(__patient)
    }
  }
}
