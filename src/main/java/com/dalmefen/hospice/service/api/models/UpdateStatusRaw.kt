/*
 * Pairs an integer status with an asset id for a status update.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class UpdateStatusRaw(
        @SerializedName("status")
        val status: Int,

        @SerializedName("assetId")
        val assetId:String
)
