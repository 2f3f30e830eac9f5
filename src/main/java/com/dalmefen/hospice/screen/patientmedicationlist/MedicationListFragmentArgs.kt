package com.dalmefen.hospice.screen.patientmedicationlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

/**
 * Holds the single required patient argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "patient". Each direction checks Patient's class at runtime:
 * Parcelable is tried first, then Serializable, and any other type throws
 * UnsupportedOperationException. The readers reject a missing key and a null value with
 * IllegalArgumentException, so a built instance always has a patient.
 */
data class MedicationListFragmentArgs(
    val patient: Patient
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Patient implementing both interfaces is stored as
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

    /**
     * Same storage rules as toBundle, for state that survives process recreation.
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
        fun fromBundle(bundle: Bundle): MedicationListFragmentArgs {
            // Sets the class loader so the bundle can recreate the Patient class when it
            // unparcels.
            bundle.classLoader = MedicationListFragmentArgs::class.java.classLoader
            // There is no default value, so an absent key fails at once.
            if (!bundle.containsKey("patient")) {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Patient::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                throw UnsupportedOperationException(Patient::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present but mapped to null casts to null here and is rejected below.
            val patient = bundle.get("patient") as Patient?
            if (patient == null) {
                throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
            }
            return MedicationListFragmentArgs(patient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MedicationListFragmentArgs {
            // Same checks as fromBundle: key present, supported type, non-null value.
            if (!savedStateHandle.contains("patient")) {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Patient::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                throw UnsupportedOperationException(Patient::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val patient = savedStateHandle.get<Patient?>("patient")
            if (patient == null) {
                throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value")
            }
            return MedicationListFragmentArgs(patient)
        }
    }
}
