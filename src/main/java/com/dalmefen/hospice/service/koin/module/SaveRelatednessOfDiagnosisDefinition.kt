/*
 * Creates SaveRelatednessOfDiagnosisUseCase for Koin as a Function2 object over the scope and
 * definition parameters.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.SaveRelatednessOfDiagnosisUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveRelatednessOfDiagnosisDefinition :
    Function2<Scope, DefinitionParameters, SaveRelatednessOfDiagnosisUseCase> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SaveRelatednessOfDiagnosisUseCase {
        // Nothing is resolved from the scope or parameters; every call builds a new no-argument
        // use case.
        return SaveRelatednessOfDiagnosisUseCase()
    }
}
