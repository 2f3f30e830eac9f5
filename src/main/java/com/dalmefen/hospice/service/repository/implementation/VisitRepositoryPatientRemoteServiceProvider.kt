/*
 * Defers getting IPatientRemoteService until invoked, then fetches it from the Koin root scope
 * with the stored qualifier and parameters.
 */
package com.dalmefen.hospice.service.repository.implementation

import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VisitRepositoryPatientRemoteServiceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IPatientRemoteService {
    /**
     * The root scope is used no matter which scope the component sits in, and Koin throws if
     * nothing is defined.
     */
    override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<IPatientRemoteService>(qualifier = qualifier, parameters = parameters)
}
