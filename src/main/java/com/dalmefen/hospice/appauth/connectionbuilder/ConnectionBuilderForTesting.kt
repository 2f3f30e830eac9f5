package com.dalmefen.hospice.appauth.connectionbuilder

import android.net.Uri
import net.openid.appauth.connectivity.ConnectionBuilder
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The connection builder of the "omega" (testing) build: unlike AppAuth's DefaultConnectionBuilder
 * it also opens plain http:// endpoints, so an identity server running locally can be used.
 * https:// connections keep the platform's certificate checks.
 */
class ConnectionBuilderForTesting private constructor() : ConnectionBuilder {

    override fun openConnection(uri: Uri): HttpURLConnection {
        require(uri.scheme == HTTP || uri.scheme == HTTPS) { "only http and https connections are permitted" }
        val connection = URL(uri.toString()).openConnection() as HttpURLConnection
        connection.connectTimeout = CONNECTION_TIMEOUT_MS
        connection.readTimeout = READ_TIMEOUT_MS
        connection.instanceFollowRedirects = false
        return connection
    }

    companion object {
        @JvmField
        val INSTANCE = ConnectionBuilderForTesting()

        private const val HTTP = "http"
        private const val HTTPS = "https"
        private val CONNECTION_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15).toInt()
        private val READ_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10).toInt()
    }
}
