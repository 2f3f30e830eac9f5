/*
 * Koin definition that supplies a MedicationRepository through its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.MedicationRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object MedicationRepositoryDefinition : Function2<Scope, DefinitionParameters, MedicationRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MedicationRepository {
        // No dependency is resolved and parameters go unread, so each call yields a new instance.
        return MedicationRepository()
    }
}
