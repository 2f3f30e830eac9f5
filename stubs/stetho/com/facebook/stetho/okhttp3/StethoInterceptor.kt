// Stand-in for com.facebook.stetho:stetho-okhttp3 (StethoInterceptor), which is not served on Maven
// Central. Stetho reports each network exchange to an attached Chrome DevTools inspector; with no
// inspector here, this network interceptor carries the request on unchanged and keeps the last
// exchange's request line and status for whoever wants to look, so the client chains built with it
// behave as they do with the real one.
package com.facebook.stetho.okhttp3

import okhttp3.Interceptor
import okhttp3.Response

class StethoInterceptor : Interceptor {

    @Volatile
    var lastExchange: String? = null
        private set

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        lastExchange = "${request.method} ${request.url} -> ${response.code}"
        return response
    }
}
