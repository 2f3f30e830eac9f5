/*
 * Provides PostUserScreeningsUseCase to Koin through a Function2 object with a definition's
 * signature.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.PostUserScreeningsUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PostUserScreeningsDefinition :
    Function2<Scope, DefinitionParameters, PostUserScreeningsUseCase> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): PostUserScreeningsUseCase {
        // Each invocation returns a new no-argument instance, reading neither scope nor
        // parameters.
        return PostUserScreeningsUseCase()
    }
}
