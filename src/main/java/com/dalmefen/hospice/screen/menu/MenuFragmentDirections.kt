/*
 * Supplies navigation directions from the menu screen to the profile, security, help and
 * pending-sync screens. Each factory wraps one action id in an argument-free
 * ActionOnlyNavDirections.
 */
package com.dalmefen.hospice.screen.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R

/**
 * The private constructor means callers use only the companion's factories, and no instance is
 * ever made.
 */
class MenuFragmentDirections private constructor() {
  companion object {
    fun actionMenuFragmentToMyProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_myProfileFragment)

    fun actionMenuFragmentToSecurityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_securityFragment)

    fun actionMenuFragmentToHelpSupportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_helpSupportFragment)

    fun actionMenuFragmentToPendingSyncFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_pendingSyncFragment)
  }
}
