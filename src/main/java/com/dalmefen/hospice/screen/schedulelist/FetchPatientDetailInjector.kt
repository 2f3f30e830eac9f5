/*
 * Supplies a FetchPatientDetailByIdUseCase from the Koin root scope whenever invoked; as a
 * Function0 it can be handed to code that resolves the dependency later.
 */
package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FetchPatientDetailInjector constructor(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<FetchPatientDetailByIdUseCase> {
    /**
     * Each call performs a fresh lookup with the stored qualifier and parameters.
     */
    override fun invoke(): FetchPatientDetailByIdUseCase =
        component.getKoin().scopeRegistry.rootScope.get(
            clazz = FetchPatientDetailByIdUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
