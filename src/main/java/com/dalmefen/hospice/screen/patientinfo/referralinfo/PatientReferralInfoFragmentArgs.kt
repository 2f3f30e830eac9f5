/*
 * Carries one required PatientDemographic as a navigation argument under the key
 * patientDemographic, converting it to and from a Bundle or a SavedStateHandle. Each direction
 * checks at run time whether the class is Parcelable, then Serializable, and stores or reads it as
 * that type, throwing UnsupportedOperationException if it is neither. Reading back requires the
 * key to be present and its value to be non-null. PatientReferralInfoPresenter reads this same key
 * with getParcelable.
 */
package com.dalmefen.hospice.screen.patientinfo.referralinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.PatientDemographic
import java.io.Serializable

data class PatientReferralInfoFragmentArgs(
    val patientDemographic: PatientDemographic
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
        } else {
            // Reached only when PatientDemographic implements neither interface; the check is made
            // on the class, not on the value.
            throw UnsupportedOperationException(PatientDemographic::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle, with the same type order and the same failure, but writes into a new
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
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
        fun fromBundle(bundle: Bundle): PatientReferralInfoFragmentArgs {
            // The bundle's class loader is set to this class's loader so that a Parcelable
            // PatientDemographic can be unmarshalled when it is read.
            bundle.setClassLoader(PatientReferralInfoFragmentArgs::class.java.classLoader)
            val __patientDemographic : PatientDemographic?
            if (bundle.containsKey("patientDemographic")) {
                if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
                        Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
                    // The value is read untyped and then cast, so a value of another type fails
                    // with ClassCastException.
                    __patientDemographic = bundle.get("patientDemographic") as PatientDemographic?
                } else {
                    throw UnsupportedOperationException(PatientDemographic::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected here, separately from the
                // missing-key case below.
                if (__patientDemographic == null) {
                    throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
            }
            return PatientReferralInfoFragmentArgs(__patientDemographic)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PatientReferralInfoFragmentArgs {
            // Same order of checks and the same exceptions as fromBundle, applied to the handle's
            // entries.
            val __patientDemographic : PatientDemographic?
            if (savedStateHandle.contains("patientDemographic")) {
                if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
                        Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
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
            return PatientReferralInfoFragmentArgs(__patientDemographic)
        }
    }
}
