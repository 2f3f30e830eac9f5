/*
 * Supplies LoadEnumsByTypeUseCase as a zero-argument function that looks it up in Koin's root
 * scope on each call. Both enum request classes reach the use case through the presenter.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoadEnumsByTypeUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> LoadEnumsByTypeUseCase {
    /**
     * A null qualifier or parameters resolve the plain, unqualified definition.
     */
    override fun invoke(): LoadEnumsByTypeUseCase =
        component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
}
