/*
 * Koin definition that builds a PermissionResourceLocalServiceProvider around a
 * PermissionResourceDao resolved from the calling scope. Injection parameters are ignored, and a
 * missing DAO binding makes Koin throw during resolution.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.daos.PermissionResourceDao
import com.dalmefen.hospice.service.database.room.localServiceProviders.PermissionResourceLocalServiceProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PermissionResourceLocalServiceProviderDefinition :
    Function2<Scope, DefinitionParameters, PermissionResourceLocalServiceProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PermissionResourceLocalServiceProvider =
        PermissionResourceLocalServiceProvider(scope.get<PermissionResourceDao>())
}
