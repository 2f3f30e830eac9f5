/*
 * Gson-mapped model holding an account's creation timestamp string, name and provider identifier.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class AccountMetaRaw(
    @SerializedName("createdOn")
    val createdOn: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("providerId")
    val providerId: String,
)
