/*
 * Each time the object is invoked, it resolves IAssetsRemoteService from the Koin root scope of
 * the given component, passing the stored qualifier and parameters, and returns the result as Any.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.service.api.services.IAssetsRemoteService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAssetsRemoteService(
    private val thisInject : KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) :() -> Any{
    override fun invoke(): Any {
        return thisInject.getKoin().scopeRegistry.rootScope.get(IAssetsRemoteService::class,qualifier,parameters)
    }
}
