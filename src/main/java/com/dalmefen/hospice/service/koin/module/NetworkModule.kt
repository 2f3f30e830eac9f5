/*
 * Registers the app's networking objects as Koin singletons: OkHttp client wrappers, interceptors,
 * an authenticator, an HTTP error handler, a Retrofit provider and an AppAuth
 * AuthorizationService. Most provider functions below just call a no-argument constructor. The two
 * that take parameters get their inputs from Koin get() calls, so those types must be resolvable
 * in the same Koin graph when first requested.
 */
package com.dalmefen.hospice.service.koin.module

import android.content.Context
import com.dalmefen.hospice.appauth.connectionbuilder.ConnectionBuilderFactory
import com.dalmefen.hospice.service.api.DefaultHTTPErrorHandler
import com.dalmefen.hospice.service.api.HTTPErrorHandler
import com.dalmefen.hospice.service.api.HospiceRetrofit
import com.dalmefen.hospice.service.api.OkHttpClientFactory
import com.dalmefen.hospice.service.api.RetrofitProvider
import com.dalmefen.hospice.service.api.clients.AuthenticatedOkHttpClient
import com.dalmefen.hospice.service.api.clients.DefaultOkHttpClient
import com.dalmefen.hospice.service.api.clients.LogoutOkHttpClient
import com.dalmefen.hospice.service.api.interceptors.AuthenticatedInterceptor
import com.dalmefen.hospice.service.api.interceptors.DefaultInterceptor
import com.dalmefen.hospice.service.api.interceptors.IdentityAuthenticator
import com.dalmefen.hospice.service.api.interceptors.LogoutInterceptor
import com.dalmefen.hospice.service.api.interceptors.ReleaseVersionInterceptor
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.util.coroutines.AppDispatchers
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.facebook.stetho.okhttp3.StethoInterceptor
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

val NetworkModule = module {
    single { provideStethoInterceptor() }
    single { provideConnectionBuilderFactory() }
    // get() resolves the ConnectionBuilderFactory single declared just above; androidContext()
    // only works if Koin was started with an Android context.
    single { provideAuthorizationService(androidContext(), get()) }
    single { provideDefaultOkHttpClient() }
    single { provideAuthenticatedOkHttpClient() }
    single { provideLogoutOkHttpClient() }
    single { provideOkHttpClientFactory() }
    // Koin keys this single by the provider's declared return type, RetrofitProvider, so a request
    // for HospiceRetrofit itself will not match it.
    single { provideRetrofitProvider() }
    // The two get() calls resolve IPreferencesStore and IHospiceDatabase by parameter type;
    // neither is declared in this module.
    single { provideReleaseVersionInterceptor(get(), get()) }
    // bind lets this one instance be resolved both as DefaultHTTPErrorHandler and as
    // HTTPErrorHandler.
    single { DefaultHTTPErrorHandler() } bind HTTPErrorHandler::class
    single { AuthenticatedInterceptor() }
    single { DefaultInterceptor() }
    single { LogoutInterceptor() }
    single { IdentityAuthenticator() }
}

/**
 * Declared as IAppDispatchers so callers depend on the interface rather than on AppDispatchers.
 */
fun provideAppDispatcher() : IAppDispatchers = AppDispatchers()

fun provideAuthorizationService(mContext: Context, connectionBuilderFactory: ConnectionBuilderFactory): AuthorizationService {
    // The "release" key is fixed here, so the same connection builder is requested whatever the
    // build type.
    val connectionBuilder = connectionBuilderFactory.getConnectionBuilder("release")
    val builder = AppAuthConfiguration.Builder()
    builder.setConnectionBuilder(connectionBuilder)
    // The configuration sets only the connection builder; other AppAuth settings keep the
    // builder's defaults.
    return AuthorizationService(mContext, builder.build())
}

fun provideStethoInterceptor(): StethoInterceptor {
    return StethoInterceptor()
}

fun provideDefaultOkHttpClient(): DefaultOkHttpClient {
    return DefaultOkHttpClient()
}

fun provideAuthenticatedOkHttpClient(): AuthenticatedOkHttpClient {
    return AuthenticatedOkHttpClient()
}

fun provideLogoutOkHttpClient(): LogoutOkHttpClient {
    return LogoutOkHttpClient()
}


fun provideOkHttpClientFactory(): OkHttpClientFactory {
    return OkHttpClientFactory()
}

fun provideRetrofitProvider(): RetrofitProvider {
    return HospiceRetrofit()
}

fun provideReleaseVersionInterceptor(preferences: IPreferencesStore, hospiceDatabase: IHospiceDatabase): ReleaseVersionInterceptor {
    return ReleaseVersionInterceptor(preferences, hospiceDatabase)
}

fun provideConnectionBuilderFactory(): ConnectionBuilderFactory {
    return ConnectionBuilderFactory()
}
