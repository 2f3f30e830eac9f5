/*
 * Holds a named permission group from JSON, with parent permission codes and available action
 * codes as nullable integer lists.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PermissionGroupRaw(
    @SerializedName("groupName")
    val groupName: String? = "",
    @SerializedName("parentPermissions")
    val parentPermissions: List<Int>? = null,
    @SerializedName("availableActions")
    val availableActions: List<Int>? = null
)
