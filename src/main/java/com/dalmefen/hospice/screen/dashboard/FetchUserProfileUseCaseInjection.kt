/*
 * Puts off resolving FetchUserProfileUseCase until call time by exposing a Koin root-scope lookup
 * as a no-argument function.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.domain.interactors.FetchUserProfileUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FetchUserProfileUseCaseInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FetchUserProfileUseCase {
    override fun invoke(): FetchUserProfileUseCase {
        // A null qualifier selects the unqualified definition, and a null parameters value passes
        // no injection parameters.
        return component.getKoin().scopeRegistry.rootScope.get(FetchUserProfileUseCase::class, qualifier, parameters)
    }
}
