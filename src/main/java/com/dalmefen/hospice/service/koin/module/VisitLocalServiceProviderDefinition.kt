/*
 * Koin definition that builds a VisitLocalServiceProvider around a VisitDao resolved from the
 * calling scope. Injection parameters are ignored, and a missing VisitDao binding makes Koin
 * throw.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.daos.VisitDao
import com.dalmefen.hospice.service.database.room.localServiceProviders.VisitLocalServiceProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object VisitLocalServiceProviderDefinition : Function2<Scope, DefinitionParameters, VisitLocalServiceProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VisitLocalServiceProvider =
        VisitLocalServiceProvider(scope.get<VisitDao>())
}
