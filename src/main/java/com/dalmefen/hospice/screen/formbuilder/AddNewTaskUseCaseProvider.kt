/*
 * Resolves an AddNewTaskUseCase from Koin's root scope each time it is invoked, so callers can
 * keep a supplier function instead of the use case itself.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.AddNewTaskUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AddNewTaskUseCaseProvider(
    private val injectComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddNewTaskUseCase {
    override fun invoke(): AddNewTaskUseCase {
        // The lookup goes to the root scope rather than any narrower scope, and a null qualifier
        // selects the unqualified definition.
        val instance = injectComponent.getKoin()
            .scopeRegistry
            .rootScope
            .get<AddNewTaskUseCase>(qualifier, parameters)
        return instance
    }
}
