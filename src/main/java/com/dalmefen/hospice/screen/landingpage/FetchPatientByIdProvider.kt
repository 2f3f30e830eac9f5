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
 * Same lookup as FetchPatientDetailByIdUseCaseProvider; each may carry its own qualifier and
 * parameters.
 */
class FetchPatientByIdProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<FetchPatientDetailByIdUseCase> {
    override fun invoke(): FetchPatientDetailByIdUseCase {
        // No instance is cached here; whether repeated calls yield the same object depends on how
        // the use case is declared in Koin.
        return component.getKoin().scopeRegistry.rootScope.get(FetchPatientDetailByIdUseCase::class, qualifier, parameters)
    }
}
