package com.dalmefen.hospice.screen.dashboard

/**
 * This is an open interface, so a when over failures must handle cases beyond these two.
 */
sealed interface LogoutFailedState {
    object UnableToLogout : LogoutFailedState
    object NoInternet: LogoutFailedState
}
