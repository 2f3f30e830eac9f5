/*
 * Carries five navigation arguments for the goals-and-interventions screen and converts them to
 * and from a Bundle or a SavedStateHandle under fixed string keys that match the property names.
 * The writers (toBundle, toSavedStateHandle) and the readers (fromBundle, fromSavedStateHandle)
 * must use the same keys, so renaming a key on one side breaks the other. The string arguments and
 * the ProblemStatement are required, and the readers throw IllegalArgumentException when one is
 * missing or null. isPOCDocumentation is optional and falls back to false. ProblemStatement is
 * stored as Parcelable or Serializable, depending on which of those interfaces its type
 * implements.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.model.patient.ProblemStatement
import java.io.Serializable

/**
 * Property names double as the storage keys, so changing one means changing every matching string
 * key in all four conversion methods.
 */
data class GoalsAndInterventionsFragmentArgs(
  val PatientId: String,
  val taskPatientName: String,
  val ProblemStatement: ProblemStatement,
  val Area: String,
  val isPOCDocumentation: Boolean = false
) : NavArgs {
  /**
   * Writes each argument into a new Bundle and throws UnsupportedOperationException before
   * returning if ProblemStatement implements neither Parcelable nor Serializable, so no partial
   * Bundle is returned.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("PatientId", this.PatientId)
    result.putString("taskPatientName", this.taskPatientName)
    // Parcelable is tested first, so a ProblemStatement type that implements both interfaces is
    // written with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ProblemStatement::class.java)) {
      result.putParcelable("ProblemStatement", this.ProblemStatement as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProblemStatement::class.java)) {
      result.putSerializable("ProblemStatement", this.ProblemStatement as Serializable)
    } else {
      throw UnsupportedOperationException(ProblemStatement::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("Area", this.Area)
    result.putBoolean("isPOCDocumentation", this.isPOCDocumentation)
    return result
  }

  /**
   * Mirrors toBundle with SavedStateHandle.set, using the same keys and the same
   * Parcelable-then-Serializable choice, so that fromSavedStateHandle can read the result back.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("PatientId", this.PatientId)
    result.set("taskPatientName", this.taskPatientName)
    if (Parcelable::class.java.isAssignableFrom(ProblemStatement::class.java)) {
      result.set("ProblemStatement", this.ProblemStatement as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProblemStatement::class.java)) {
      result.set("ProblemStatement", this.ProblemStatement as Serializable)
    } else {
      throw UnsupportedOperationException(ProblemStatement::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("Area", this.Area)
    result.set("isPOCDocumentation", this.isPOCDocumentation)
    return result
  }

  companion object {
    /**
     * Reads and validates each argument in declaration order, so the first missing or null
     * required key decides the exception. For example, a Bundle without PatientId fails with the
     * PatientId message even if Area is also absent.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): GoalsAndInterventionsFragmentArgs {
      // Lets the Bundle unmarshal the ProblemStatement with this app's class loader; without it,
      // reading a Parcelable or Serializable of an app class can fail to find that class.
      bundle.setClassLoader(GoalsAndInterventionsFragmentArgs::class.java.classLoader)
      val __PatientId : String?
      if (bundle.containsKey("PatientId")) {
        __PatientId = bundle.getString("PatientId")
        // containsKey alone is not enough, because a key mapped to null passes it, so the value is
        // checked again here.
        if (__PatientId == null) {
          throw IllegalArgumentException("Argument \"PatientId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"PatientId\" is missing and does not have an android:defaultValue")
      }
      val __taskPatientName : String?
      if (bundle.containsKey("taskPatientName")) {
        __taskPatientName = bundle.getString("taskPatientName")
        if (__taskPatientName == null) {
          throw IllegalArgumentException("Argument \"taskPatientName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskPatientName\" is missing and does not have an android:defaultValue")
      }
      val __ProblemStatement : ProblemStatement?
      if (bundle.containsKey("ProblemStatement")) {
        if (Parcelable::class.java.isAssignableFrom(ProblemStatement::class.java) ||
            Serializable::class.java.isAssignableFrom(ProblemStatement::class.java)) {
          // The untyped get returns whatever was stored, so a value of another type under this key
          // throws ClassCastException rather than IllegalArgumentException.
          __ProblemStatement = bundle.get("ProblemStatement") as ProblemStatement?
        } else {
          throw UnsupportedOperationException(ProblemStatement::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ProblemStatement == null) {
          throw IllegalArgumentException("Argument \"ProblemStatement\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ProblemStatement\" is missing and does not have an android:defaultValue")
      }
      val __Area : String?
      if (bundle.containsKey("Area")) {
        __Area = bundle.getString("Area")
        if (__Area == null) {
          throw IllegalArgumentException("Argument \"Area\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Area\" is missing and does not have an android:defaultValue")
      }
      val __isPOCDocumentation : Boolean
      // A missing key gives the constructor default of false. A key that is present but mapped to
      // null also reads as false, since getBoolean returns its default for null.
      if (bundle.containsKey("isPOCDocumentation")) {
        __isPOCDocumentation = bundle.getBoolean("isPOCDocumentation")
      } else {
        __isPOCDocumentation = false
      }
      return GoalsAndInterventionsFragmentArgs(__PatientId, __taskPatientName, __ProblemStatement,
          __Area, __isPOCDocumentation)
    }

    /**
     * Runs the same checks as fromBundle but on a SavedStateHandle; there is no class loader step,
     * and values are read through the get operator.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GoalsAndInterventionsFragmentArgs {
      val __PatientId : String?
      if (savedStateHandle.contains("PatientId")) {
        __PatientId = savedStateHandle["PatientId"]
        if (__PatientId == null) {
          throw IllegalArgumentException("Argument \"PatientId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"PatientId\" is missing and does not have an android:defaultValue")
      }
      val __taskPatientName : String?
      if (savedStateHandle.contains("taskPatientName")) {
        __taskPatientName = savedStateHandle["taskPatientName"]
        if (__taskPatientName == null) {
          throw IllegalArgumentException("Argument \"taskPatientName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskPatientName\" is missing and does not have an android:defaultValue")
      }
      val __ProblemStatement : ProblemStatement?
      if (savedStateHandle.contains("ProblemStatement")) {
        if (Parcelable::class.java.isAssignableFrom(ProblemStatement::class.java) ||
            Serializable::class.java.isAssignableFrom(ProblemStatement::class.java)) {
          __ProblemStatement = savedStateHandle["ProblemStatement"]
        } else {
          throw UnsupportedOperationException(ProblemStatement::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ProblemStatement == null) {
          throw IllegalArgumentException("Argument \"ProblemStatement\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ProblemStatement\" is missing and does not have an android:defaultValue")
      }
      val __Area : String?
      if (savedStateHandle.contains("Area")) {
        __Area = savedStateHandle["Area"]
        if (__Area == null) {
          throw IllegalArgumentException("Argument \"Area\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Area\" is missing and does not have an android:defaultValue")
      }
      // Nullable here, unlike in fromBundle, because the handle can hold an explicit null. That
      // case throws instead of falling back to false, while an absent key still gives false.
      val __isPOCDocumentation : Boolean?
      if (savedStateHandle.contains("isPOCDocumentation")) {
        __isPOCDocumentation = savedStateHandle["isPOCDocumentation"]
        if (__isPOCDocumentation == null) {
          throw IllegalArgumentException("Argument \"isPOCDocumentation\" of type boolean does not support null values")
        }
      } else {
        __isPOCDocumentation = false
      }
      return GoalsAndInterventionsFragmentArgs(__PatientId, __taskPatientName, __ProblemStatement,
          __Area, __isPOCDocumentation)
    }
  }
}
