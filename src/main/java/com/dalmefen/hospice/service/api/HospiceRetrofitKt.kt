package com.dalmefen.hospice.service.api

/**
 * Relative endpoint paths resolve against these roots. Any path added to a root must end in "/"
 * for Retrofit.
 */
const val BASE_URL = "https://hospice.example"
const val ASSET_URL = "https://temp-hospice-asset-storage-api.example"
const val AUTH_URL = "https://identity.example/"
