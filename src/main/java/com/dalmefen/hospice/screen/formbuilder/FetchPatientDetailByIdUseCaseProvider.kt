/*
 * Hands out FetchPatientDetailByIdUseCase from Koin's root scope on demand; the type for get is
 * inferred from the declared return type rather than written at the call.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FetchPatientDetailByIdUseCaseProvider(
    private val injectComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchPatientDetailByIdUseCase {

    /**
     * The qualifier and parameters supplied at construction are reused for every call.
     */
    override fun invoke(): FetchPatientDetailByIdUseCase = injectComponent.getKoin()
        .scopeRegistry
        .rootScope
        .get(qualifier, parameters)
}
