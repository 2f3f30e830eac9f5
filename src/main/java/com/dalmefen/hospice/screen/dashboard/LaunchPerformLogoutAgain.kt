package com.dalmefen.hospice.screen.dashboard

import kotlinx.coroutines.launch

/**
 * Same behaviour as LaunchPerformLogout: starts logout asynchronously and returns immediately.
 */
internal class LaunchPerformLogoutAgain(private val context: DashboardPresenter) : () -> Unit {
    override fun invoke() {
        context.launch {
            context.performLogout()
        }
    }
}
