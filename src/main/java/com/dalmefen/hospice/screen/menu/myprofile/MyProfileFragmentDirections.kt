/*
 * Supplies an argument-free navigation action from this profile screen to the infectious disease
 * profile screen, built from one fixed action id.
 */
package com.dalmefen.hospice.screen.menu.myprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dalmefen.hospice.R

class MyProfileFragmentDirections private constructor() {
  companion object {
    fun actionMyProfileFragmentToInfectiousDiseaseProfileFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_myProfileFragment_to_infectiousDiseaseProfileFragment)
  }
}
