/*
 * Koin definition that builds a PatientsRepository with its no-argument constructor, ignoring both
 * the resolving scope and any parameters passed in.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.PatientsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PatientsRepositoryDefinition : Function2<Scope, DefinitionParameters, PatientsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PatientsRepository = PatientsRepository()
}
