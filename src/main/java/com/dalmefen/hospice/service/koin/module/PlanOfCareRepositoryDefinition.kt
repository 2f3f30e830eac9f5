/*
 * Koin definition that supplies a PlanOfCareRepository via its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.PlanOfCareRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlanOfCareRepositoryDefinition: Function2<Scope, DefinitionParameters, PlanOfCareRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PlanOfCareRepository {
        // Scope and parameters are not consulted, and every call constructs a separate instance.
        return PlanOfCareRepository()
    }
}
