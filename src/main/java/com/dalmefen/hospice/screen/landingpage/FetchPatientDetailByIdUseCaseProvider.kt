/*
 * Supplies a FetchPatientDetailByIdUseCase on demand by resolving it from Koin's root scope, using
 * the qualifier and parameters given at construction, on every invoke call.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Behaves exactly like FetchPatientByIdProvider; only the stored qualifier and
 * parameters may differ.
 */
class FetchPatientDetailByIdUseCaseProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<FetchPatientDetailByIdUseCase> {
    override fun invoke(): FetchPatientDetailByIdUseCase {
        // Nothing is stored between calls, so each invoke repeats the lookup; a missing definition
        // surfaces here, not at construction.
        return component.getKoin().scopeRegistry.rootScope.get(FetchPatientDetailByIdUseCase::class, qualifier, parameters)
    }
}
