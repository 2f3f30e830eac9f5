/*
 * Koin definition function that creates TaskAttachmentsListUseCase whenever the container resolves
 * that type.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.TaskAttachmentsListUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TaskAttachmentsListUseCaseFactory : Function2<Scope, DefinitionParameters, TaskAttachmentsListUseCase> {
    /**
     * Ignores scope and parameters, so every call returns a new no-argument instance.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): TaskAttachmentsListUseCase =
        TaskAttachmentsListUseCase()
}
