/*
 * Resolves IVisitHelper from Koin only when invoked, using the stored qualifier and parameters
 * against the root scope.
 */
package com.dalmefen.hospice.service.repository.implementation

import com.dalmefen.hospice.service.database.interfaces.IVisitHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VisitRepositoryVisitHelperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IVisitHelper {
    /**
     * A null qualifier picks the default definition, and a null parameters value passes no
     * arguments.
     */
    override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<IVisitHelper>(qualifier = qualifier, parameters = parameters)
}
