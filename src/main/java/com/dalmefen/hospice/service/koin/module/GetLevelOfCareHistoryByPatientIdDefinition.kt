/*
 * Builds GetLevelOfCareHistoryByPatientIdUseCase for Koin, using a Function2 object in place of a
 * definition lambda.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.GetLevelOfCareHistoryByPatientIdUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLevelOfCareHistoryByPatientIdDefinition :
    Function2<Scope, DefinitionParameters, GetLevelOfCareHistoryByPatientIdUseCase> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): GetLevelOfCareHistoryByPatientIdUseCase {
        // The use case takes no constructor arguments, so the scope and parameters received here
        // are unused.
        return GetLevelOfCareHistoryByPatientIdUseCase()
    }
}
