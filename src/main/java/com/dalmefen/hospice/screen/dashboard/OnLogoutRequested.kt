/*
 * Handles a logout request by running performLogout directly in the caller's coroutine.
 */
package com.dalmefen.hospice.screen.dashboard

internal suspend fun DashboardPresenter.onLogoutRequested() {
    performLogout()
}
