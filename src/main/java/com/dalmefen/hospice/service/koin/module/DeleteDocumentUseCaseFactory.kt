/*
 * Builds DeleteDocumentUseCase for Koin through the definition function type, with
 * ParametersHolder imported under the alias DefinitionParameters.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.DeleteDocumentUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteDocumentUseCaseFactory : Function2<Scope, DefinitionParameters, DeleteDocumentUseCase> {
    /**
     * Each call returns a new instance and never reads the scope or parameters.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DeleteDocumentUseCase =
        DeleteDocumentUseCase()
}
