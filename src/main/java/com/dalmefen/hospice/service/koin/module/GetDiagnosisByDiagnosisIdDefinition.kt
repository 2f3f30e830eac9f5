/*
 * Supplies GetDiagnosisByDiagnosisIdUseCase to Koin as a Function2 object taking the scope and
 * definition parameters.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.GetDiagnosisByDiagnosisIdUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDiagnosisByDiagnosisIdDefinition :
    Function2<Scope, DefinitionParameters, GetDiagnosisByDiagnosisIdUseCase> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): GetDiagnosisByDiagnosisIdUseCase {
        // A new instance is built on each call, without resolving anything from the scope or
        // parameters.
        return GetDiagnosisByDiagnosisIdUseCase()
    }
}
