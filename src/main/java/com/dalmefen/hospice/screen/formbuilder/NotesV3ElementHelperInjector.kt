/*
 * Supplies an IElementHelper on demand: each invoke looks it up in Koin's root scope with the
 * stored qualifier and parameter factory, so this object fits wherever a zero-argument factory is
 * expected.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [IElementHelper] from the root Koin scope
 */
class NotesV3ElementHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<IElementHelper> {
    override fun invoke(): IElementHelper {
        return component.getKoin().scopeRegistry.rootScope.get(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
