/*
 * Holds the single required Patient argument for the consent list and converts it to and from a
 * Bundle and a SavedStateHandle under the key "patient". Each conversion first checks, by
 * reflection on the Patient class, whether Patient is Parcelable or Serializable. If it is
 * neither, the conversion throws UnsupportedOperationException. Reading throws
 * IllegalArgumentException when the key is absent, and also when it is present but holds null.
 */
package com.dalmefen.hospice.screen.consent.consentlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class ConsentListFragmentArgs(
        val patient: Patient
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Patient that implements both interfaces is stored as a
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
     * Uses the same "patient" key as toBundle, which is the key fromSavedStateHandle looks up.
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
        fun fromBundle(bundle: Bundle): ConsentListFragmentArgs {
            // Sets the bundle's class loader to the app's loader so that Patient can be rebuilt
            // from its stored form when the value is read.
            bundle.classLoader =
                    ConsentListFragmentArgs::class.java.classLoader
            val __patient : Patient?
            if (bundle.containsKey("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // get returns whatever was stored under the key. A value that is not a Patient
                    // fails this cast with ClassCastException.
                    __patient = bundle.get("patient") as Patient?
                    if (__patient == null) {
                        throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Patient::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gets a separate message from a key that holds null, which is
                // handled above.
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            return ConsentListFragmentArgs(__patient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConsentListFragmentArgs {
            val __patient : Patient?
            if (savedStateHandle.contains("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // contains was checked first, so a null here means null was stored, not that
                    // the key is absent.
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
            return ConsentListFragmentArgs(__patient)
        }
    }
}
