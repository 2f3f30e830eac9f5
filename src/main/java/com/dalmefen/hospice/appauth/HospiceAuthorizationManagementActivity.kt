package com.dalmefen.hospice.appauth

import android.content.Context
import android.content.Intent
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationManagementRequest

/**
 * The app's entry to AppAuth's authorization management: it starts the browser intent of a login
 * or logout request and reports the result to the caller. The flow itself is AppAuth's
 * AuthorizationManagementActivity, which AppAuth's RedirectUriReceiverActivity hands the redirect
 * back to, so the start intent targets that activity.
 */
class HospiceAuthorizationManagementActivity : AuthorizationManagementActivity() {

    companion object {

        /**
         * The intent to start for a result: [authIntent] (the browser intent, carrying the
         * "requestType" extra) is started for [request], and the activity result holds the
         * authorization response or the error.
         */
        fun createStartForResultIntent(
            context: Context,
            request: AuthorizationManagementRequest,
            authIntent: Intent
        ): Intent = AuthorizationManagementActivity.createStartForResultIntent(context, request, authIntent)
    }
}
