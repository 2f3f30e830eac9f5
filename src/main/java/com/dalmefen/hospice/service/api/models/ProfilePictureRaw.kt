/*
 * Describes a profile photo's asset id, MIME type, name and URL for Gson mapping; all fields are
 * optional and default to null.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class ProfilePictureRaw(
    @SerializedName("assetId")
    val assetId: String? = null,
    @SerializedName("mimeType")
    val mimeType: String? = null,
    @SerializedName("photoName")
    val photoName: String? = null,
    @SerializedName("photoUrl")
    val photoUrl: String? = null
)
