/*
 * Converts the single required Patient argument of the add-medication screen between a typed value
 * and either a navigation Bundle or a SavedStateHandle. The two writers store the patient under
 * the key "patient", and the two readers look up that same key, so both sides must keep the string
 * identical for a round trip to work. The storage form is chosen by inspecting Patient's class at
 * runtime, and Parcelable is preferred over Serializable. Readers reject a missing key, a null
 * value, or a Patient type that implements neither interface.
 */
package com.dalmefen.hospice.screen.patientmedicationlist.addmedications

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

data class AddMedicationFragmentArgs(
    val patient: Patient
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Patient that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
            result.putParcelable("patient", this.patient as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
            result.putSerializable("patient", this.patient as Serializable)
        } else {
            // The test looks at the Patient class rather than the instance, so this throws for
            // every patient or for none.
            throw UnsupportedOperationException(Patient::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This follows the same order as the Bundle writer so that both paths store the value in
        // the same form.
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
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AddMedicationFragmentArgs {
            // Setting the class loader before reading lets the Bundle unmarshal Patient using the
            // app's classes.
            bundle.classLoader = AddMedicationFragmentArgs::class.java.classLoader
            // A key that is present but mapped to null passes here and is caught by the null check
            // below.
            if (!bundle.containsKey("patient")) {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Patient::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                throw UnsupportedOperationException(Patient::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Using a plain get with one cast reads the value back whichever of the two forms it
            // was stored in.
            val patient = bundle.get("patient") as Patient?
            if (patient == null) {
                throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
            }
            return AddMedicationFragmentArgs(patient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddMedicationFragmentArgs {
            // This checks only that the key exists, so a key mapped to null still reaches the null
            // check below.
            if (!savedStateHandle.contains("patient")) {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Patient::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                throw UnsupportedOperationException(Patient::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val patient : Patient? = savedStateHandle["patient"]
            if (patient == null) {
                throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value")
            }
            return AddMedicationFragmentArgs(patient)
        }
    }
}
