/*
 * Defines a function object that fetches the upload use case from Koin only when called, passing
 * the stored qualifier and parameter factory, so building it does no lookup.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.UploadAssetFileUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves [UploadAssetFileUseCase] from the root Koin scope. */
class UploadAssetFileUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UploadAssetFileUseCase {
    /**
     * A null qualifier selects the unqualified definition, and a null parameter factory passes no
     * parameters.
     */
    override fun invoke(): UploadAssetFileUseCase =
        component.getKoin().scopeRegistry.rootScope.get(UploadAssetFileUseCase::class, qualifier, parameters)
}
