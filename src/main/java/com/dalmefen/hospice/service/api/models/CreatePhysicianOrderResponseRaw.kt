package com.dalmefen.hospice.service.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The response object of creation physician order
 */
@Keep
data class CreatePhysicianOrderResponseRaw(
    @SerializedName("id")
    val id: String? = null
)
