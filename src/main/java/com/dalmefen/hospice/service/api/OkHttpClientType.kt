/*
 * Closed set of client kinds that OkHttpClientFactory switches on exhaustively.
 */
package com.dalmefen.hospice.service.api

sealed interface OkHttpClientType {
    object Default : OkHttpClientType
    object Authenticated : OkHttpClientType
    object Logout : OkHttpClientType
}
