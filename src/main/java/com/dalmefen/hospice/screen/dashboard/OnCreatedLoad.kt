/*
 * Runs the profile fetch, configuration fetch and permission load concurrently in the given scope
 * and suspends until all three finish; awaitAll throws if any of them fails.
 */
package com.dalmefen.hospice.screen.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun DashboardPresenter.onCreatedLoad(scope: CoroutineScope) {
    arrayListOf(
        scope.async { fetchUserProfileAndNotify() },
        scope.async { fetchConfiguration() },
        scope.async { loadPermissions() },
    ).awaitAll()
}
