package com.dalmefen.hospice.screen.patientmedicationlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

/**
 * Builds the navigation action from the medication list to the add-medication screen, carrying the
 * patient. The private constructor and private action class leave the companion factory as the
 * only way to create a direction. The action reports a fixed action id and packs the patient into
 * a new Bundle on each getArguments call.
 */
class MedicationListFragmentDirections private constructor() {
    private data class ActionMedicationListFragmentToAddMedicationFragment(
        val patient: Patient
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_medicationListFragment_to_addMedicationFragment

        /**
         * Parcelable is tried before Serializable; if neither applies, it throws when the
         * arguments are read.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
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
        /**
         * The return type is NavDirections, so callers never see the private action class.
         */
        fun actionMedicationListFragmentToAddMedicationFragment(patient: Patient): NavDirections =
                ActionMedicationListFragmentToAddMedicationFragment(patient)
    }
}
