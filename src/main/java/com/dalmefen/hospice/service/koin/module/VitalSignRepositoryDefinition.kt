/*
 * Koin definition that supplies a VitalSignRepository through its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.interfaces.VitalSignRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object VitalSignRepositoryDefinition : Function2<Scope, DefinitionParameters, VitalSignRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): VitalSignRepository {
        // Neither argument is read, so each invocation creates a separate new instance.
        return VitalSignRepository()
    }
}
