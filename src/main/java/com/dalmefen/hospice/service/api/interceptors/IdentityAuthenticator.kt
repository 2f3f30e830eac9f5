/*
 * Builds the retry request that OkHttp asks for when a response demands authentication.
 * authenticate is synchronized, so only one call runs at a time. It reuses the current access
 * token when a refresh is already running or no refresh is needed. Otherwise it blocks on
 * refreshAuthState and then reads the new token. generateRequest rebuilds the failed request with
 * account and time-zone headers.
 */
package com.dalmefen.hospice.service.api.interceptors

import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.auth.IAuthHelper
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IdentityAuthenticator : Authenticator, KoinComponent {

  private val authHelper: IAuthHelper by inject()

  @Synchronized
  override fun authenticate(route: Route?, response: Response): Request? {
    if (authHelper.isRefreshingAuthState()) {
      // While another refresh runs, the retry carries the current token.
      return generateRequest(response, authToken)
    }

    if (authHelper.isRefreshTokenRequired()) {
      // runBlocking holds this OkHttp thread until the refresh finishes, and the @Synchronized
      // lock holds every other authenticate call too.
      return runBlocking {
        try {
          authHelper.refreshAuthState()
        } catch (e: Exception) {
          e.printStackTrace()
          // A failed refresh returns null so OkHttp gives up instead of retrying.
          return@runBlocking null
        }

        try {
          return@runBlocking generateRequest(response, authToken)
        } catch (e: Exception) {
          e.printStackTrace()
          return@runBlocking generateRequest(response, null)
        }
      }
    }

    return generateRequest(response, authToken)
  }

  private val authToken: String?
    get() {
      // Any failure from getAuthState is printed and gives null instead of propagating.
      var token: String? = null
      try {
        token = authHelper.getAuthState().accessToken
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return token
    }

  private fun generateRequest(response: Response, token: String?): Request {
    val builder = response.request.newBuilder()
      .header("X-Account-Id", SessionUtil.agencyId)
      .header("X-Time-Zone", TimeZone.getDefault().getID())
    // This reads the response's headers, not the failed request's. When they lack Authorization,
    // header() replaces any value the request carried, and a null token gives "Bearer null".
    if (response.header("Authorization") == null) {
      builder.header("Authorization", String.format("Bearer %s", token))
    }
    return builder.build()
  }
}
