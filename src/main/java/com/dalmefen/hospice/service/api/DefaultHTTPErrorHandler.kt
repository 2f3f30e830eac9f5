/*
 * Reports failed HTTP exchanges to Crashlytics and turns selected status codes into typed
 * exceptions. The two logging methods ignore null input and pass the rest to ApiErrorLogger. They
 * catch anything that logger throws, so logging cannot break the network call.
 * throwExceptionOnCode throws only for 400, 401, 403, 404 and 500. For 400 it first pulls a
 * readable message out of the JSON error body through getErrorBody.
 */
package com.dalmefen.hospice.service.api

import android.util.Log

import com.dalmefen.hospice.model.exceptions.BadRequestException
import com.dalmefen.hospice.model.exceptions.InternalServerErrorException
import com.dalmefen.hospice.model.exceptions.PageNotFoundException
import com.dalmefen.hospice.util.exceptions.AuthenticationException
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.hospice.util.logging.ApiErrorLogger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DefaultHTTPErrorHandler : HTTPErrorHandler {
    override fun crashlyticsLogApiError(chain: Interceptor.Chain?, response: Response?) {
        // Null arguments and successful responses (codes 200 to 299) are ignored, so only error
        // responses reach the logger.
        if (chain == null || response == null || response.isSuccessful) return
        try {
            ApiErrorLogger.crashlyticsLogApiErrorResponse(chain.request(), response)
        } catch (e: Exception) {
            // A failure inside the logger is recorded as a Crashlytics exception rather than
            // rethrown, so the caller's request flow goes on.
            Log.wtf(
                "ApiErrorLogger", "Unexpected exception while logging HTTP error"
            )
            FirebaseCrashlyticsUtil.logCrashlyticsException(e)
        }
    }

    override fun crashlyticsLogFailedApiRequest(request: Request?, error: IOException?) {
        // A failed request is logged only when both the request and its IOException are present.
        if (request == null || error == null) return
        try {
            ApiErrorLogger.crashlyticsLogFailedApiRequest(request, error)
        } catch (e: Exception) {
            Log.wtf(
                "ApiErrorLogger", "Unexpected exception while logging API error"
            )
            FirebaseCrashlyticsUtil.logCrashlyticsException(e)
        }
    }

    override fun throwExceptionOnCode(response: Response) {
        // Codes not listed, such as 409 or 502, return normally without throwing, so callers get
        // no exception for them from this method.
        when (response.code) {
            400 -> throw BadRequestException(getErrorBody(response))
            401, 403 -> throw AuthenticationException("Not Authenticated")
            404 -> throw PageNotFoundException()
            500 -> throw InternalServerErrorException()
        }
    }

    private fun getErrorBody(response: Response): String? {
        try {
            // string() consumes the body stream, so the body can be read only once. A missing or
            // empty body returns null before any parsing.
            val errorMessage = response.body?.string()?.takeIf { it.isNotEmpty() } ?: return null
            val element: JsonElement = Gson().fromJson(errorMessage, JsonElement::class.java)
            return when {
                // Keys are checked in the order errors, then warnings, then a top-level message.
                // With errors holding the messages "A" and "B", the fold gives "A", newline, "B",
                // newline. A single entry gives just "A" with no newline.
                element.asJsonObject.has("errors") -> {
                    val array = element.asJsonObject["errors"].asJsonArray
                    var error = array[0].asJsonObject["message"].asString
                    if (array.size() > 1) {
                        error = array.fold(StringBuilder()) { builder, jsonElement ->
                            builder.append("${jsonElement.asJsonObject["message"].asString}\n")
                        }.toString()
                    }
                    error
                }
                element.asJsonObject.has("warnings") -> {
                    val array = element.asJsonObject["warnings"].asJsonArray
                    // Only the first warning's message is returned, and any later warnings are
                    // dropped.
                    array[0].asJsonObject["message"].asString
                }
                else -> element.asJsonObject["message"].asString
            }
        } catch (e: JsonSyntaxException) {
            //Catch exception for when the error response is not JSON
        } catch (e: IllegalStateException) {
            //Catch exception for when the JSON is not an object or a value has the wrong type
        } catch (e: NullPointerException) {
            //Catch exception for when an expected key is missing
        } catch (e: IndexOutOfBoundsException) {
            //Catch exception for when an errors or warnings array is empty
        }
        // This line is reached after any of the caught parse failures, so the BadRequestException
        // then carries a null message.
        return null
    }
}
