/*
 * Resolves PostPatientScreeningUseCase from Koin's root scope whenever invoked, so the caller can
 * put off creating the use case until it is first needed and keep only this supplier.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.PostPatientScreeningUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PostPatientScreeningUseCaseProvider(
    private val injectComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PostPatientScreeningUseCase {
    override fun invoke(): PostPatientScreeningUseCase {
        // Each call repeats the lookup; the provider caches no instance.
        val instance = injectComponent.getKoin()
            .scopeRegistry
            .rootScope
            .get<PostPatientScreeningUseCase>(qualifier, parameters)
        return instance
    }
}
