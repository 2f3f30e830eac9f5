/*
 * Builds FetchPatientScreeningsUseCase for Koin, written as a Function2 object matching Koin's
 * definition shape.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.FetchPatientScreeningsUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchPatientScreeningsDefinition :
    Function2<Scope, DefinitionParameters, FetchPatientScreeningsUseCase> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): FetchPatientScreeningsUseCase {
        // Constructed without dependencies, so both the scope and the parameters go unused.
        return FetchPatientScreeningsUseCase()
    }
}
