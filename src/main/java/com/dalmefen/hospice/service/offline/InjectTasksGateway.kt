/*
 * Each invocation resolves TasksGateway from the component's Koin root scope, passes the optional
 * qualifier and parameter supplier through, and returns the instance as Any.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.gateways.TasksGateway
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectTasksGateway(
    private val thisInject : KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) :() -> Any{
    override fun invoke(): Any {
        return thisInject.getKoin().scopeRegistry.rootScope.get(TasksGateway::class,qualifier,parameters)
    }
}
