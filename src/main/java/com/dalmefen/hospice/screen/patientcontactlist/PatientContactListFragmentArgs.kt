/*
 * Carries one non-null Patient argument to the patient contact list screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "patient". The writers pick Parcelable or
 * Serializable storage by checking Patient's class at runtime. The readers accept either kind, and
 * any other type raises UnsupportedOperationException. The readers reject a missing key or a null
 * value with IllegalArgumentException. The key written by toBundle and toSavedStateHandle must
 * therefore match the one that fromBundle and fromSavedStateHandle read back.
 */
package com.dalmefen.hospice.screen.patientcontactlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class PatientContactListFragmentArgs(val patient: Patient) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Patient that implements both interfaces is stored as a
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
        // This uses the same Parcelable-first order as toBundle, so both writers store Patient as
        // the same kind.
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
        fun fromBundle(bundle: Bundle): PatientContactListFragmentArgs {
            // The class loader is set before reading so that the bundle can resolve the Patient
            // class when it unparcels the value.
            bundle.classLoader = PatientContactListFragmentArgs::class.java.classLoader
            val __patient : Patient?
            if (bundle.containsKey("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // The cast to a nullable Patient lets a stored null through to the check
                    // below. A stored value of any other class fails here with ClassCastException.
                    __patient = bundle.get("patient") as Patient?
                } else {
                    throw UnsupportedOperationException(Patient::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that holds null is rejected just like a missing key, so the constructed
                // args always hold a non-null patient.
                if (__patient == null) {
                    throw IllegalArgumentException("Argument \"patient\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return PatientContactListFragmentArgs(__patient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PatientContactListFragmentArgs {
            val __patient : Patient?
            if (savedStateHandle.contains("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // Unlike fromBundle, this read sets no class loader first and relies on the
                    // typed get of the handle.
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
            return PatientContactListFragmentArgs(__patient)
        }
    }
}
