/*
 * Fun interface that delivers one value of type T to a listener, so Kotlin callers can pass a
 * lambda.
 */
package com.dalmefen.hospice.model.callbacks

fun interface ObjectCallback<T> {

  fun onCallback(obj: T)
}
