/*
 * Carries the one required Patient argument for the infectious disease profile screen and moves it
 * into and out of a Bundle or SavedStateHandle under the key "patient". toBundle and
 * toSavedStateHandle write it, and fromBundle and fromSavedStateHandle read it back, so each pair
 * must agree on the key and on the Parcelable-or-Serializable choice. Reading fails with an
 * exception when the key is absent, when the stored value is null, or when Patient is neither
 * Parcelable nor Serializable.
 */
package com.dalmefen.hospice.screen.infectiousdiseaseprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class InfectiousDiseaseProfileFragmentArgs(
    val patient: Patient
) : NavArgs {
    /**
     * The class test in front of each cast guards it at runtime, so the compiler warning is
     * silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Patient type implementing both interfaces is stored as
        // Parcelable; the test is on the class, so every instance takes the same branch.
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
        fun fromBundle(bundle: Bundle): InfectiousDiseaseProfileFragmentArgs {
            // Set before reading so that a custom Parcelable such as Patient is unparcelled with
            // the app's class loader; without it the read can fail to find the class.
            bundle.classLoader = InfectiousDiseaseProfileFragmentArgs::class.java.classLoader
            val __patient : Patient?
            if (bundle.containsKey("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException
                    // rather than yield null.
                    __patient = bundle.get("patient") as Patient?
                    if (__patient == null) {
                        throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Patient::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a null value are separate errors: a key present with null is
                // caught by the check above.
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            return InfectiousDiseaseProfileFragmentArgs(__patient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InfectiousDiseaseProfileFragmentArgs {
            // Unlike fromBundle, no class loader is set here; the same missing-versus-null rules
            // apply.
            val __patient : Patient?
            if (savedStateHandle.contains("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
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
            return InfectiousDiseaseProfileFragmentArgs(__patient)
        }
    }
}
