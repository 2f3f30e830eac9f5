/*
 * Supplies DocumentTypeUseCase to Koin as a Function2 over Scope and the aliased parameters
 * holder.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.DocumentTypeUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DocumentTypeUseCaseFactory : Function2<Scope, DefinitionParameters, DocumentTypeUseCase> {
    /**
     * Builds a fresh instance with its no-argument constructor and leaves both inputs unused.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DocumentTypeUseCase =
        DocumentTypeUseCase()
}
