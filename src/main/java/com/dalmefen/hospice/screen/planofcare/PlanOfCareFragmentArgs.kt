/*
 * Converts the single required Patient argument, stored under the key "patient", between a Bundle
 * or SavedStateHandle and a typed value. Whether it is stored as Parcelable or Serializable is
 * decided at run time by checking Patient's class, and any other type throws
 * UnsupportedOperationException. On reading, both a missing key and a null value throw
 * IllegalArgumentException, so an instance built from either source always holds a patient.
 */
package com.dalmefen.hospice.screen.planofcare

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class PlanOfCareFragmentArgs(
	val patient: Patient
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val result = Bundle()
		// Parcelable is checked first, so a Patient that implements both interfaces is stored as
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
		fun fromBundle(bundle: Bundle): PlanOfCareFragmentArgs {
			// The class loader is set before reading so that a parceled Patient can be
			// unmarshalled with this app's classes.
			bundle.classLoader = PlanOfCareFragmentArgs::class.java.classLoader
			val __patient : Patient?
			if (bundle.containsKey("patient")) {
				if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
				Serializable::class.java.isAssignableFrom(Patient::class.java)) {
					// bundle.get returns the value in either stored form, so one cast covers both
					// cases.
					__patient = bundle.get("patient") as Patient?
				} else {
					throw UnsupportedOperationException(Patient::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null is rejected like a missing key, only with a
				// different message.
				if (__patient == null) {
					throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
			}
			return PlanOfCareFragmentArgs(__patient)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				PlanOfCareFragmentArgs {
			val __patient : Patient?
			if (savedStateHandle.contains("patient")) {
				if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
				Serializable::class.java.isAssignableFrom(Patient::class.java)) {
					// The type is inferred from __patient; unlike fromBundle, no class loader is
					// set first.
					__patient = savedStateHandle["patient"]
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
			return PlanOfCareFragmentArgs(__patient)
		}
	}
}
