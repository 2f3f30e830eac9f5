/*
 * Converts the single required patient navigation argument between this Args object, a Bundle and
 * a SavedStateHandle. Writing picks Parcelable or Serializable by checking Patient's class at
 * runtime and throws UnsupportedOperationException if it is neither. Reading first requires the
 * "patient" key, then rejects a stored null with IllegalArgumentException. Both directions use the
 * same key, so a bundle made by toBundle is accepted by fromBundle.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class PatientDocumentListFragmentArgs(
    val patient: Patient,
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
            // The check is on the class, not the instance, so every call throws here if Patient
            // implements neither interface.
            throw UnsupportedOperationException(Patient::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
            throw UnsupportedOperationException(Patient::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PatientDocumentListFragmentArgs {
            // Sets the class loader before reading so the stored Patient can be unmarshalled with
            // the app's classes.
            bundle.classLoader = PatientDocumentListFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are distinct cases: a missing key throws
            // here, a null value throws below.
            if (!bundle.containsKey("patient")) {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(Patient::class.java) && !Serializable::class.java.isAssignableFrom(
                        Patient::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Patient::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The nullable cast lets a stored null reach the elvis and fail with a clear
                    // message instead of a cast error.
                    val patient = bundle.get("patient") as Patient?
                        ?: throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
                    return PatientDocumentListFragmentArgs(patient)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientDocumentListFragmentArgs {
            // Each failing branch throws, so the if-expression only yields a value on the success
            // path.
            return if (!savedStateHandle.contains("patient")) {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(Patient::class.java) && !Serializable::class.java.isAssignableFrom(
                        Patient::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Patient::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // Same null handling as fromBundle; no class loader step is needed because the
                    // handle holds objects directly.
                    val patient =
                        savedStateHandle.get<Patient?>("patient")
                            ?: throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value")
                    PatientDocumentListFragmentArgs(patient)
                }
            }
        }
    }
}
