/*
 * Error callback that ignores the throwable and only runs onCompleted.
 */
package com.dalmefen.hospice.screen.schedulelist

internal class VisitsLoadErrorHandler(private val onCompleted: () -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(exception: Throwable) = onCompleted()
}
