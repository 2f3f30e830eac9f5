/*
 * Lazily yields OfflineEventManager: invoking it asks the component's Koin root scope for the
 * instance matching the stored qualifier and parameters.
 */
package com.dalmefen.hospice.service.repository.implementation

import com.dalmefen.hospice.service.offline.OfflineEventManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VisitRepositoryOfflineEventManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OfflineEventManager {
    /**
     * When qualifier or parameters is null, the default definition is looked up with no
     * parameters.
     */
    override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<OfflineEventManager>(qualifier = qualifier, parameters = parameters)
}
