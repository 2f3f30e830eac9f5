/*
 * Creates FetchUserScreeningsUseCase for Koin via a Function2 object shaped like a definition.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.FetchUserScreeningsUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchUserScreeningsDefinition :
    Function2<Scope, DefinitionParameters, FetchUserScreeningsUseCase> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): FetchUserScreeningsUseCase {
        // Neither argument is consulted: each call simply builds a new no-argument use case.
        return FetchUserScreeningsUseCase()
    }
}
