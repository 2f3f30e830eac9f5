/*
 * Acts as a () -> ITaskRemoteService that fetches the service from Koin's root scope on each
 * invocation, applying the captured qualifier and parameters.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.service.api.services.ITaskRemoteService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class TaskRemoteServiceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ITaskRemoteService {

    override fun invoke(): ITaskRemoteService {
        // The KoinComponent supplies only the Koin instance, and its own scope is not used.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = ITaskRemoteService::class, qualifier, parameters
        )
    }
}
