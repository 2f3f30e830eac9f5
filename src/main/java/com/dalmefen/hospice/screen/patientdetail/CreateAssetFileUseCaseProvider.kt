/*
 * Defines a function object that fetches the use case from Koin only when called, using the stored
 * qualifier and parameter factory, so creating the provider performs no lookup.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.CreateAssetFileUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves [CreateAssetFileUseCase] from the root Koin scope. */
class CreateAssetFileUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CreateAssetFileUseCase {
    /**
     * Each call does a fresh lookup; whether the same instance comes back depends on how the type
     * is declared in Koin.
     */
    override fun invoke(): CreateAssetFileUseCase =
        component.getKoin().scopeRegistry.rootScope.get(CreateAssetFileUseCase::class, qualifier, parameters)
}
