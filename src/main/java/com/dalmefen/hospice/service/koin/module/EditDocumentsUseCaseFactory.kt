/*
 * Object-based Koin definition that creates EditDocumentsUseCase on request from the container.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.EditDocumentsUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object EditDocumentsUseCaseFactory : Function2<Scope, DefinitionParameters, EditDocumentsUseCase> {
    /**
     * Nothing is pulled from the scope, and any parameters passed at injection are ignored.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): EditDocumentsUseCase =
        EditDocumentsUseCase()
}
