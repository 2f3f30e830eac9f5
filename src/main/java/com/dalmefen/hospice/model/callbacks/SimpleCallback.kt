/*
 * Single-method interface with no arguments, which Kotlin callers can supply as a lambda.
 */
package com.dalmefen.hospice.model.callbacks

fun interface SimpleCallback {

  fun onCallback()
}
