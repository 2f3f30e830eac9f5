package com.dalmefen.hospice.util.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination resolves the action, so a repeated tap or a stale
 * screen does nothing instead of navigate throwing for an unknown action.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}

/**
 * Safe Navigation method to navigate entire app
 * @param currentDestinationId starting destination ID of current class
 * @param id destination ID used as a "to" destination, only navigated to when
 * the current destination matches [currentDestinationId]
 * @param args Bundle of arguments from current class
 */
fun NavController.safeNavigate(
    currentDestinationId: Int?,
    id: Int,
    args: Bundle? = null
) {
    // A null currentDestinationId matches only when the controller has no current destination.
    if (currentDestinationId == currentDestination?.id) {
        navigate(id, args)
    }
}
