/*
 * Separates building an OkHttpClient from handing it out to callers such as OkHttpClientFactory.
 */
package com.dalmefen.hospice.service.api

import okhttp3.OkHttpClient

interface IOkHttpClient {

    fun buildOkHttpClient()

    fun provideOkHttpClient(): OkHttpClient
}
