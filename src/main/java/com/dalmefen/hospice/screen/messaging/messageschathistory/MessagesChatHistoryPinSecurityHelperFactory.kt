/*
 * Function object that resolves a PinSecurityHelper from the Koin root scope, reached through the
 * given component, each time it is invoked, and forwards the optional qualifier and parameters
 * supplier.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory

import android.content.ComponentCallbacks
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MessagesChatHistoryPinSecurityHelperFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PinSecurityHelper {

    override fun invoke() = callbacks.getKoin().scopeRegistry.rootScope.get<PinSecurityHelper>(
        PinSecurityHelper::class,
        qualifier,
        parameters
    )
}
