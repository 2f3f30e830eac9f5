/*
 * A photo's url, null when the API leaves the key out.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PhotoRaw(
    @SerializedName("url")
    val url: String? = null
)
