package com.dalmefen.hospice.screen.dashboard

/**
 * A sealed interface, so a when over failures needs only these two cases.
 */
sealed interface LogoutFailedState {
    object UnableToLogout : LogoutFailedState
    object NoInternet: LogoutFailedState
}
