/*
 * Holds the navigation arguments for the add-contact screen: a required patient id string and a
 * CAHPS survey flag that defaults to false. The companion reads them from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write them back under the same two keys, so
 * the key strings must match in all four methods.
 */
package com.dalmefen.hospice.screen.patientcontactlist.addcontact

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddPatientContactFragmentArgs(
    val PatientId: String,
    val HasSelectedCAHPSSurveyOption: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["PatientId"] = this.PatientId
        result["HasSelectedCAHPSSurveyOption"] = this.HasSelectedCAHPSSurveyOption
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPatientContactFragmentArgs {
            // The class loader is set before any read, so the bundle can unpack its values with
            // this class's loader.
            bundle.classLoader = AddPatientContactFragmentArgs::class.java.classLoader
            val __PatientId : String?
            if (bundle.containsKey("PatientId")) {
                __PatientId = bundle.getString("PatientId")
                if (__PatientId == null) {
                    throw IllegalArgumentException("Argument \"PatientId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"PatientId\" is missing and does not have an android:defaultValue")
            }
            val __HasSelectedCAHPSSurveyOption : Boolean
            if (bundle.containsKey("HasSelectedCAHPSSurveyOption")) {
                // getBoolean returns a primitive, so a key that is present can't give null here,
                // and an absent key falls back to false.
                __HasSelectedCAHPSSurveyOption = bundle.getBoolean("HasSelectedCAHPSSurveyOption")
            } else {
                __HasSelectedCAHPSSurveyOption = false
            }
            return AddPatientContactFragmentArgs(__PatientId, __HasSelectedCAHPSSurveyOption)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddPatientContactFragmentArgs {
            val __PatientId : String?
            if (savedStateHandle.contains("PatientId")) {
                __PatientId = savedStateHandle["PatientId"]
                if (__PatientId == null) {
                    throw IllegalArgumentException("Argument \"PatientId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"PatientId\" is missing and does not have an android:defaultValue")
            }
            // Unlike the bundle path, a key stored with a null value throws here, while an absent
            // key still defaults to false.
            val __HasSelectedCAHPSSurveyOption : Boolean?
            if (savedStateHandle.contains("HasSelectedCAHPSSurveyOption")) {
                __HasSelectedCAHPSSurveyOption = savedStateHandle["HasSelectedCAHPSSurveyOption"]
                if (__HasSelectedCAHPSSurveyOption == null) {
                    throw IllegalArgumentException("Argument \"HasSelectedCAHPSSurveyOption\" of type boolean does not support null values")
                }
            } else {
                __HasSelectedCAHPSSurveyOption = false
            }
            return AddPatientContactFragmentArgs(__PatientId, __HasSelectedCAHPSSurveyOption)
        }
    }
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("PatientId", this.PatientId)
        result.putBoolean("HasSelectedCAHPSSurveyOption", this.HasSelectedCAHPSSurveyOption)
        return result
    }
}
