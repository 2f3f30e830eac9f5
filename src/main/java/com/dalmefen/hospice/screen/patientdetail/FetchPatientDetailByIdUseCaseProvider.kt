/*
 * Supplies FetchPatientDetailByIdUseCase as a zero-argument function backed by Koin, so code that
 * takes a factory lambda gets the use case only when it calls it.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FetchPatientDetailByIdUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> FetchPatientDetailByIdUseCase {
    /**
     * The lookup always uses the root scope, not any scope tied to the component.
     */
    override fun invoke(): FetchPatientDetailByIdUseCase =
        component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
}
