/*
 * Groups an overall message with error and warning lists; any may be null.
 */
package com.dalmefen.hospice.screen.formbuilder.datamodels

data class ValidationResult(
    val errorMessage: String?,
    val errors: List<ValidationError>?,
    val warnings: List<Warning>?,
)
