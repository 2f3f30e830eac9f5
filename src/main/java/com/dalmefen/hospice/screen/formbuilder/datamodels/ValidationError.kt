/*
 * Pairs a property name with the message of an error found on it.
 */
package com.dalmefen.hospice.screen.formbuilder.datamodels

data class ValidationError(
    val propertyName: String,
    val message: String
)
