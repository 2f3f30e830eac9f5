/*
 * Builds the navigation action from the patient contact list to the add-contact screen. The
 * private action pairs a fixed action id with a Bundle that holds the patient id and the CAHPS
 * survey flag, which defaults to false. Callers obtain it only through the companion factory,
 * typed as NavDirections.
 */
package com.dalmefen.hospice.screen.patientcontactlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R

class PatientContactListFragmentDirections private constructor() {
    private data class ActionPatientContactListFragmentToAddPatientContactFragment(
        val PatientId: String,
        val HasSelectedCAHPSSurveyOption: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_patientContactListFragment_to_addPatientContactFragment

        /**
         * A new Bundle is built on each call. Its keys must match the ones the destination reads.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("PatientId", this.PatientId)
                result.putBoolean("HasSelectedCAHPSSurveyOption", this.HasSelectedCAHPSSurveyOption)
                return result
            }
    }

    companion object {
        fun actionPatientContactListFragmentToAddPatientContactFragment(PatientId: String,
                HasSelectedCAHPSSurveyOption: Boolean = false): NavDirections =
                ActionPatientContactListFragmentToAddPatientContactFragment(PatientId,
                HasSelectedCAHPSSurveyOption)
    }
}
