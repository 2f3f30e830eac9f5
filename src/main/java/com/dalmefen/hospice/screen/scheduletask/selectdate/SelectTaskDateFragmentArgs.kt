/*
 * Passes two nullable navigation arguments, a TaskDate and a Patient, to and from a Bundle or a
 * SavedStateHandle under the keys "selectedDate" and "patient". Each writer picks Parcelable or
 * Serializable storage by checking at runtime which interface the declared class implements, and
 * throws UnsupportedOperationException if it implements neither. Each reader requires both keys to
 * be present, though the stored values may be null. A key missing from either container throws
 * IllegalArgumentException. toBundle pairs with fromBundle and toSavedStateHandle with
 * fromSavedStateHandle through the same key strings, so renaming a key in one method means
 * renaming it in its partner.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.task.TaskDate
import java.io.Serializable

data class SelectTaskDateFragmentArgs(
  val selectedDate: TaskDate?,
  val patient: Patient?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class TaskDate, not at the value, so every call takes the
    // same branch. A null selectedDate is still stored, as a null entry under the key rather than
    // a missing key, which lets fromBundle read it back as null instead of failing.
    if (Parcelable::class.java.isAssignableFrom(TaskDate::class.java)) {
      result.putParcelable("selectedDate", this.selectedDate as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TaskDate::class.java)) {
      result.putSerializable("selectedDate", this.selectedDate as Serializable?)
    } else {
      throw UnsupportedOperationException(TaskDate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same choice for Patient: a null patient is written as an explicit null entry, so the key is
    // always present after toBundle.
    if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
      result.putParcelable("patient", this.patient as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
      result.putSerializable("patient", this.patient as Serializable?)
    } else {
      throw UnsupportedOperationException(Patient::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read back exactly what this writes,
   * null values included.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TaskDate::class.java)) {
      result.set("selectedDate", this.selectedDate as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TaskDate::class.java)) {
      result.set("selectedDate", this.selectedDate as Serializable?)
    } else {
      throw UnsupportedOperationException(TaskDate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
      result.set("patient", this.patient as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
      result.set("patient", this.patient as Serializable?)
    } else {
      throw UnsupportedOperationException(Patient::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectTaskDateFragmentArgs {
      // Points the Bundle at this class's class loader so that it can rebuild the app's own
      // Parcelable types such as TaskDate and Patient when the values are read.
      bundle.setClassLoader(SelectTaskDateFragmentArgs::class.java.classLoader)
      val __selectedDate : TaskDate?
      if (bundle.containsKey("selectedDate")) {
        if (Parcelable::class.java.isAssignableFrom(TaskDate::class.java) ||
            Serializable::class.java.isAssignableFrom(TaskDate::class.java)) {
          // get returns the stored object untyped; the cast throws ClassCastException if some
          // other type was stored under "selectedDate".
          __selectedDate = bundle.get("selectedDate") as TaskDate?
        } else {
          throw UnsupportedOperationException(TaskDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
      }
      val __patient : Patient?
      if (bundle.containsKey("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // Same cast for "patient": a value of another type under this key fails here, not later.
          __patient = bundle.get("patient") as Patient?
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      return SelectTaskDateFragmentArgs(__selectedDate, __patient)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectTaskDateFragmentArgs {
      val __selectedDate : TaskDate?
      if (savedStateHandle.contains("selectedDate")) {
        if (Parcelable::class.java.isAssignableFrom(TaskDate::class.java) ||
            Serializable::class.java.isAssignableFrom(TaskDate::class.java)) {
          __selectedDate = savedStateHandle.get<TaskDate?>("selectedDate")
        } else {
          throw UnsupportedOperationException(TaskDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
      }
      val __patient : Patient?
      if (savedStateHandle.contains("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          __patient = savedStateHandle.get<Patient?>("patient")
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      return SelectTaskDateFragmentArgs(__selectedDate, __patient)
    }
  }
}
