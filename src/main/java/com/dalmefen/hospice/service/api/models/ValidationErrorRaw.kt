/*
 * One validation error: the property it concerns and its message.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class ValidationErrorRaw(
    @SerializedName("propertyName")
    val propertyName: String,
    @SerializedName("message")
    val message: String
)
