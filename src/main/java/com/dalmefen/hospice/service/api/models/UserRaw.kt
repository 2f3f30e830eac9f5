package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * A user as the API sends it (GET /api/v1/users/current, the lean user lists). Mapped field for
 * field to the domain User.
 */
data class UserRaw(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName(value = "isServiceUser", alternate = ["isSupportUser"])
    val isServiceUser: Boolean = false,
    @SerializedName("lastValidated")
    val lastValidated: String? = null,
    @SerializedName("createdOn")
    val createdOn: String? = null,
    @SerializedName("modifiedOn")
    val modifiedOn: String? = null,
    @SerializedName("assetId")
    val assetId: String? = null,
    @SerializedName("photoUrl")
    val photoUrl: String? = null
)
