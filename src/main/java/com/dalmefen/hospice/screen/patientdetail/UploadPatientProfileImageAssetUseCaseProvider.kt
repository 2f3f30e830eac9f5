/*
 * Defines a function object that fetches the profile image upload use case from Koin each time it
 * is called, passing the stored qualifier and parameter factory, so constructing it performs no
 * lookup.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.UploadPatientProfileImageAssetUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves [UploadPatientProfileImageAssetUseCase] from the root Koin scope. */
class UploadPatientProfileImageAssetUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UploadPatientProfileImageAssetUseCase {
    /**
     * Every call repeats the lookup; whether a new instance is returned depends on how the type is
     * declared in Koin.
     */
    override fun invoke(): UploadPatientProfileImageAssetUseCase =
        component.getKoin().scopeRegistry.rootScope.get(
            UploadPatientProfileImageAssetUseCase::class,
            qualifier,
            parameters
        )
}
