/*
 * Builds the OkHttp client for authenticated calls once, when the object is constructed. Koin
 * supplies the interceptors and the authenticator lazily, on first access inside
 * buildOkHttpClient. provideOkHttpClient then returns whichever client the latest build produced.
 */
package com.dalmefen.hospice.service.api.clients

import com.dalmefen.hospice.service.api.IOkHttpClient
import com.dalmefen.hospice.service.api.interceptors.AuthenticatedInterceptor
import com.dalmefen.hospice.service.api.interceptors.IdentityAuthenticator
import com.dalmefen.hospice.service.api.interceptors.ReleaseVersionInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AuthenticatedOkHttpClient : IOkHttpClient, KoinComponent {
    private lateinit var mOkHttpClient: OkHttpClient

    private val authenticatedInterceptor: AuthenticatedInterceptor
            by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                get<AuthenticatedInterceptor>()
            }
    private val stethoInterceptor: StethoInterceptor
            by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                get<StethoInterceptor>()
            }
    private val releaseVersionInterceptor: ReleaseVersionInterceptor
            by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                get<ReleaseVersionInterceptor>()
            }
    private val authenticator: IdentityAuthenticator
            by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                get<IdentityAuthenticator>()
            }

    /**
     * This block sits after the lazy delegates because Kotlin runs initializers in declaration
     * order; placed above them, the build would reach unset delegates. It also assigns
     * mOkHttpClient before provideOkHttpClient can read it.
     */
    init {
        buildOkHttpClient()
    }

    override fun buildOkHttpClient() {
        mOkHttpClient = OkHttpClient.Builder()
            .apply {
                // This interceptor is added before releaseVersionInterceptor, so it sees each
                // request first. OkHttp consults the authenticator when a response challenges for
                // credentials, such as a 401.
                addInterceptor(authenticatedInterceptor)
                authenticator(authenticator)
            }
            .callTimeout(2L, TimeUnit.MINUTES)
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(releaseVersionInterceptor)
            .build()
    }

    override fun provideOkHttpClient() = mOkHttpClient
}
