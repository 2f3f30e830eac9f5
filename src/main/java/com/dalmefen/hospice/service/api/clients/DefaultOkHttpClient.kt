/*
 * Builds the OkHttp client for calls that go only through DefaultInterceptor, once at
 * construction. Reads and writes are limited to 30 seconds each, under a two-minute cap on the
 * whole call.
 */
package com.dalmefen.hospice.service.api.clients

import com.dalmefen.hospice.service.api.IOkHttpClient
import com.dalmefen.hospice.service.api.interceptors.DefaultInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultOkHttpClient : IOkHttpClient, KoinComponent {
    private lateinit var mOkHttpClient: OkHttpClient

    private val defaultInterceptor: DefaultInterceptor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DefaultInterceptor>()
    }
    private val stethoInterceptor: StethoInterceptor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get<StethoInterceptor>()
    }

    /**
     * This block follows the lazy declarations so the delegates exist when buildOkHttpClient
     * resolves DefaultInterceptor. The Koin definition must already be registered when the class
     * is constructed.
     */
    init {
        buildOkHttpClient()
    }

    override fun buildOkHttpClient() {

        mOkHttpClient = OkHttpClient.Builder()
            .addInterceptor(defaultInterceptor)
            .callTimeout(2L, TimeUnit.MINUTES)
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
    }

    override fun provideOkHttpClient() = mOkHttpClient
}
