/*
 * Supplies FetchPatientProfileImageByIdUseCase as a zero-argument function backed by Koin, so the
 * use case is resolved at call time rather than at construction.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.FetchPatientProfileImageByIdUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FetchPatientProfileImageByIdUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchPatientProfileImageByIdUseCase {
    /**
     * Null qualifier or parameters fall back to the unqualified, parameterless root-scope
     * definition.
     */
    override fun invoke(): FetchPatientProfileImageByIdUseCase =
        component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
}
