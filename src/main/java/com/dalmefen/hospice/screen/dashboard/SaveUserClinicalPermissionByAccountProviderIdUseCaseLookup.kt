/*
 * Resolves SaveUserClinicalPermissionByAccountProviderIdUseCase from Koin's root scope every time
 * it is invoked, passing the optional qualifier and parameter supplier it holds; sharing follows
 * the Koin definition.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.domain.interactors.SaveUserClinicalPermissionByAccountProviderIdUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SaveUserClinicalPermissionByAccountProviderIdUseCaseLookup(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> SaveUserClinicalPermissionByAccountProviderIdUseCase {
    override fun invoke(): SaveUserClinicalPermissionByAccountProviderIdUseCase = component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
