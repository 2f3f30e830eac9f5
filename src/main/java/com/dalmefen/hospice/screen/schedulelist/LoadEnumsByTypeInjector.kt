/*
 * Resolves a LoadEnumsByTypeUseCase from the Koin root scope on every invocation, using the
 * qualifier and parameters fixed at construction.
 */
package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoadEnumsByTypeInjector constructor(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<LoadEnumsByTypeUseCase> {
    /**
     * If no matching definition exists, Koin's get throws instead of returning null.
     */
    override fun invoke(): LoadEnumsByTypeUseCase =
        component.getKoin().scopeRegistry.rootScope.get(
            clazz = LoadEnumsByTypeUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
