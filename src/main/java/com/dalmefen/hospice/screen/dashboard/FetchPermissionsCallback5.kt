package com.dalmefen.hospice.screen.dashboard

import kotlinx.coroutines.launch

/**
 * Same as fetchPermissionsCallback3: launches a new fetch without blocking the caller.
 */
private fun DashboardPresenter.fetchPermissionsCallback5() {
    launch {
        fetchPermissions()
    }
}
