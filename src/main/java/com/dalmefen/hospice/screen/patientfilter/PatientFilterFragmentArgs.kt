/*
 * Typed holder for the filter screen's three optional string-array arguments, converting them to
 * and from a Bundle or a SavedStateHandle. It uses the same three keys that PatientFilterFragment
 * reads from its arguments and writes into its result. Every field defaults to null, and a missing
 * key is read back as null. As a result, an absent argument and one explicitly set to null yield
 * identical objects.
 */
package com.dalmefen.hospice.screen.patientfilter

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class PatientFilterFragmentArgs(
  val patientStatusList: Array<String>? = null,
  val patientLevelOfCareList: Array<String>? = null,
  val branchLocationList: Array<String>? = null
) : NavArgs {
  /**
   * Writes all three keys even when a value is null, so fromBundle later finds each key present
   * and reads back null.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("patient_status_list", this.patientStatusList)
    result.putStringArray("patient_level_of_care_list", this.patientLevelOfCareList)
    result.putStringArray("branch_location_list", this.branchLocationList)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("patient_status_list", this.patientStatusList)
    result.set("patient_level_of_care_list", this.patientLevelOfCareList)
    result.set("branch_location_list", this.branchLocationList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PatientFilterFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any values are read.
      bundle.classLoader = PatientFilterFragmentArgs::class.java.classLoader
      val __patientStatusList : Array<String>?
      if (bundle.containsKey("patient_status_list")) {
        __patientStatusList = bundle.getStringArray("patient_status_list")
      } else {
        __patientStatusList = null
      }
      val __patientLevelOfCareList : Array<String>?
      if (bundle.containsKey("patient_level_of_care_list")) {
        __patientLevelOfCareList = bundle.getStringArray("patient_level_of_care_list")
      } else {
        __patientLevelOfCareList = null
      }
      val __branchLocationList : Array<String>?
      if (bundle.containsKey("branch_location_list")) {
        __branchLocationList = bundle.getStringArray("branch_location_list")
      } else {
        __branchLocationList = null
      }
      return PatientFilterFragmentArgs(__patientStatusList, __patientLevelOfCareList,
          __branchLocationList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientFilterFragmentArgs {
      val __patientStatusList : Array<String>?
      if (savedStateHandle.contains("patient_status_list")) {
        // The indexed get returns whatever is stored under the key, typed by the declared
        // Array<String>? variable.
        __patientStatusList = savedStateHandle["patient_status_list"]
      } else {
        __patientStatusList = null
      }
      val __patientLevelOfCareList : Array<String>?
      if (savedStateHandle.contains("patient_level_of_care_list")) {
        __patientLevelOfCareList = savedStateHandle["patient_level_of_care_list"]
      } else {
        __patientLevelOfCareList = null
      }
      val __branchLocationList : Array<String>?
      if (savedStateHandle.contains("branch_location_list")) {
        __branchLocationList = savedStateHandle["branch_location_list"]
      } else {
        __branchLocationList = null
      }
      return PatientFilterFragmentArgs(__patientStatusList, __patientLevelOfCareList,
          __branchLocationList)
    }
  }
}
