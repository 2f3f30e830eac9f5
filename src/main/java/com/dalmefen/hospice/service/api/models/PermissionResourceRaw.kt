/*
 * Holds one permission entry from JSON that links a resource, its integer type and an action code
 * to a Boolean value. Every field is nullable.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PermissionResourceRaw(
    @SerializedName("resource")
    val resource: String? = null,
    @SerializedName("resourceType")
    val resourceType: Int? = null,
    @SerializedName("action")
    val action: Int? = null,
    @SerializedName("value")
    val value: Boolean? = null

)
