/*
 * Provides FetchPharmacyIntegrationStatusUseCase to Koin through a Function2 object with the
 * scope-and-parameters signature of a definition.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.FetchPharmacyIntegrationStatusUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchPharmacyIntegrationStatusDefinition :
    Function2<Scope, DefinitionParameters, FetchPharmacyIntegrationStatusUseCase> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): FetchPharmacyIntegrationStatusUseCase {
        // Every call returns a new no-argument instance, ignoring the scope and any passed
        // parameters.
        return FetchPharmacyIntegrationStatusUseCase()
    }
}
