/*
 * Builds the navigation action from the add-contact screen back to the patient contact list,
 * carrying the Patient. The class can't be instantiated, so callers use the companion factory. It
 * returns a private NavDirections whose getArguments puts the patient under the "patient" key.
 */
package com.dalmefen.hospice.screen.patientcontactlist.addcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

class AddPatientContactFragmentDirections private constructor() {
    private data class ActionAddPatientContactFragmentToPatientContactListFragment(
        val patient: Patient
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_addPatientContactFragment_to_patientContactListFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Patient's type is checked on every call. Parcelable is tried first, then
            // Serializable, and a type that is neither throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
                result.putParcelable("patient", this.patient as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
                result.putSerializable("patient", this.patient as Serializable)
            } else {
                throw UnsupportedOperationException(Patient::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionAddPatientContactFragmentToPatientContactListFragment(patient: Patient):
                NavDirections = ActionAddPatientContactFragmentToPatientContactListFragment(patient)
    }
}
