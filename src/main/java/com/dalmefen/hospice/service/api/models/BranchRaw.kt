package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * A branch belonging to a provider.
 */
data class BranchRaw(
    /**
     * The id of the branch
     */
    @SerializedName("id")
    val id: String?,
    /**
     * The name for this branch (ie. Morristown)
     */
    @SerializedName("name")
    val name: String?,
    /**
     * The id of the provider for which this branch is a part of
     */
    @SerializedName("providerId")
    val providerId: String?,
    /**
     * The name of the provider which owns this branch
     */
    @SerializedName("providerName")
    val providerName: String?
)
