package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * A user's profile (GET /api/v1/users/{id}/profile); mapped positionally to UserProfile.
 */
data class UserProfileRaw(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("userAffiliationId")
    val userAffiliationId: String? = null,
    @SerializedName("addressLine1")
    val addressLine1: String? = null,
    @SerializedName("addressLine2")
    val addressLine2: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("preferredPhone")
    val preferredPhone: String? = null,
    @SerializedName("gender")
    val gender: Int? = null,
    @SerializedName("status")
    val status: Int? = null
)
