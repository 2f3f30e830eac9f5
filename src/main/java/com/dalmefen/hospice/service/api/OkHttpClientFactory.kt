/*
 * Maps each OkHttpClientType to one of three injected IOkHttpClient wrappers and returns that
 * wrapper's client. HospiceRetrofit calls this for every Retrofit it builds. Koin resolves the
 * wrappers lazily, so a wrapper only needs a binding once its type is requested.
 */
package com.dalmefen.hospice.service.api

import com.dalmefen.hospice.service.api.clients.AuthenticatedOkHttpClient
import com.dalmefen.hospice.service.api.clients.DefaultOkHttpClient
import com.dalmefen.hospice.service.api.clients.LogoutOkHttpClient

import okhttp3.OkHttpClient

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**Gives the proper OkHttpClient based on the type of Client it needs to provide.**/
class OkHttpClientFactory : KoinComponent {

    private val defaultOkHttpClient: DefaultOkHttpClient by inject()
    private val authenticatedOkHttpClient: AuthenticatedOkHttpClient by inject()
    private val logoutOkHttpClient: LogoutOkHttpClient by inject()

    fun provideOkHttpClientByType(type: OkHttpClientType): OkHttpClient {
        // The when is exhaustive over the sealed OkHttpClientType, so adding a new type fails
        // compilation until it gets a branch here.
        val okHttpClient: IOkHttpClient = when (type){
            OkHttpClientType.Default -> defaultOkHttpClient
            OkHttpClientType.Logout -> logoutOkHttpClient
            OkHttpClientType.Authenticated ->  authenticatedOkHttpClient
        }
        return okHttpClient.provideOkHttpClient()
    }

}
