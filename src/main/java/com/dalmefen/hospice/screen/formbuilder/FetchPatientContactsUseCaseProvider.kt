/*
 * Returns a FetchPatientContactsUseCase from Koin's root scope whenever invoked, so code that
 * expects a () -> FetchPatientContactsUseCase can get one without touching the container itself.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchPatientContactsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FetchPatientContactsUseCaseProvider(
    private val injectComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchPatientContactsUseCase {
    override fun invoke(): FetchPatientContactsUseCase {
        // Whether each call yields a new or a shared instance depends on how the type is declared
        // in the Koin module.
        val instance = injectComponent.getKoin()
            .scopeRegistry
            .rootScope
            .get<FetchPatientContactsUseCase>(qualifier, parameters)
        return instance
    }
}
