/*
 * Gson model pairing a file name with its size.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class AssetFileRaw(
    @SerializedName("fileName") val fileName: String,
    @SerializedName("fileSize") val fileSize: Long
)
