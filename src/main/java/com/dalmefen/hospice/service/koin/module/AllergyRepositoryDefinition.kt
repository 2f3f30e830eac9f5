/*
 * Koin definition that supplies an AllergyRepository, built by its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.interfaces.AllergyRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AllergyRepositoryDefinition : Function2<Scope, DefinitionParameters, AllergyRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AllergyRepository {
        // Scope and parameters go unread, so every call returns a newly constructed instance.
        return AllergyRepository()
    }
}
