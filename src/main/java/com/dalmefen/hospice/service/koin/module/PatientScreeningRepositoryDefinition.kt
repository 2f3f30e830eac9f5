/*
 * Koin definition that builds a PatientScreeningRepository with its no-argument constructor,
 * ignoring both the resolving scope and any parameters passed in.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.PatientScreeningRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PatientScreeningRepositoryDefinition :
    Function2<Scope, DefinitionParameters, PatientScreeningRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PatientScreeningRepository =
        PatientScreeningRepository()
}
