/*
 * A template as the API sends it. Id, name and description default to empty strings. Who created
 * it and who last changed it, their names, and the two timestamps stay null when absent.
 * Timestamps arrive as plain strings and are not parsed here.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class TemplateRaw(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("createdBy")
    val createdBy: String? = null,
    @SerializedName("createdByFirstName")
    val createdByFirstName: String? = null,
    @SerializedName("createdByLastName")
    val createdByLastName: String? = null,
    @SerializedName("lastModifiedBy")
    val lastModifiedBy: String? = null,
    @SerializedName("lastModifiedByFirstName")
    val lastModifiedByFirstName: String? = null,
    @SerializedName("lastModifiedByLastName")
    val lastModifiedByLastName: String? = null,
    @SerializedName("createdOn")
    val createdOn: String? = null,
    @SerializedName("modifiedOn")
    val modifiedOn: String? = null
)
