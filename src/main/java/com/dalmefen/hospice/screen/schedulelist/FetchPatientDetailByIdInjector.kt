package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * This Kotlin class implements Function0 and implements the invoke method it gets the koin instance
 * from the component, calls the get method for getting FetchPatientDetailByIdUseCase from koin.
 *
 * @property component KoinComponent.
 * @property qualifier Qualifier.
 * @property parameters ParametersDefinition.
 */


class FetchPatientDetailByIdInjector constructor(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<FetchPatientDetailByIdUseCase> {
    /**
     * Same lookup as FetchPatientDetailInjector: both resolve FetchPatientDetailByIdUseCase from
     * the root scope. The qualifier and parameters given at construction are reused on every call.
     */
    override fun invoke(): FetchPatientDetailByIdUseCase =
        component.getKoin().scopeRegistry.rootScope.get(
            clazz = FetchPatientDetailByIdUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
