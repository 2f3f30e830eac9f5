/*
 * Builds FetchPatientActiveFrequenciesUseCase for Koin, as a plain Function2 over the resolving
 * scope and the definition parameters.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.FetchPatientActiveFrequenciesUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchPatientActiveFrequenciesDefinition :
    Function2<Scope, DefinitionParameters, FetchPatientActiveFrequenciesUseCase> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): FetchPatientActiveFrequenciesUseCase {
        // Each invocation creates a fresh use case with no arguments, so neither scope nor
        // parameters are read.
        return FetchPatientActiveFrequenciesUseCase()
    }
}
