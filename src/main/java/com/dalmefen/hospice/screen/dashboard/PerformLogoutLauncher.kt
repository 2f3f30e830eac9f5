/*
 * Invoking this launches performLogout on the presenter as fire-and-forget work and does not wait
 * for it to complete.
 */
package com.dalmefen.hospice.screen.dashboard

import kotlinx.coroutines.launch

internal class PerformLogoutLauncher(private val context: DashboardPresenter) : () -> Unit {
    override fun invoke() {
        context.launch {
            context.performLogout()
        }
    }
}
