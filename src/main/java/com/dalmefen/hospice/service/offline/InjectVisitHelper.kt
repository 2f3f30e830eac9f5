/*
 * Calling it fetches IVisitHelper from the root scope of the component's Koin instance with the
 * saved qualifier and parameters, and hands it back typed as Any.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.service.database.interfaces.IVisitHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectVisitHelper(
    private val thisInject : KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) :() -> Any{
    override fun invoke(): Any {
        return thisInject.getKoin().scopeRegistry.rootScope.get(IVisitHelper::class,qualifier,parameters)
    }
}
