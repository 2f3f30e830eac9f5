/*
 * Carries the one required Patient argument of the patient info screen, converting between a typed
 * object and either a Bundle or a SavedStateHandle. The writers, toBundle and toSavedStateHandle,
 * store the value under the key "patient". The readers, fromBundle and fromSavedStateHandle, read
 * that same key back, so the key string must stay identical on both sides. Each path checks
 * whether Patient is Parcelable or Serializable and throws when it is neither.
 */
package com.dalmefen.hospice.screen.patientinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class PatientInfoFragmentArgs(
    val patient: Patient
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable test runs first, so a Patient implementing both interfaces is always
        // stored as Parcelable. The test looks at the class, not the instance, so every call takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
            result.putParcelable("patient", this.patient as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
            result.putSerializable("patient", this.patient as Serializable)
        } else {
            // Reached only when Patient implements neither interface; the exception is thrown
            // before anything is put into the Bundle.
            throw UnsupportedOperationException(Patient::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branch order as toBundle, but writes into a new SavedStateHandle instead.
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
        fun fromBundle(bundle: Bundle): PatientInfoFragmentArgs {
            // Points the Bundle at this class's loader so a custom Parcelable Patient can be
            // unmarshalled with the app's classes rather than the framework's.
            bundle.setClassLoader(PatientInfoFragmentArgs::class.java.classLoader)
            val __patient : Patient?
            if (bundle.containsKey("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // The value comes back as whichever type it was stored as, and the cast to
                    // Patient? accepts either form.
                    __patient = bundle.get("patient") as Patient?
                } else {
                    throw UnsupportedOperationException(Patient::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case below.
                if (__patient == null) {
                    throw IllegalArgumentException("Argument \"patient\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patient\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return PatientInfoFragmentArgs(__patient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientInfoFragmentArgs {
            val __patient : Patient?
            if (savedStateHandle.contains("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the stored object is read
                    // straight from the handle.
                    __patient = savedStateHandle.get<Patient?>("patient")
                } else {
                    throw UnsupportedOperationException(Patient::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__patient == null) {
                    throw IllegalArgumentException("Argument \"patient\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patient\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return PatientInfoFragmentArgs(__patient)
        }
    }
}
