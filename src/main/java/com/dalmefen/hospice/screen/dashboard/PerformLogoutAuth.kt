/*
 * Passes Unit to the logout use case, whose input type is Unit.
 */
package com.dalmefen.hospice.screen.dashboard

internal suspend fun DashboardPresenter.performLogoutAuth() {
    logoutAuthUseCase.execute(Unit)
}
