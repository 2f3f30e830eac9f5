/*
 * Navigation directions for the search physician fragment, giving one argument-free action that
 * leads to the edit physician fragment.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R

class SearchPhysicianListFragmentDirections private constructor() {
  companion object {
    fun actionSearchPhysicianFragmentToEditPhysicianFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SearchPhysicianFragment_to_EditPhysicianFragment)
  }
}
