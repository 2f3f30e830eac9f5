/*
 * Pairs a property name with a warning message, same shape as ValidationError.
 */
package com.dalmefen.hospice.screen.formbuilder.datamodels

data class Warning(
    val propertyName: String,
    val message: String
)
