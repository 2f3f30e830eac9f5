package com.dalmefen.hospice.domain.exceptions

/**
 * Exception used when a form still has required fields that are not completed
 * @param message why the form is invalid
 * */
class FormValidationException(message: String? = null) : Exception(message)
