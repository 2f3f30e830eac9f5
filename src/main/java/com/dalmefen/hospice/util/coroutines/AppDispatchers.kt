/*
 * Binds the UI dispatcher to Dispatchers.Main and IO work to Dispatchers.IO.
 */
package com.dalmefen.hospice.util.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppDispatchers : IAppDispatchers {
    override fun ui(): CoroutineDispatcher = Dispatchers.Main

    override fun io(): CoroutineDispatcher = Dispatchers.IO
}
