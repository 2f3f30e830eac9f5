/*
 * Packs the allergies list screen's arguments into a Bundle or a SavedStateHandle and rebuilds
 * them from either. Both directions use the same three keys: "patientDemographic", "isMedispan"
 * and "medispanReconciliationDeadline". patientDemographic is required, and a missing or null
 * value makes the readers throw. isMedispan falls back to false and medispanReconciliationDeadline
 * falls back to null when their keys are absent. Passing an instance through toBundle and then
 * fromBundle, or through toSavedStateHandle and then fromSavedStateHandle, gives back an equal
 * data-class instance.
 */
package com.dalmefen.hospice.screen.allergies.allergylist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.PatientDemographic
import java.io.Serializable

data class AllergiesFragmentArgs(
    val patientDemographic: PatientDemographic,
    val isMedispan: Boolean = false,
    val medispanReconciliationDeadline: String? = null
) : NavArgs {
    /**
     * The storage call for patientDemographic is chosen at runtime from the class's interfaces.
     * Parcelable is tested first, so a class that implements both Parcelable and Serializable is
     * stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
        } else {
            throw UnsupportedOperationException(
                    PatientDemographic::class.java.name + " must implement Parcelable or Serializable or must" +
                            " be an Enum."
            )
        }

        // These keys must match the ones fromBundle reads. A null deadline still writes the key
        // with a null value, and fromBundle reads that back as null.
        result.putBoolean("isMedispan", this.isMedispan)
        result.putString("medispanReconciliationDeadline", this.medispanReconciliationDeadline)
        return result
    }

    /**
     * Uses the same type test and the same keys as toBundle, but stores the values in a
     * SavedStateHandle, for readers such as fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result["patientDemographic"] = this.patientDemographic as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
            result["patientDemographic"] = this.patientDemographic as Serializable
        } else {
            throw UnsupportedOperationException(
                    PatientDemographic::class.java.name + " must implement Parcelable or Serializable or must" +
                            " be an Enum."
            )
        }

        result["isMedispan"] = this.isMedispan
        result["medispanReconciliationDeadline"] = this.medispanReconciliationDeadline
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllergiesFragmentArgs {
            // The bundle's class loader is set to this class's loader so that unparcelling can
            // find the app's PatientDemographic class.
            bundle.classLoader = AllergiesFragmentArgs::class.java.classLoader
            val _patientDemographic: PatientDemographic?
            if (bundle.containsKey("patientDemographic")) {
                if (!Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)
                ) {
                    throw UnsupportedOperationException(
                            PatientDemographic::class.java.name + " must implement Parcelable or Serializable or " +
                                    "must be an Enum."
                    )
                }

                // The cast is to a nullable type, so a stored null reaches the explicit null check
                // below and gets a clearer error message.
                _patientDemographic = bundle.get("patientDemographic") as PatientDemographic?
                if (_patientDemographic == null) {
                    throw IllegalArgumentException(
                            "Argument \"patientDemographic\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                // Only patientDemographic has no fallback. A bundle without this key cannot
                // produce arguments.
                throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not " +
                        "have an android:defaultValue")
            }

            val _isMedispan: Boolean
            // An absent key gives false, which matches the constructor default.
            if (bundle.containsKey("isMedispan")) {
                _isMedispan = bundle.getBoolean("isMedispan")
            } else {
                _isMedispan = false
            }

            val _medispanReconciliationDeadline: String?
            if (bundle.containsKey("medispanReconciliationDeadline")) {
                _medispanReconciliationDeadline = bundle.getString("medispanReconciliationDeadline")
            } else {
                _medispanReconciliationDeadline = null
            }

            return AllergiesFragmentArgs(_patientDemographic, _isMedispan, _medispanReconciliationDeadline)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AllergiesFragmentArgs {
            // Works like fromBundle, but no class loader is set because values are read straight
            // from the handle.
            val _patientDemographic: PatientDemographic?
            if (savedStateHandle.contains("patientDemographic")) {
                if (!Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)
                ) {
                    throw UnsupportedOperationException(
                            PatientDemographic::class.java.name + " must implement Parcelable or Serializable or " +
                                    "must be an Enum."
                    )
                }

                _patientDemographic = savedStateHandle["patientDemographic"]
                if (_patientDemographic == null) {
                    throw IllegalArgumentException(
                            "Argument \"patientDemographic\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not " +
                        "have an android:defaultValue")
            }

            val _isMedispan: Boolean
            if (savedStateHandle.contains("isMedispan")) {
                // Here a key that is present but holds null is rejected. In fromBundle, getBoolean
                // would instead return false for a non-Boolean value.
                _isMedispan = savedStateHandle["isMedispan"]
                        ?: throw IllegalArgumentException(
                                "Argument \"isMedispan\" of type boolean does not support null values"
                        )
            } else {
                _isMedispan = false
            }

            val _medispanReconciliationDeadline: String?
            if (savedStateHandle.contains("medispanReconciliationDeadline")) {
                // A present key holding null gives null, the same as an absent key.
                _medispanReconciliationDeadline = savedStateHandle["medispanReconciliationDeadline"]
            } else {
                _medispanReconciliationDeadline = null
            }

            return AllergiesFragmentArgs(_patientDemographic, _isMedispan, _medispanReconciliationDeadline)
        }
    }
}
