/*
 * Resolves FetchPatientDemographicsUseCase through Koin each time it is called; the qualifier and
 * parameters are fixed when the provider is built and reused for every lookup.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchPatientDemographicsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FetchPatientDemographicsUseCaseProvider(
    private val injectComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchPatientDemographicsUseCase {
    override fun invoke(): FetchPatientDemographicsUseCase {
        // The lookup targets the root scope explicitly, so definitions registered only in child
        // scopes are not found here.
        val instance = injectComponent.getKoin()
            .scopeRegistry
            .rootScope
            .get<FetchPatientDemographicsUseCase>(qualifier, parameters)
        return instance
    }
}
