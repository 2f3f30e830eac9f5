/*
 * Database initialization only suspends on handleWhenDatabaseIsInitialized from the presenter.
 */
package com.dalmefen.hospice.screen.dashboard

internal suspend fun DashboardPresenter.initializeDatabase() {
    handleWhenDatabaseIsInitialized()
}
