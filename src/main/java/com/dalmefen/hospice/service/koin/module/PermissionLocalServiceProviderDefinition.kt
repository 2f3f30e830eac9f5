/*
 * Koin definition that builds a PermissionLocalServiceProvider around a PermissionDao resolved
 * from the calling scope. Injection parameters are ignored, and a missing PermissionDao binding
 * makes Koin throw.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.daos.PermissionDao
import com.dalmefen.hospice.service.database.room.localServiceProviders.PermissionLocalServiceProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PermissionLocalServiceProviderDefinition :
    Function2<Scope, DefinitionParameters, PermissionLocalServiceProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PermissionLocalServiceProvider =
        PermissionLocalServiceProvider(scope.get<PermissionDao>())
}
