/*
 * Provides SearchPatientBereavedContactsUseCase by asking Koin's root scope for it on each invoke,
 * with the qualifier and parameter factory fixed at construction.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.SearchPatientBereavedContactsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchPatientBereavedContactsUseCaseProvider(
    private val injectComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SearchPatientBereavedContactsUseCase {
    override fun invoke(): SearchPatientBereavedContactsUseCase {
        // A missing qualifier or parameter factory is passed through as null, so Koin uses the
        // unqualified definition and no parameters.
        val instance = injectComponent.getKoin()
            .scopeRegistry
            .rootScope
            .get<SearchPatientBereavedContactsUseCase>(qualifier, parameters)
        return instance
    }
}
