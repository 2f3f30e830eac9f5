/*
 * Carries the two navigation arguments of the consent-viewing screen, a Patient and a Consent, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "patient" and
 * "Consents". The write methods and the read methods must agree on these exact, case-sensitive
 * keys. For each value, the declared class decides the storage form: Parcelable is tried first and
 * Serializable second. Any other class makes every method throw UnsupportedOperationException. The
 * readers also reject a missing key or a null value, so reading back either returns both values or
 * throws.
 */
package com.dalmefen.hospice.screen.consent.viewconsent

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

/**
 * Both properties are non-null, and the key strings repeat the property names, so a rename of
 * either must be made in all four methods.
 */
data class ViewConsentFragmentArgs(
    val patient: Patient,
    val Consents: Consent
) : NavArgs {
    /**
     * Writes patient first, then Consents; if the Consent check throws, the partly filled Bundle
     * is never returned.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class Patient, not on the runtime object, so the same branch
        // runs on every call; a class implementing both interfaces takes the Parcelable path.
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
            result.putParcelable("patient", this.patient as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
            result.putSerializable("patient", this.patient as Serializable)
        } else {
            throw UnsupportedOperationException(Patient::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same three-way choice for Consent; the key "Consents" with a capital C must match the
        // one fromBundle looks up.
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
     * Mirrors toBundle with SavedStateHandle.set, using the same keys and the same order of
     * checks, so the result can be read back by fromSavedStateHandle.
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
        fun fromBundle(bundle: Bundle): ViewConsentFragmentArgs {
            // Sets the class loader before any read so the bundle can unmarshal this app's
            // Parcelable classes.
            bundle.classLoader = ViewConsentFragmentArgs::class.java.classLoader
            val __patient : Patient?
            if (bundle.containsKey("patient")) {
                // This only confirms the type is storable; the value is then read with an untyped
                // get and cast, so an object of another type stored under the key throws
                // ClassCastException here.
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    __patient = bundle.get("patient") as Patient?
                } else {
                    throw UnsupportedOperationException(Patient::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true even for a key mapped to null, so a present-but-null value
                // needs its own check and error message.
                if (__patient == null) {
                    throw IllegalArgumentException("Argument \"patient\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
            }
            val __Consents : Consent?
            if (bundle.containsKey("Consents")) {
                if (Parcelable::class.java.isAssignableFrom(Consent::class.java) ||
                        Serializable::class.java.isAssignableFrom(Consent::class.java)) {
                    __Consents = bundle.get("Consents") as Consent?
                } else {
                    throw UnsupportedOperationException(Consent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__Consents == null) {
                    throw IllegalArgumentException("Argument \"Consents\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"Consents\" is missing and does not have an android:defaultValue")
            }
            // Each branch above either assigned a non-null value or threw, so the nullable locals
            // are smart-cast to non-null here.
            return ViewConsentFragmentArgs(__patient, __Consents)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewConsentFragmentArgs {
            val __patient : Patient?
            if (savedStateHandle.contains("patient")) {
                if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
                        Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                    __patient = savedStateHandle["patient"]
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
            val __Consents : Consent?
            if (savedStateHandle.contains("Consents")) {
                if (Parcelable::class.java.isAssignableFrom(Consent::class.java) ||
                        Serializable::class.java.isAssignableFrom(Consent::class.java)) {
                    __Consents = savedStateHandle["Consents"]
                } else {
                    throw UnsupportedOperationException(Consent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__Consents == null) {
                    throw IllegalArgumentException("Argument \"Consents\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"Consents\" is missing and does not have an android:defaultValue")
            }
            return ViewConsentFragmentArgs(__patient, __Consents)
        }
    }
}
