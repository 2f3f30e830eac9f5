/*
 * Carries four navigation arguments for a screen and converts them to and from a Bundle or a
 * SavedStateHandle under the same four string keys. The to-methods write every key, even when its
 * value is null. The from-methods require all four keys to be present and reject a null value only
 * for dataType and patientId. So toBundle followed by fromBundle gives back the same values, but a
 * container that lacks "taskId" fails with IllegalArgumentException even though taskId itself may
 * be null.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdata

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * startDates and taskId are nullable, but their keys are still required when reading.
 */
data class SelectDataFragmentArgs(
  val dataType: String,
  val patientId: String,
  val startDates: Array<String>?,
  val taskId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("dataType", this.dataType)
    result.putString("patientId", this.patientId)
    // A null array is stored as a key mapped to null, so containsKey in fromBundle still succeeds
    // and null comes back.
    result.putStringArray("startDates", this.startDates)
    result.putString("taskId", this.taskId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("dataType", this.dataType)
    result.set("patientId", this.patientId)
    result.set("startDates", this.startDates)
    result.set("taskId", this.taskId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectDataFragmentArgs {
      // Sets the loader before any read so the Bundle's contents are resolved with this class's
      // loader.
      bundle.classLoader = SelectDataFragmentArgs::class.java.classLoader
      val __dataType : String?
      if (bundle.containsKey("dataType")) {
        __dataType = bundle.getString("dataType")
        // getString also yields null when the stored value is not a String, so a wrongly typed
        // dataType is rejected here as well.
        if (__dataType == null) {
          throw IllegalArgumentException("Argument \"dataType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataType\" is missing and does not have an android:defaultValue")
      }
      val __patientId : String?
      if (bundle.containsKey("patientId")) {
        __patientId = bundle.getString("patientId")
        if (__patientId == null) {
          throw IllegalArgumentException("Argument \"patientId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue")
      }
      val __startDates : Array<String>?
      if (bundle.containsKey("startDates")) {
        // No null check here: a key present with a null value gives startDates = null.
        __startDates = bundle.getStringArray("startDates")
      } else {
        throw IllegalArgumentException("Required argument \"startDates\" is missing and does not have an android:defaultValue")
      }
      val __taskId : String?
      if (bundle.containsKey("taskId")) {
        __taskId = bundle.getString("taskId")
      } else {
        throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
      }
      return SelectDataFragmentArgs(__dataType, __patientId, __startDates, __taskId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectDataFragmentArgs {
      val __dataType : String?
      if (savedStateHandle.contains("dataType")) {
        // Unlike the Bundle path, a null stored under "dataType" is caught by the null check that
        // follows.
        __dataType = savedStateHandle["dataType"]
        if (__dataType == null) {
          throw IllegalArgumentException("Argument \"dataType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataType\" is missing and does not have an android:defaultValue")
      }
      val __patientId : String?
      if (savedStateHandle.contains("patientId")) {
        __patientId = savedStateHandle["patientId"]
        if (__patientId == null) {
          throw IllegalArgumentException("Argument \"patientId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue")
      }
      val __startDates : Array<String>?
      if (savedStateHandle.contains("startDates")) {
        // As with the Bundle path, a present key holding null is accepted and gives startDates =
        // null.
        __startDates = savedStateHandle["startDates"]
      } else {
        throw IllegalArgumentException("Required argument \"startDates\" is missing and does not have an android:defaultValue")
      }
      val __taskId : String?
      if (savedStateHandle.contains("taskId")) {
        __taskId = savedStateHandle["taskId"]
      } else {
        throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
      }
      return SelectDataFragmentArgs(__dataType, __patientId, __startDates, __taskId)
    }
  }
}
