/*
 * Builds the OkHttp client for logout requests once at construction. LogoutInterceptor runs as an
 * application interceptor. StethoInterceptor runs as a network interceptor, so it sees each
 * request as sent on the wire, after the application interceptors.
 */
package com.dalmefen.hospice.service.api.clients

import com.dalmefen.hospice.service.api.IOkHttpClient
import com.dalmefen.hospice.service.api.interceptors.LogoutInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class LogoutOkHttpClient : IOkHttpClient, KoinComponent {

    private lateinit var mOkHttpClient: OkHttpClient

    private val logoutInterceptor: LogoutInterceptor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LogoutInterceptor>()
    }
    private val stethoInterceptor: StethoInterceptor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get<StethoInterceptor>()
    }

    init {
        buildOkHttpClient()
    }

    /**
     * Calling this again replaces mOkHttpClient, but the lazy delegates return the same
     * Koin-resolved interceptors. Clients already handed out by provideOkHttpClient keep their old
     * configuration.
     */
    override fun buildOkHttpClient() {
        val mLoggingInterceptor = HttpLoggingInterceptor()
        mLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        mOkHttpClient = OkHttpClient.Builder()
            .callTimeout(2L, TimeUnit.MINUTES)
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(logoutInterceptor)
            .addNetworkInterceptor(stethoInterceptor)
            .build()
    }

    override fun provideOkHttpClient() = mOkHttpClient
}
