/*
 * Supplies the navigation action from the allergies list to the add/edit allergy screen. A caller
 * gets a NavDirections from the companion factory. The navigation component then uses getActionId
 * to find the destination and getArguments to build its Bundle. The arguments are the required
 * patient, an optional allergy and an edit flag. patientDemographic throws if its class is neither
 * Parcelable nor Serializable, while allergy is simply left out in that case.
 */
package com.dalmefen.hospice.screen.allergies.allergylist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.patient.Allergy
import java.io.Serializable

/**
 * The private constructor means this class serves only as a holder for the companion factory.
 */
class AllergiesFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults are allergy = null and editAllergy = false, so calling with just the
         * patient produces directions with no allergy and the edit flag off.
         */
        fun actionAllergiesFragmentToAddAndEditAllergyFragment(
            patientDemographic: PatientDemographic,
            allergy: Allergy? = null,
            editAllergy: Boolean = false
        ): NavDirections =
            ActionAllergiesFragmentToAddAndEditAllergyFragment(
                patientDemographic
                        , allergy
, editAllergy
            )
    }

    /**
     * Kept private so callers see only the NavDirections interface. Being a data class, two
     * directions with equal arguments compare equal.
     */
    private data class ActionAllergiesFragmentToAddAndEditAllergyFragment(
        val patientDemographic: PatientDemographic,
        val allergy: Allergy? = null,
        val editAllergy: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_allergiesFragment_to_addAndEditAllergyFragment
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
                    result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
                    result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            PatientDemographic::class.java.name + " must implement Parcelable or " +
                                     "Serializable or must" + " be an Enum."
                    )
                }

                // The allergy is cast to a nullable type, so a null allergy still writes the
                // "allergy" key with a null value. If Allergy implements neither interface, no
                // branch runs and the key is not written.
                if (Parcelable::class.java.isAssignableFrom(Allergy::class.java)) {
                    result.putParcelable("allergy", this.allergy as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Allergy::class.java)) {
                    result.putSerializable("allergy", this.allergy as Serializable?)
                }

                // Always written, so the destination finds "editAllergy" even when the caller
                // relied on the false default.
                result.putBoolean("editAllergy", this.editAllergy)
                return result
            }
    }
}
