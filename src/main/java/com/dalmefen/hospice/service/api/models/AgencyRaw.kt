/*
 * Holds one agency record with each property bound by Gson's SerializedName to the JSON key of the
 * same name.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can be built with none given: empty strings,
 * false, and null disabledOn.
 */
data class AgencyRaw(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("disabled") val disabled: Boolean = false,
    @SerializedName("createdOn") val createdOn: String = "",
    @SerializedName("modifiedOn") val modifiedOn: String = "",
    @SerializedName("disabledOn") val disabledOn: String? = null,
)
