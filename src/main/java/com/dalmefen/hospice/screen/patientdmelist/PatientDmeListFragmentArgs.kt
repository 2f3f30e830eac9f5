/*
 * Moves the single required Patient argument for the DME list screen between a Bundle or
 * SavedStateHandle and a typed object. Writing stores the patient under the key "patient" as
 * either Parcelable or Serializable, chosen by which interface the Patient class implements at
 * runtime. Reading reverses this and rejects a missing key or a null value. Any container holding
 * a non-null Patient under that key is therefore accepted, whichever method wrote it.
 */
package com.dalmefen.hospice.screen.patientdmelist

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dalmefen.hospice.domain.models.Patient

import java.io.Serializable

data class PatientDmeListFragmentArgs(
    val patient: Patient
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both is stored as Parcelable; a
        // class implementing neither throws UnsupportedOperationException.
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
        // Uses the same check order and the same failure as toBundle.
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
        fun fromBundle(bundle: Bundle): PatientDmeListFragmentArgs {
            // Setting the class loader lets the bundle rebuild the Patient object when it is read.
            bundle.setClassLoader(PatientDmeListFragmentArgs::class.java.classLoader)
            val __patient : Patient?
            if (bundle.containsKey("patient")) {
                // Both storage forms are read back with the same get-and-cast.
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // The cast expects a Patient, so a non-null value of any other type fails with
                    // ClassCastException.
                    __patient = bundle.get("patient") as Patient?
                } else {
                    throw UnsupportedOperationException(Patient::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails with IllegalArgumentException, just
                // like a missing key.
                if (__patient == null) {
                    throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            return PatientDmeListFragmentArgs(__patient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PatientDmeListFragmentArgs {
            val __patient : Patient?
            if (savedStateHandle.contains("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // Follows fromBundle, without the class-loader step.
                    __patient = savedStateHandle["patient"] as Patient?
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
            return PatientDmeListFragmentArgs(__patient)
        }
    }
}
