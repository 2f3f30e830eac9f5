/*
 * Carries the one required navigation argument for the emergency preparedness screen, a
 * PatientDemographic stored under the key "patientDemographic", and converts it to and from a
 * Bundle or a SavedStateHandle. Writing chooses the Parcelable or Serializable form by checking at
 * runtime which interface PatientDemographic implements. Reading accepts either form. Both readers
 * throw IllegalArgumentException when the key is absent or holds null. Each of the four
 * conversions throws UnsupportedOperationException if the type implements neither interface. All
 * four methods must use the same key string for a round trip to work.
 */
package com.dalmefen.hospice.screen.patientinfo.emergencypreparedness

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.PatientDemographic
import java.io.Serializable

data class EmergencyPreparednessFragmentArgs(
    val patientDemographic: PatientDemographic
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is always written
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
        } else {
            throw UnsupportedOperationException(PatientDemographic::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            // SavedStateHandle takes the value through set, but it still goes through the same
            // Parcelable-then-Serializable check, so both targets store the same form.
            result.set("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result.set("patientDemographic", this.patientDemographic as Serializable)
        } else {
            throw UnsupportedOperationException(PatientDemographic::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmergencyPreparednessFragmentArgs {
            // The bundle is pointed at this class's class loader before reading, so that
            // unparcelling the app's own PatientDemographic class does not depend on the bundle's
            // default loader.
            bundle.classLoader = EmergencyPreparednessFragmentArgs::class.java.classLoader
            val __patientDemographic : PatientDemographic?
            if (bundle.containsKey("patientDemographic")) {
                if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
                        Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
                    // bundle.get returns the value in whichever form toBundle stored it. The cast
                    // succeeds for either form because both were written from a
                    // PatientDemographic.
                    __patientDemographic = bundle.get("patientDemographic") as PatientDemographic?
                } else {
                    throw UnsupportedOperationException(PatientDemographic::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected here, because the constructor
                // parameter is non-null.
                if (__patientDemographic == null) {
                    throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a missing key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
            }
            return EmergencyPreparednessFragmentArgs(__patientDemographic)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmergencyPreparednessFragmentArgs {
            val __patientDemographic : PatientDemographic?
            if (savedStateHandle.contains("patientDemographic")) {
                if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
                        Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
                    // This reads the value that toSavedStateHandle stored. The null and
                    // missing-key checks below mirror fromBundle.
                    __patientDemographic = savedStateHandle.get<PatientDemographic?>("patientDemographic")
                } else {
                    throw UnsupportedOperationException(PatientDemographic::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__patientDemographic == null) {
                    throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
            }
            return EmergencyPreparednessFragmentArgs(__patientDemographic)
        }
    }
}
