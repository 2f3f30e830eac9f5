/*
 * Resolves an AdmitPatientUseCase from the Koin root scope each time it is invoked, passing along
 * the qualifier and parameters stored at construction.
 */
package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.domain.interactors.AdmitPatientUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AdmitPatientInjector constructor(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<AdmitPatientUseCase> {
    /**
     * A null qualifier selects the unqualified definition, and this class caches nothing, so each
     * call repeats the lookup.
     */
    override fun invoke(): AdmitPatientUseCase =
        component.getKoin().scopeRegistry.rootScope.get(
            clazz = AdmitPatientUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
