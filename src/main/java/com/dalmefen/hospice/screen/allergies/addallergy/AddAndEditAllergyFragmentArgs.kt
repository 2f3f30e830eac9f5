/*
 * Carries the three navigation arguments of the add-or-edit allergy screen and converts them to
 * and from a Bundle and a SavedStateHandle. The two write methods store patientDemographic and
 * allergy as Parcelable or Serializable, depending on which interface the declared class
 * implements. The two read methods take values from the same three keys, so any key rename must be
 * made on both sides. patientDemographic is required on both read paths, and a missing or null
 * value throws IllegalArgumentException. When their keys are absent, allergy falls back to null
 * and editAllergy falls back to false.
 */
package com.dalmefen.hospice.screen.allergies.addallergy

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.patient.Allergy
import java.io.Serializable

/**
 * The constructor defaults match the fallbacks the read methods use when the "allergy" or
 * "editAllergy" key is absent.
 */
data class AddAndEditAllergyFragmentArgs(
  val patientDemographic: PatientDemographic,
  val allergy: Allergy? = null,
  val editAllergy: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the runtime value, so every instance takes
    // the same branch; if the class is neither Parcelable nor Serializable, toBundle throws before
    // writing anything.
    if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
      result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
    } else {
      throw UnsupportedOperationException(PatientDemographic::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This chain has no else branch: if Allergy implemented neither interface, the "allergy" key
    // would not be written, and fromBundle would then read it back as null.
    if (Parcelable::class.java.isAssignableFrom(Allergy::class.java)) {
      // A null allergy is still written as an explicit null entry, so the key is present and
      // fromBundle yields null through its get path.
      result.putParcelable("allergy", this.allergy as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Allergy::class.java)) {
      result.putSerializable("allergy", this.allergy as Serializable?)
    }
    result.putBoolean("editAllergy", this.editAllergy)
    return result
  }

  /**
   * This uses the same keys and type rules as toBundle, but it writes into a SavedStateHandle,
   * which fromSavedStateHandle reads.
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
    if (Parcelable::class.java.isAssignableFrom(Allergy::class.java)) {
      result.set("allergy", this.allergy as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Allergy::class.java)) {
      result.set("allergy", this.allergy as Serializable?)
    }
    result.set("editAllergy", this.editAllergy)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddAndEditAllergyFragmentArgs {
      // The class loader is set before any read so that the Bundle can unparcel the app's own
      // Parcelable classes such as PatientDemographic and Allergy.
      bundle.classLoader = AddAndEditAllergyFragmentArgs::class.java.classLoader
      val __patientDemographic : PatientDemographic?
      if (bundle.containsKey("patientDemographic")) {
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          // get returns whatever is stored under the key, so a value of another type makes this
          // cast throw ClassCastException.
          __patientDemographic = bundle.get("patientDemographic") as PatientDemographic?
          if (__patientDemographic == null) {
            throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
      }
      val __allergy : Allergy?
      if (bundle.containsKey("allergy")) {
        if (Parcelable::class.java.isAssignableFrom(Allergy::class.java) ||
            Serializable::class.java.isAssignableFrom(Allergy::class.java)) {
          // No null check is made here, because allergy is optional and a stored null is accepted.
          __allergy = bundle.get("allergy") as Allergy?
        } else {
          throw UnsupportedOperationException(Allergy::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __allergy = null
      }
      val __editAllergy : Boolean
      if (bundle.containsKey("editAllergy")) {
        // If the stored value is not a Boolean, getBoolean returns false instead of throwing.
        __editAllergy = bundle.getBoolean("editAllergy")
      } else {
        __editAllergy = false
      }
      return AddAndEditAllergyFragmentArgs(__patientDemographic, __allergy, __editAllergy)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddAndEditAllergyFragmentArgs {
      val __patientDemographic : PatientDemographic?
      if (savedStateHandle.contains("patientDemographic")) {
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          __patientDemographic = savedStateHandle.get<PatientDemographic?>("patientDemographic")
          if (__patientDemographic == null) {
            throw IllegalArgumentException("Argument \"patientDemographic\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientDemographic\" is missing and does not have an android:defaultValue")
      }
      val __allergy : Allergy?
      if (savedStateHandle.contains("allergy")) {
        if (Parcelable::class.java.isAssignableFrom(Allergy::class.java) ||
            Serializable::class.java.isAssignableFrom(Allergy::class.java)) {
          __allergy = savedStateHandle.get<Allergy?>("allergy")
        } else {
          throw UnsupportedOperationException(Allergy::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __allergy = null
      }
      val __editAllergy : Boolean?
      if (savedStateHandle.contains("editAllergy")) {
        // Here a key that is present but holds null throws, whereas in fromBundle getBoolean would
        // turn the same null into false.
        __editAllergy = savedStateHandle["editAllergy"]
        if (__editAllergy == null) {
          throw IllegalArgumentException("Argument \"editAllergy\" of type boolean does not support null values")
        }
      } else {
        __editAllergy = false
      }
      // After the null check above, __editAllergy is smart-cast to Boolean, so it can be passed to
      // the non-null parameter.
      return AddAndEditAllergyFragmentArgs(__patientDemographic, __allergy, __editAllergy)
    }
  }
}
