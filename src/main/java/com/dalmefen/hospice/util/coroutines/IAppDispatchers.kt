/*
 * Declares the two coroutine dispatchers, UI and IO, that implementations supply.
 */
package com.dalmefen.hospice.util.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface IAppDispatchers {
    fun ui(): CoroutineDispatcher
    fun io(): CoroutineDispatcher
}
