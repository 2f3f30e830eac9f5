/*
 * Carries one required navigation argument, a Patient stored under the key "patient", and converts
 * it to and from a Bundle or a SavedStateHandle. Writing chooses the Parcelable or Serializable
 * form by a reflection check on the Patient class at each call, and reading accepts either form
 * and casts back to Patient. A missing key or a null value makes both readers throw
 * IllegalArgumentException. A Patient class that is neither Parcelable nor Serializable makes all
 * four methods throw UnsupportedOperationException.
 */
package com.dalmefen.hospice.screen.patienttag

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dalmefen.hospice.domain.models.Patient

import java.io.Serializable

data class PatientTagListFragmentArgs(
    val patient: Patient,
) : NavArgs {
    fun toBundle() = Bundle().also {
        // Parcelable is checked first, so a Patient that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
            it.putParcelable("patient", patient as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
            it.putSerializable("patient", patient as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${Patient::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    fun toSavedStateHandle() = SavedStateHandle().also {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
            it["patient"] = patient as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
            it["patient"] = patient as Serializable
        } else {
            throw UnsupportedOperationException("${Patient::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PatientTagListFragmentArgs {
            // Sets the class loader so the stored Patient class can be found when the bundle is
            // read.
            bundle.setClassLoader(PatientTagListFragmentArgs::class.java.classLoader)
            val __patient: Patient?
            if (bundle.containsKey("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) || Serializable::class.java.isAssignableFrom(
                        Patient::class.java
                    )
                ) {
                    // Reads with the untyped get, which returns the value however it was stored.
                    __patient = bundle.get("patient") as Patient?
                } else {
                    throw UnsupportedOperationException(
                        "${Patient::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected like a missing key, only with a
                // different message.
                if (__patient == null) {
                    throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            return PatientTagListFragmentArgs(patient = __patient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientTagListFragmentArgs {
            val __patient: Patient?
            if (savedStateHandle.contains("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) || Serializable::class.java.isAssignableFrom(
                        Patient::class.java
                    )
                ) {
                    // The handle's get is generic, so the declared Patient? type decides the cast.
                    __patient = savedStateHandle["patient"]
                } else {
                    throw UnsupportedOperationException("${Patient::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__patient == null) {
                    throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            return PatientTagListFragmentArgs(patient = __patient)
        }
    }
}
