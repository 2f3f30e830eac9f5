/*
 * Looks up a PinSecurityHelper in Koin's root scope, using the stored qualifier and parameters,
 * each time it is invoked.
 */
package com.dalmefen.hospice.screen.patientdetail

import android.content.ComponentCallbacks

import com.dalmefen.hospice.screen.pin.PinSecurityHelper

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PinSecurityHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    /**
     * The result is typed Any, so callers must cast it to PinSecurityHelper.
     */
    override fun invoke(): Any = callbacks.getKoin().scopeRegistry.rootScope.get(
        (PinSecurityHelper::class)
            , qualifier
            , parameters
    )
}
