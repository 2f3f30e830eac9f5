/*
 * Defers resolution of IUsersRemoteService to call time, when invoking the provider asks Koin's
 * root scope for it with the stored qualifier and parameters.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.service.api.services.IUsersRemoteService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class UsersRemoteServiceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IUsersRemoteService {

    override fun invoke(): IUsersRemoteService {
        // Resolution errors from Koin surface at this call, not at construction.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = IUsersRemoteService::class, qualifier, parameters
        )
    }
}
