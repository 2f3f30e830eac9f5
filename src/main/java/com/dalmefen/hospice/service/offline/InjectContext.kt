/*
 * Invoking it looks up the Android Context in the Koin root scope, using the given qualifier and
 * parameter supplier, and returns it as Any.
 */
package com.dalmefen.hospice.service.offline

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectContext(
    private val thisInject : KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) :() -> Any{
    override fun invoke(): Any {
        return thisInject.getKoin().scopeRegistry.rootScope.get(Context::class,qualifier,parameters)
    }
}
