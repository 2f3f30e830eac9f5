/*
 * Builds browser intents that send login and logout through
 * HospiceAuthorizationManagementActivity. prepareHospiceRequestIntent reads the browser
 * AuthorizationService picked, turns the request into the authorization URI or the toLogoutUri
 * address, and targets that browser's package. The get...Intent functions add a requestType extra
 * and wrap that intent, with the service's private context, in a start-for-result intent; their
 * single-argument overloads first supply a default custom-tabs intent.
 */
package com.dalmefen.hospice.service.extension

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.dalmefen.hospice.appauth.HospiceAuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.internal.UriUtil

/**
 * The authorization endpoint is reused as the logout address: with extra parameters {a=b} and
 * redirect uri R the result is endpoint?a=b&post_logout_redirect_uri=R, plus state when the
 * request has one.
 */
fun AuthorizationRequest.toLogoutUri(): Uri = configuration.authorizationEndpoint
    .buildUpon()
    .apply {
        additionalParameters.forEach { (key, value) ->
            appendQueryParameter(key, value)
        }

        appendQueryParameter(PARAM_LOGOUT_REDIRECT_URI, redirectUri.toString())
        UriUtil.appendQueryParameterIfNotNull(this, EXTENSION_PARAM_STATE, state)
    }
    .build()

fun AuthorizationService.prepareHospiceRequestIntent(
    request: AuthorizationRequest,
    customTabsIntent: CustomTabsIntent,
    isLogoutRequest: Boolean = false
): Intent {
    // The selected browser is private in AuthorizationService, so it is read via reflection
    val browserField = this.javaClass
        .getDeclaredField(PRIVATE_DECLARED_FIELD_BROWSER)
        .apply {
            // Needed because the field is private; getDeclaredField throws NoSuchFieldException if
            // the class has no field of that name.
            isAccessible = true
        }

    // A null browser is reported as ActivityNotFoundException, so no intent is returned without a
    // target package.
    return (browserField[this] as BrowserDescriptor?)
        ?.let { browser ->
            val uri = if (isLogoutRequest) {
                request.toLogoutUri()
            } else {
                request.toUri()
            }

            val intent = if (browser.useCustomTab) {
                customTabsIntent.intent
            } else {
                Intent(Intent.ACTION_VIEW)
            }

            // This changes the custom-tabs intent in place and pins it to the chosen browser
            // package.
            intent.apply {
                setPackage(browser.packageName)
                data = uri
            }
        }
        ?: throw ActivityNotFoundException()
}

fun AuthorizationService.getLogoutRequestIntent(
    request: AuthorizationRequest,
    customTabsIntent: CustomTabsIntent
): Intent {
    // Passing true selects the toLogoutUri address, and the extra marks the inner intent as a
    // logout.
    val intent = prepareHospiceRequestIntent(request, customTabsIntent, true).apply {
        putExtra("requestType", "logoutRequest")
    }

    val contextField = this.javaClass
        .getDeclaredField(PRIVATE_DECLARED_FIELD_CONTEXT)
        .apply {
            isAccessible = true
        }

    // The private context is needed to build the wrapping intent; a null context is also reported
    // as ActivityNotFoundException.
    return (contextField.get(this) as Context?)
        ?.let { context ->
            HospiceAuthorizationManagementActivity.createStartForResultIntent(
                context,
                request,
                intent
            )
        } ?: throw ActivityNotFoundException()
}

fun AuthorizationService.getHospiceAuthorizationRequestIntent(
    request: AuthorizationRequest,
    customTabsIntent: CustomTabsIntent
): Intent {
    // Same steps as the logout path, but with the normal authorization URI and a loginRequest
    // marker.
    val intent = prepareHospiceRequestIntent(request, customTabsIntent).apply {
        putExtra("requestType", "loginRequest")
    }

    val contextField = this.javaClass
        .getDeclaredField(PRIVATE_DECLARED_FIELD_CONTEXT)
        .apply {
            isAccessible = true
        }

    return (contextField.get(this) as Context?)
        ?.let { context ->
            HospiceAuthorizationManagementActivity.createStartForResultIntent(
                context,
                request,
                intent
            )
        } ?: throw ActivityNotFoundException()
}

fun AuthorizationService.getLogoutRequestIntent(request: AuthorizationRequest): Intent {
    // AuthorizationService creates a default custom-tabs builder, so callers need not supply one.
    val builder = createCustomTabsIntentBuilder()

    return getLogoutRequestIntent(
        request,
        builder.build()
    )
}

fun AuthorizationService.getHospiceAuthorizationRequestIntent(request: AuthorizationRequest): Intent {
    val builder = createCustomTabsIntentBuilder()

    return getHospiceAuthorizationRequestIntent(
        request,
        builder.build()
    )
}

/**
 * Field names in AuthorizationService read by reflection; if a name is not found, every lookup
 * above throws.
 */
private const val PRIVATE_DECLARED_FIELD_BROWSER = "mBrowser"

private const val PRIVATE_DECLARED_FIELD_CONTEXT = "mContext"

private const val PARAM_LOGOUT_REDIRECT_URI = "post_logout_redirect_uri"

private const val EXTENSION_PARAM_STATE = "state"
