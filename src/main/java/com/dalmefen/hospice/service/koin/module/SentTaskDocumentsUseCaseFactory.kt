/*
 * Supplies SentTaskDocumentsUseCase to Koin through the Function2 definition shape with the
 * aliased ParametersHolder.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.SentTaskDocumentsUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SentTaskDocumentsUseCaseFactory : Function2<Scope, DefinitionParameters, SentTaskDocumentsUseCase> {
    /**
     * Nothing is resolved from the scope; each invocation creates a separate instance.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SentTaskDocumentsUseCase =
        SentTaskDocumentsUseCase()
}
