/*
 * Adds an X-Time-Zone header to each request that passes a connectivity check, and logs and checks
 * the response through HTTPErrorHandler. Unlike DefaultInterceptor, it leaves Authorization as it
 * is. Timeout and connectivity errors are stored before they are rethrown, so the finally block
 * logs them against the original request.
 */
package com.dalmefen.hospice.service.api.interceptors

import com.dalmefen.hospice.service.api.HTTPErrorHandler
import com.dalmefen.hospice.util.exceptions.NoConnectivityException
import com.dalmefen.hospice.util.net.INetworkStatus
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LogoutInterceptor : Interceptor, KoinComponent {

  private val networkStatus: INetworkStatus by inject()
  private val httpErrorHandler: HTTPErrorHandler by inject()

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // Stays null on success and on any other exception, so the finally block logs only the two
    // caught failure types.
    var error: IOException? = null

    val original = chain.request()
    try {

      if (networkStatus.isConnected().not()) {
        throw NoConnectivityException()
      }

      // Request customization: add request headers
      val requestBuilder = original.newBuilder()
        .addHeader("X-Time-Zone", TimeZone.getDefault().getID())
      val request = requestBuilder.build()
      val response = chain.proceed(request)
      // Logging comes before throwExceptionOnCode, so the response is recorded even if that call
      // throws.
      httpErrorHandler.crashlyticsLogApiError(chain, response)
      httpErrorHandler.throwExceptionOnCode(response)
      return response
    } catch (socketTimeOut: SocketTimeoutException) {
      error = socketTimeOut
      throw error
    } catch (noConnectivity: NoConnectivityException) {
      error = noConnectivity
      throw error
    } finally {
      error?.let {
        httpErrorHandler.crashlyticsLogFailedApiRequest(original, it)
      }
    }
  }
}
