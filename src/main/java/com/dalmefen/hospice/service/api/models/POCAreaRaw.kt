/*
 * Gson model of a POC area: its id and name.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class POCAreaRaw(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = ""
)
