/*
 * Builds Retrofit instances for three hosts: the main API, asset storage and identity. Each
 * provide method creates a new Retrofit with the same converter setup. It takes its OkHttpClient
 * from OkHttpClientFactory, so the client type argument decides which client carries the calls.
 */
package com.dalmefen.hospice.service.api

import com.google.gson.GsonBuilder

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

const val BASE_URL = "https://hospice.example"
const val ASSET_URL = "https://temp-hospice-asset-storage-api.example"
const val AUTH_URL = "https://identity.example/"

/**Provides a configured instance of Retrofit based on the base URL and okHttpClient.**/
class HospiceRetrofit : RetrofitProvider, KoinComponent {

    /**
     * Koin resolves this on first access, not at construction, so OkHttpClientFactory must be
     * registered before the first provide call.
     */
    private val okHttpClientFactory: OkHttpClientFactory by inject()

    override fun provideBase(okHttpClientType: OkHttpClientType): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(okHttpClientFactory.provideOkHttpClientByType(okHttpClientType))
            .build()
    }

    override fun provideAssets(okHttpClientType: OkHttpClientType): Retrofit {
        return Retrofit.Builder()
            .baseUrl(ASSET_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(okHttpClientFactory.provideOkHttpClientByType(okHttpClientType))
            .build()
    }

    @Suppress("unused")
    override fun provideAuth(okHttpClientType: OkHttpClientType): Retrofit {
        return Retrofit.Builder()
            .baseUrl(AUTH_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(okHttpClientFactory.provideOkHttpClientByType(okHttpClientType))
            .build()
    }
}
