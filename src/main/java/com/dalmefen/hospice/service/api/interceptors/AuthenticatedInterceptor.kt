/*
 * Runs on each outgoing OkHttp call. It refuses the request when the device is offline, adds
 * bearer, account and time-zone headers, and sends the request. It then lets the error handler log
 * the response and possibly throw for its status code. Timeouts and offline failures are logged
 * before they are rethrown; any other exception passes through without this logging.
 */
package com.dalmefen.hospice.service.api.interceptors

import com.dalmefen.hospice.service.api.HTTPErrorHandler
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.exceptions.AuthenticationException
import com.dalmefen.hospice.util.exceptions.NoConnectivityException
import com.dalmefen.hospice.util.net.INetworkStatus
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.TimeZone

class AuthenticatedInterceptor : Interceptor, KoinComponent {

	private val networkStatus: INetworkStatus by inject()
	private val authHelper: IAuthHelper by inject()
	private val httpErrorHandler: HTTPErrorHandler by inject()

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val request: Request = chain.request()
		try {
			// Fails before anything is sent, so an offline request never reaches the network.
			if (!networkStatus.isConnected()) {
				throw NoConnectivityException()
			}
			val builder = request.newBuilder()
			builder.generateHeader(request)
			request.let {
				val response = chain.proceed(builder.build())
				httpErrorHandler.crashlyticsLogApiError(chain, response)
				// This may throw based on the response code; otherwise the response is returned
				// unchanged.
				httpErrorHandler.throwExceptionOnCode(response)
				return response
			}
		} catch (ex: SocketTimeoutException) {
			httpErrorHandler.crashlyticsLogFailedApiRequest(request, ex)
			throw ex
		} catch (ex: NoConnectivityException) {
			httpErrorHandler.crashlyticsLogFailedApiRequest(request, ex)
			throw ex
		}
	}

	private fun Request.Builder.generateHeader(
		request: Request
	) {
		// When the token needs a refresh, no headers are added and the request is sent with its
		// original headers.
		if (!authHelper.isTokenNeedsRefresh()) {
			header(
				"Authorization",
				request.headers["Authorization"]?.let {
					if (!it.startsWith("Bearer ")) {
						String.format("Bearer %s", it)
					} else {
						it
					}
				} ?: String.format(
					"Bearer %s",
					authHelper.getAuthState().accessToken ?: throw AuthenticationException("Not Authenticated")
				)
			)
				.header(
					"X-Account-Id",
					SessionUtil.agencyId
				)
				.header(
					"X-Time-Zone",
					TimeZone.getDefault().id
				)
		}
	}
}
