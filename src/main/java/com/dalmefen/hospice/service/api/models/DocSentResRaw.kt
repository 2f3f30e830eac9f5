/*
 * Reads a single nullable id from a JSON response.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class DocSentResRaw(
    @SerializedName("id")
    val id: String?
)
