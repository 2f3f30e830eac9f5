/*
 * Carries one required patient demographic argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "patientDemographic". Each direction checks at runtime whether
 * PatientDemographic implements Parcelable, and otherwise Serializable, and picks the matching
 * storage. If it implements neither, each throws UnsupportedOperationException. Both readers check
 * in the same order: a missing key, then an unsupported type, then a null value. The first and
 * last cases throw IllegalArgumentException, so a constructed instance always holds a non-null
 * patient.
 */
package com.dalmefen.hospice.screen.patientadvancedirectives

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.PatientDemographic
import java.io.Serializable

data class PatientAdvanceDirectivesFragmentArgs(
    val patientDemographic: PatientDemographic
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
        } else {
            throw UnsupportedOperationException(PatientDemographic::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result.set("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result.set("patientDemographic", this.patientDemographic as Serializable)
        } else {
            throw UnsupportedOperationException(PatientDemographic::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PatientAdvanceDirectivesFragmentArgs {
            // Setting the app's class loader lets the bundle recreate the app's own
            // PatientDemographic class when its contents are unparceled.
            bundle.classLoader = PatientAdvanceDirectivesFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("patientDemographic")) {
                throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) && !Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
                throw UnsupportedOperationException(PatientDemographic::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The nullable cast lets a null entry reach the check below, but an entry of
                // another type throws ClassCastException here.
                val patientDemographic = bundle["patientDemographic"] as PatientDemographic?
                if (patientDemographic == null) {
                    throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value.")
                } else {
                    return PatientAdvanceDirectivesFragmentArgs(patientDemographic)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientAdvanceDirectivesFragmentArgs {
            // Uses contains, not a read, so a key stored with a null value passes this check and
            // is rejected later by the null test.
            if (!savedStateHandle.contains("patientDemographic")) {
                throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) && !Serializable::class.java.isAssignableFrom(
                    PatientDemographic::class.java
                )
            ) {
                throw UnsupportedOperationException(PatientDemographic::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val patientDemographic = savedStateHandle.get<PatientDemographic?>("patientDemographic")
                if (patientDemographic == null) {
                    throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value")
                } else {
                    return PatientAdvanceDirectivesFragmentArgs(patientDemographic)
                }
            }
        }
    }
}
