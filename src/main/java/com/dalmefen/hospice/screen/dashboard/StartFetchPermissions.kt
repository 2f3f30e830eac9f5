package com.dalmefen.hospice.screen.dashboard

import kotlinx.coroutines.launch

/**
 * Same as launchFetchPermissions: launches a new fetch without blocking the caller.
 */
private fun DashboardPresenter.startFetchPermissions() {
    launch {
        fetchPermissions()
    }
}
