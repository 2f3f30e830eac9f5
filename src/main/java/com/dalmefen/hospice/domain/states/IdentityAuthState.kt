/*
 * Authentication outcomes: an Intent still to dispatch, or a logged-in state.
 */
package com.dalmefen.hospice.domain.states

import android.content.Intent

sealed interface IdentityAuthState {
    data class DispatchIntent(val intent: Intent) : IdentityAuthState
    object LoggedIn : IdentityAuthState
}
