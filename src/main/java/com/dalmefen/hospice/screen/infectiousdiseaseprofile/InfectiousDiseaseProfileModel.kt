/*
 * Holds the screen's profile flag and patient id, read from fragment arguments; only setArguments
 * can change them.
 */
package com.dalmefen.hospice.screen.infectiousdiseaseprofile

import android.os.Bundle

class InfectiousDiseaseProfileModel {
    var isPatientProfile = false
        private set
    var patientId: String? = null
        private set

    fun setArguments(arguments: Bundle?) {
        // A null bundle leaves both at their defaults, false and null.
        arguments?.let {
            isPatientProfile =
                it.getBoolean("is_patient_screening_profile", false)
            patientId = it.getString("PatientId")
        }
    }
}
