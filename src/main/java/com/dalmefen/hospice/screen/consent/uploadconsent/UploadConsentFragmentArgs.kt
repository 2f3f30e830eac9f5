/*
 * Carries the two required navigation arguments, a Patient and a Consent, for the upload-consent
 * screen, and converts them to and from a Bundle or a SavedStateHandle. Writers pick Parcelable
 * first, then Serializable, for each type, and throw UnsupportedOperationException when neither
 * applies. Readers require each key to be present and non-null, and throw IllegalArgumentException
 * otherwise. The keys "patient" and "Consents" are case-sensitive and must match across all four
 * methods, or the round trip breaks.
 */
package com.dalmefen.hospice.screen.consent.uploadconsent

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient

import java.io.Serializable

/**
 * Both properties are non-null, and the companion readers enforce this by throwing rather than
 * substituting defaults.
 */
data class UploadConsentFragmentArgs(
    val patient: Patient,
    val Consents: Consent
) : NavArgs {
    /**
     * The checks test the declared classes, not the runtime objects, so every instance takes the
     * same branch. If a type implements both interfaces, the Parcelable branch wins.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // For example, if Patient implements Parcelable, "patient" is stored with putParcelable
        // and the Serializable branch is never reached.
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
            result.putParcelable("patient", this.patient as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
            result.putSerializable("patient", this.patient as Serializable)
        } else {
            throw UnsupportedOperationException(Patient::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Consent::class.java)) {
            result.putParcelable("Consents", this.Consents as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Consent::class.java)) {
            result.putSerializable("Consents", this.Consents as Serializable)
        } else {
            throw UnsupportedOperationException(Consent::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same type checks, precedence and keys as toBundle, but writes into a new
     * SavedStateHandle through set.
     */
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
        if (Parcelable::class.java.isAssignableFrom(Consent::class.java)) {
            result.set("Consents", this.Consents as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Consent::class.java)) {
            result.set("Consents", this.Consents as Serializable)
        } else {
            throw UnsupportedOperationException(Consent::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadConsentFragmentArgs {
            // Setting this class's loader lets the bundle unmarshal the app's Patient and Consent
            // classes. Without it, reading custom Parcelable values can fail to find their
            // classes.
            bundle.setClassLoader(UploadConsentFragmentArgs::class.java.classLoader)
            val __patient : Patient?
            if (bundle.containsKey("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // bundle.get returns the value untyped, so a value of another class under
                    // "patient" fails here with ClassCastException rather than with the argument
                    // exceptions.
                    __patient = bundle.get("patient") as Patient?
                    if (__patient == null) {
                        throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Patient::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            // Consents is read only after patient succeeds, so when both keys are missing the
            // error names "patient".
            val __Consents : Consent?
            if (bundle.containsKey("Consents")) {
                if (Parcelable::class.java.isAssignableFrom(Consent::class.java) ||
                        Serializable::class.java.isAssignableFrom(Consent::class.java)) {
                    __Consents = bundle.get("Consents") as Consent?
                    if (__Consents == null) {
                        throw IllegalArgumentException("Argument \"Consents\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Consent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"Consents\" is missing and does not have an android:defaultValue")
            }
            return UploadConsentFragmentArgs(__patient, __Consents)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UploadConsentFragmentArgs {
            val __patient : Patient?
            if (savedStateHandle.contains("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    // contains tests only the key, so a key that is present with a null value
                    // passes it and is caught by the null check below.
                    __patient = savedStateHandle["patient"]
                    if (__patient == null) {
                        throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Patient::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            val __Consents : Consent?
            if (savedStateHandle.contains("Consents")) {
                if (Parcelable::class.java.isAssignableFrom(Consent::class.java) ||
                        Serializable::class.java.isAssignableFrom(Consent::class.java)) {
                    __Consents = savedStateHandle["Consents"]
                    if (__Consents == null) {
                        throw IllegalArgumentException("Argument \"Consents\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Consent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"Consents\" is missing and does not have an android:defaultValue")
            }
            return UploadConsentFragmentArgs(__patient, __Consents)
        }
    }
}
