package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Result of validating a document (GET .../validate). Absent lists stay null.
 */
data class ValidationResultRaw(
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("errors")
    val errors: List<ValidationErrorRaw>? = null,
    @SerializedName("warnings")
    val warnings: List<ValidationWarningRaw>? = null
)
