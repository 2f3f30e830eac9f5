/*
 * Starts performLogout in a coroutine on the presenter's scope and returns without waiting.
 */
package com.dalmefen.hospice.screen.dashboard

import kotlinx.coroutines.launch

private fun DashboardPresenter.launchLogout() {
    launch {
        performLogout()
    }
}
