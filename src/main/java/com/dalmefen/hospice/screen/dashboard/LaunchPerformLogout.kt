/*
 * Starts performLogout in a new coroutine on the presenter's scope and returns without waiting for
 * it to finish.
 */
package com.dalmefen.hospice.screen.dashboard

import kotlinx.coroutines.launch

internal class LaunchPerformLogout(private val context: DashboardPresenter) : () -> Unit {
    override fun invoke() {
        context.launch {
            context.performLogout()
        }
    }
}
