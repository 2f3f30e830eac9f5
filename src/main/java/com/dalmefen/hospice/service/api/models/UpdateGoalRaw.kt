/*
 * Request body pairing a goal id with an integer action code.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class UpdateGoalRaw(
    @SerializedName("id")
    val id: String,
    @SerializedName("action")
    val action: Int
)
