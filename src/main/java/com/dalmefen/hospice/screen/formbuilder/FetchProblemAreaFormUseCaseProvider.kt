/*
 * Gives a lazily resolved FetchProblemAreaFormUseCase: each invoke asks Koin's root scope for the
 * instance, using the qualifier and optional parameter factory supplied when the provider was
 * created.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchProblemAreaFormUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FetchProblemAreaFormUseCaseProvider(
    private val injectComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchProblemAreaFormUseCase {
    override fun invoke(): FetchProblemAreaFormUseCase {
        // Koin throws if no definition matches the type and qualifier.
        val instance = injectComponent.getKoin()
            .scopeRegistry
            .rootScope
            .get<FetchProblemAreaFormUseCase>(qualifier, parameters)
        return instance
    }
}
