/*
 * Koin definition that supplies an IVisitRepository by delegating to provideVisitRepository.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.providers.implementation.HospiceRepositoryProvider
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object IVisitRepositoryDefinition : Function2<Scope, DefinitionParameters, IVisitRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): IVisitRepository {
        // The HospiceRepositoryProvider comes from the same scope, so its definition must be
        // resolvable there; the parameters are not read.
        return provideVisitRepository(p1.get<HospiceRepositoryProvider>())
    }
}
