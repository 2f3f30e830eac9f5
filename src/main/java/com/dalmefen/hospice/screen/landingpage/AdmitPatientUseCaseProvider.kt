/*
 * Supplies an AdmitPatientUseCase on demand by asking Koin for it each time invoke is called, with
 * the stored qualifier and parameters.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.interactors.AdmitPatientUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AdmitPatientUseCaseProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<AdmitPatientUseCase> {
    override fun invoke(): AdmitPatientUseCase {
        // The lookup goes only to the root scope, so a definition registered in a narrower scope
        // is not reached here.
        return component.getKoin().scopeRegistry.rootScope.get(AdmitPatientUseCase::class, qualifier, parameters)
    }
}
