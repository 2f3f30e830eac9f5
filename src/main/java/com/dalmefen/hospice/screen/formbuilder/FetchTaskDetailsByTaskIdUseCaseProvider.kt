/*
 * Implements () -> FetchTaskDetailsByTaskIdUseCase by looking the use case up in Koin's root scope
 * on every call, so it can be passed wherever a supplier function is expected.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchTaskDetailsByTaskIdUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FetchTaskDetailsByTaskIdUseCaseProvider(
    private val injectComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchTaskDetailsByTaskIdUseCase {
    override fun invoke(): FetchTaskDetailsByTaskIdUseCase {
        // Nothing is kept between calls; the instance's lifetime follows its Koin definition.
        val instance = injectComponent.getKoin()
            .scopeRegistry
            .rootScope
            .get<FetchTaskDetailsByTaskIdUseCase>(qualifier, parameters)
        return instance
    }
}
