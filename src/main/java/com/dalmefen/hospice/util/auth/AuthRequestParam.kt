package com.dalmefen.hospice.util.auth

import android.net.Uri

/**
 * Encapsulate parameters for an Auth Request
 */
data class AuthRequestParam(
    val tokenEndpoint: Uri,
    val clientId: String,
    val responseType: String,
    val endpoint: Uri,
    val redirect: Uri,
)
