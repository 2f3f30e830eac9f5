/*
 * Abstracts Retrofit creation for each host. Every method takes the OkHttpClientType that selects
 * the underlying HTTP client.
 */
package com.dalmefen.hospice.service.api

import retrofit2.Retrofit

interface RetrofitProvider {

    fun provideBase(okHttpClientType: OkHttpClientType): Retrofit

    fun provideAssets(okHttpClientType: OkHttpClientType): Retrofit

    fun provideAuth(okHttpClientType: OkHttpClientType): Retrofit
}
