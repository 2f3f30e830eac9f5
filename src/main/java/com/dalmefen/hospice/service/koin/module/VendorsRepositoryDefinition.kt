/*
 * Koin definition that supplies a VendorsRepository with no dependencies.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.VendorsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object VendorsRepositoryDefinition : Function2<Scope, DefinitionParameters, VendorsRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): VendorsRepository {
        // Scope and parameters are unused, and every call returns a freshly constructed object.
        return VendorsRepository()
    }
}
