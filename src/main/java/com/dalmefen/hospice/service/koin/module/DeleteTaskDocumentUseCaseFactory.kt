/*
 * Koin definition function that produces DeleteTaskDocumentUseCase when the container asks for
 * one.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.DeleteTaskDocumentUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteTaskDocumentUseCaseFactory : Function2<Scope, DefinitionParameters, DeleteTaskDocumentUseCase> {
    /**
     * Takes no dependencies from the scope and uses no passed parameters, so every invocation
     * builds a new object.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DeleteTaskDocumentUseCase =
        DeleteTaskDocumentUseCase()
}
