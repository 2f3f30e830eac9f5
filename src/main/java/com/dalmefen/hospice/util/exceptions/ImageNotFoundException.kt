/*
 * Plain exception whose message defaults to "Image not found" when none is passed.
 */
package com.dalmefen.hospice.util.exceptions

class ImageNotFoundException(override val message: String? = "Image not found") : Exception(message)
