/*
 * Holds one page of users read by Gson; dataCountRaw has no annotation, so it uses its own name as
 * the JSON key.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PagedUsersRaw(

    val dataCountRaw: DataCountRaw,
    @SerializedName("items")
    val items: List<UserRaw>
)
