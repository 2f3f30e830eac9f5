/*
 * A function object that looks up SaveWorkOfflineStateUseCase in Koin's root scope on each invoke,
 * using the optional qualifier and parameters it was built with.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.domain.interactors.SaveWorkOfflineStateUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SaveWorkOfflineStateUseCaseLookup(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> SaveWorkOfflineStateUseCase {
    override fun invoke(): SaveWorkOfflineStateUseCase = component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
