/*
 * Supplies NavDirections for the action from the edit screen to the search screen; the private
 * constructor leaves the companion as the only entry point.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R

class EditPhysicianFragmentDirections private constructor() {
    companion object {
        fun actionEditPhysicianFragmentToSearchPhysicianFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_EditPhysicianFragment_to_SearchPhysicianFragment)
    }
}
