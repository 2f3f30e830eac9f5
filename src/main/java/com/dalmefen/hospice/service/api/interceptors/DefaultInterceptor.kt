/*
 * Adds headers to each outgoing request that passes a connectivity check, then logs and checks the
 * response through HTTPErrorHandler. intercept first asks networkStatus whether the device is
 * connected, then copies the request, makes its Authorization header carry the "Bearer " prefix
 * and adds X-Time-Zone before proceeding. Timeouts and connectivity failures are logged against
 * the original request and then rethrown unchanged.
 */
package com.dalmefen.hospice.service.api.interceptors

import com.dalmefen.hospice.service.api.HTTPErrorHandler
import com.dalmefen.hospice.util.exceptions.NoConnectivityException
import com.dalmefen.hospice.util.net.INetworkStatus
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultInterceptor : Interceptor, KoinComponent {

    private val networkStatus: INetworkStatus by inject()
    private val httpErrorHandler: HTTPErrorHandler by inject()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        try {
            // Throwing before chain.proceed means no network call is attempted offline; the catch
            // below logs this case.
            if (networkStatus.isConnected().not()) {
                throw NoConnectivityException()
            }

            val builder = original.newBuilder()
            fixAuthorizationToken(builder, original)
            // addHeader appends rather than replaces, so an X-Time-Zone the request already had is
            // kept next to this one.
            builder.addHeader("X-Time-Zone", TimeZone.getDefault().getID())
            val response = chain.proceed(builder.build())
            // Logging comes before the status check, so the response is recorded even when
            // throwExceptionOnCode throws.
            httpErrorHandler.crashlyticsLogApiError(chain, response)
            httpErrorHandler.throwExceptionOnCode(response)
            return response
        } catch (socketTimeOut: SocketTimeoutException) {
            httpErrorHandler.crashlyticsLogFailedApiRequest(original, socketTimeOut)
            throw socketTimeOut
        } catch (noConnectivity: NoConnectivityException) {
            httpErrorHandler.crashlyticsLogFailedApiRequest(original, noConnectivity)
            throw noConnectivity
        }
    }

    // Makes sure an existing Authorization header carries the "Bearer " prefix
    private fun fixAuthorizationToken(builder: Request.Builder, original: Request) {
        // Example: "abc" becomes "Bearer abc" and "Bearer abc" stays as it is; with no header the
        // builder is left untouched.
        val token = original.headers.get("Authorization")
        token?.let {
            var authToken = it.takeIf { authToken ->
                authToken.startsWith("Bearer ")
            }
            if (authToken == null) {
                authToken = String.format("Bearer %s", token)
            }
            // header() replaces every existing Authorization value, so the request ends up with
            // exactly one.
            builder.header("Authorization", authToken)
        }
    }
}
