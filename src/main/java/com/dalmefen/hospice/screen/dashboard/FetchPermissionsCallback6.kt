package com.dalmefen.hospice.screen.dashboard

import kotlinx.coroutines.launch

/**
 * Same as fetchPermissionsCallback4: launches logout without blocking the caller.
 */
private fun DashboardPresenter.fetchPermissionsCallback6() {
    launch {
        performLogout()
    }
}
