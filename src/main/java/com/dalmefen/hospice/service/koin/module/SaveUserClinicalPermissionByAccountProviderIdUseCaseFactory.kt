/*
 * Provides SaveUserClinicalPermissionByAccountProviderIdUseCase to Koin, typed as a Function2 over
 * Scope and ParametersHolder, the form Koin uses for a definition.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.SaveUserClinicalPermissionByAccountProviderIdUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveUserClinicalPermissionByAccountProviderIdUseCaseFactory : Function2<Scope, DefinitionParameters, SaveUserClinicalPermissionByAccountProviderIdUseCase> {
    /**
     * Uses a block body where the other factories use an expression body, with the same effect:
     * neither scope nor parameters are read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveUserClinicalPermissionByAccountProviderIdUseCase {
        // A new instance is built with no arguments on every invocation.
        return SaveUserClinicalPermissionByAccountProviderIdUseCase()
    }
}
