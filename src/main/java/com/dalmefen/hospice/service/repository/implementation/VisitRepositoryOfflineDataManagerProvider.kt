/*
 * Resolves OfflineDataManager from the Koin root scope each time it is invoked, applying the
 * qualifier and parameter factory given at construction.
 */
package com.dalmefen.hospice.service.repository.implementation

import com.dalmefen.hospice.service.offline.OfflineDataManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VisitRepositoryOfflineDataManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OfflineDataManager {
    /**
     * Resolution always uses the root scope rather than a narrower one, and an unmatched lookup
     * makes Koin throw.
     */
    override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<OfflineDataManager>(qualifier = qualifier, parameters = parameters)
}
