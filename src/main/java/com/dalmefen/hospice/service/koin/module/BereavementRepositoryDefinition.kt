/*
 * Koin definition function that supplies a BereavementRepository through its no-argument
 * constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.BereavementRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BereavementRepositoryDefinition : Function2<Scope, DefinitionParameters, BereavementRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): BereavementRepository {
        // Neither argument is read, so each invocation yields a separate new object.
        return BereavementRepository()
    }
}
