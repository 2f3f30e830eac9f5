/*
 * Koin definition object that produces SentDocumentsUseCase from a Scope and parameters holder.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.SentDocumentsUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SentDocumentsUseCaseFactory : Function2<Scope, DefinitionParameters, SentDocumentsUseCase> {
    /**
     * Builds a new instance on each call and leaves both inputs unused.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SentDocumentsUseCase =
        SentDocumentsUseCase()
}
