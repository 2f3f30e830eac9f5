package com.dalmefen.hospice.screen.dashboard

/**
 * Suspends until handleWhenDatabaseIsInitialized returns, so it must run inside a coroutine.
 */
private suspend fun DashboardPresenter.onCreatedBlock1() {
    handleWhenDatabaseIsInitialized()
}
