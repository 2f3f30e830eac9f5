/*
 * Contract for turning HTTP error statuses into exceptions and for reporting unsuccessful
 * responses and failed requests.
 */
package com.dalmefen.hospice.service.api

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

interface HTTPErrorHandler {
    fun throwExceptionOnCode(response: Response)
    fun crashlyticsLogApiError(chain: Interceptor.Chain?, response: Response?)
    fun crashlyticsLogFailedApiRequest(request: Request?, error: IOException?)
}
