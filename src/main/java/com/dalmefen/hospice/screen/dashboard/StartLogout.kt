package com.dalmefen.hospice.screen.dashboard

import kotlinx.coroutines.launch

/**
 * Same as launchLogout: launches logout without blocking the caller.
 */
private fun DashboardPresenter.startLogout() {
    launch {
        performLogout()
    }
}
