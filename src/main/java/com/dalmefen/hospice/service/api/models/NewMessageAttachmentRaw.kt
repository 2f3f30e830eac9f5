/*
 * Holds a message payload for Gson with an importance flag and text, plus file size and name
 * metadata.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class NewMessageAttachmentRaw(

    @SerializedName("isImportant")
    val isImportant: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("fileSize")
    val fileSize: Int = 0,

    @SerializedName("fileName")
    val fileName: String = ""
)
