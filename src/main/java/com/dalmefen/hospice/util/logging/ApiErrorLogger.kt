/*
 * Reports failed or erroring OkHttp calls by writing request and response details to the debug log
 * and sending a typed exception to Crashlytics. Both public entry points first log the request,
 * and the response body where there is one. They then choose an exception class by HTTP status
 * range or by the kind of IOException. Exception messages are built with generifyHttpUrl, so URLs
 * that differ only in numeric or GUID ids produce the same message.
 */
package com.dalmefen.hospice.util.logging

import android.util.Log
import com.dalmefen.hospice.util.exceptions.ApiRequestException
import com.dalmefen.hospice.util.exceptions.ApiRequestTimeOutException
import com.dalmefen.hospice.util.exceptions.ClientApiRequestException
import com.dalmefen.hospice.util.exceptions.NoConnectivityException
import com.dalmefen.hospice.util.exceptions.OfflineApiRequestException
import com.dalmefen.hospice.util.exceptions.ServerApiRequestException
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.regex.Pattern

object ApiErrorLogger {

    /**
     * The pattern is anchored only at the start and is used with find(), so a segment that merely
     * begins with lowercase GUID text counts as an id. Uppercase hex does not match.
     */
    private val GUID_PATTERN = Pattern.compile("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")
    /**
     * As with GUIDs, a segment such as "12abc" counts as numeric because only its leading digits
     * are matched.
     */
    private val NUMBER_PATTERN = Pattern.compile("^[0-9]+")
    /**
     * Header names are lowercased before the lookup, and the values of matching headers are masked
     * in the log.
     */
    private val REDACTED_HEADERS = setOf("authorization", "proxy-authorization", "cookie", "set-cookie")

    /**
     * Incoming ApiRequest and ApiResponse are logged, and for API requests that resulted in 4xx and
     * 5xx error responses an exception describing the request is sent to Crashlytics
     */
    fun crashlyticsLogApiErrorResponse(request: Request?, response: Response?) {
        if (request == null || response == null)
            return

        var exceptionMessage: String
        with(response) {
            val httpResponseCode = code
            val httpRequestMethod = request.method
            val httpRequestUrl = generifyHttpUrl(request.url)
            // A 404 for GET /api/v1/patients/17 gives "[404] GET /api/v1/patients/{<3>}".
            exceptionMessage = String.format(
                Locale.US, "[%d] %s %s", httpResponseCode, httpRequestMethod, httpRequestUrl
            )
        }

        crashlyticsLogApiRequest(request)
        crashlyticsLogApiResponse(response)

        // Other codes, such as 2xx or 3xx, are still logged but raise no exception.
        when (response.code) {
            in 400..499 ->
                FirebaseCrashlyticsUtil.logCrashlyticsException(ClientApiRequestException(exceptionMessage))

            in 500..599 ->
                FirebaseCrashlyticsUtil.logCrashlyticsException(ServerApiRequestException(exceptionMessage))
        }
    }

    /**
     * Incoming ApiRequest and failure are logged and an exception describing the failed request
     * is sent to Crashlytics
     */
    fun crashlyticsLogFailedApiRequest(request: Request?, ex: IOException?) {
        if (request == null || ex == null)
            return

        // This logs at error level whether or not debug logging is enabled for the tag.
        Log.e("ApiFailure", String.format(Locale.US, "%s:%s", ex.javaClass.name, ex.message))

        crashlyticsLogApiRequest(request)

        val exceptionMessage = generifyHttpUrl(request.url)
        // Any IOException other than these two kinds is reported as a plain ApiRequestException.
        when (ex) {
            is SocketTimeoutException -> {
                FirebaseCrashlyticsUtil.logCrashlyticsException(ApiRequestTimeOutException(exceptionMessage))
            }
            is NoConnectivityException -> {
                FirebaseCrashlyticsUtil.logCrashlyticsException(OfflineApiRequestException(exceptionMessage))
            }
            else -> FirebaseCrashlyticsUtil.logCrashlyticsException(ApiRequestException(exceptionMessage))
        }
    }

    private fun crashlyticsLogApiResponse(response: Response?) {
        if (response == null)
            return

        // A body that fails to read is logged as an empty string.
        val respBody = extractResponseBody(response) ?: ""

        logDebug("ResponseBody:", respBody)
    }

    private fun logDebug(tag: String, message: String) {
        // By default Android only enables tags from INFO upward, so these lines print only when a
        // tag's level has been lowered.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message)
        }
    }

    private fun crashlyticsLogApiRequest(request: Request?) {
        if (request == null)
            return

        val method = request.method
        val url = request.url.toString()
        val headers = extractRequestHeaders(request)
        val payload = extractRequestPayload(request.body)
        val urlMessage = String.format(Locale.US, "%s %s", method, url)

        logDebug("Url:", urlMessage)
        logDebug("RequestHeaders:", headers)
        logDebug("Payload:", payload ?: "")
    }

    private fun extractRequestPayload(body: RequestBody?): String? {
        return if (body == null) {
            ""
        } else {
            var payload: String? = null
            try {
                val buffer = Buffer()
                // The body is copied into a fresh Buffer. Any failure leaves payload null, which
                // the caller logs as "".
                body.writeTo(buffer)
                payload = buffer.readUtf8()
            } catch (ignored: Exception) {
            }
            payload
        }
    }

    private fun extractResponseBody(response: Response?): String? {
        return if (response == null) {
            ""
        } else {
            var requestBody: String? = null
            try {
                // peekBody copies up to Int.MAX_VALUE bytes without consuming the response, so the
                // caller can still read the body. It stays null on failure.
                requestBody = response.peekBody(Integer.MAX_VALUE.toLong()).string()
            } catch (ignored: Exception) {
            }
            requestBody
        }
    }

    private fun extractRequestHeaders(request: Request?): String {
        val headers = request?.headers ?: return ""
        // This produces one "name: value\n" line per header, joined with no separator.
        return headers.joinToString("") { (name, value) ->
            val shownValue = if (name.lowercase(Locale.US) in REDACTED_HEADERS) "██" else value
            "$name: $shownValue\n"
        }

    }

    private fun isGuid(str: String?): Boolean {
        return str.isNullOrEmpty().not() && GUID_PATTERN.matcher(str).find()
    }

    private fun isNumber(str: String?): Boolean {
        return str.isNullOrEmpty().not() && NUMBER_PATTERN.matcher(str).find()
    }

    /**
     * Takes a specified url, detects the id-like values in the url and swaps them out for
     * a standard replacement value.
     *
     * The primary purpose of this is to generify the URL by removing any row ids from the
     * URL, so that it can be used as a grouping for error reporting. Each replacement token
     * holds the position of the path segment it replaced.
     *
     * i.e.
     * /api/v1/patients/addresses/84d40dc9-d9d1-4edb-b2dd-426d605da865/
     * => /api/v1/patients/addresses/{<4>}/
     *
     * For every url segment that is numeric or a guid a tokenized value will be created
     */
    fun generifyHttpUrl(httpUrl: HttpUrl?): String {
        if (httpUrl == null)
            return ""

        // Encoded segments are used, so percent escapes stay as they are, and scheme, host and
        // query are left out of the result. For a path "/a/" the segments are "a" and "", so the
        // builder makes "/a//" and trimming gives "/a/".
        val pathSegments = httpUrl.encodedPathSegments
        if (pathSegments.isEmpty())
            // With no segments the full URL is returned instead.
            return httpUrl.toString()

        val generifiedUrl = StringBuilder()
        generifiedUrl.append("/")
        val pathSegmentsSize = pathSegments.size
        for (i in 0 until pathSegmentsSize) {
            val pathSegment = pathSegments[i]
            val processedPathSegment = if (isDynamicUrlPathSegment(pathSegment)) {
                // The token holds the zero-based index of the segment it replaces.
                String.format(Locale.US, "{<%d>}", i)
            } else {
                pathSegment
            }

            generifiedUrl.append(processedPathSegment)
            generifiedUrl.append("/")
        }

        // Remove trailing "/"
        generifiedUrl.deleteCharAt(generifiedUrl.length - 1)

        return generifiedUrl.toString()
    }

    private fun isDynamicUrlPathSegment(pathSegment: String?): Boolean {
        return pathSegment.isNullOrEmpty().not() && (isNumber(pathSegment) || isGuid(pathSegment))
    }
}
