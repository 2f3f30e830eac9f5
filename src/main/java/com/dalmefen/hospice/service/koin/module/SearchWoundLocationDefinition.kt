/*
 * Supplies SearchWoundLocationUseCase to Koin through a Function2 object shaped like a definition.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.SearchWoundLocationUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchWoundLocationDefinition :
    Function2<Scope, DefinitionParameters, SearchWoundLocationUseCase> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SearchWoundLocationUseCase {
        // Built with no arguments on each call, so the scope and parameters stay unused.
        return SearchWoundLocationUseCase()
    }
}
