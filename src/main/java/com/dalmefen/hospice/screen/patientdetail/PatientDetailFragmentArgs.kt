/*
 * Carries the one required patient argument for the patient detail screen and converts it to and
 * from a Bundle and a SavedStateHandle under the key "patient". The toBundle and
 * toSavedStateHandle methods write the value, and fromBundle and fromSavedStateHandle read it back
 * to rebuild the args, so both sides must use the same key. Each path checks at runtime whether
 * Patient implements Parcelable or Serializable and throws UnsupportedOperationException if it
 * implements neither. A missing key or a null value makes the readers throw
 * IllegalArgumentException, so a built instance never holds a null patient.
 */
package com.dalmefen.hospice.screen.patientdetail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dalmefen.hospice.domain.models.Patient

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class PatientDetailFragmentArgs(
    val patient: Patient
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a Patient that implements both interfaces is stored as a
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
        // Uses the same branch order as toBundle, so both containers hold the patient as the same
        // type.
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
        fun fromBundle(bundle: Bundle): PatientDetailFragmentArgs {
            // Setting the class loader lets the bundle load the app's Patient class when it
            // unparcels the value; without it, reading a custom Parcelable can fail to find the
            // class.
            bundle.setClassLoader(PatientDetailFragmentArgs::class.java.classLoader)
            val __patient : Patient?
            if (bundle.containsKey("patient")) {
                // Reading needs only one of the two interfaces, because the bundle returns the
                // stored object either way and the cast restores its type.
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                    Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    __patient = bundle.get("patient") as Patient?
                } else {
                    throw UnsupportedOperationException(Patient::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            // A key stored with a null value passes the containsKey check, so null has to be
            // rejected here as a separate case.
            if (__patient == null) {
                throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
            }
            return PatientDetailFragmentArgs(__patient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientDetailFragmentArgs {
            val __patient : Patient?
            if (savedStateHandle.contains("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                    Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // The contains check comes first because get returns null both for a missing
                    // key and for a stored null, and only the first case means the argument was
                    // never supplied.
                    __patient = savedStateHandle.get<Patient?>("patient")
                } else {
                    throw UnsupportedOperationException(Patient::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            if (__patient == null) {
                throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value")
            }
            return PatientDetailFragmentArgs(__patient)
        }
    }
}
