/*
 * Koin definition that builds a PermissionGroupLocalServiceProvider from three DAOs, each resolved
 * from the calling scope. Any missing DAO binding aborts construction.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.daos.AvailableActionDao
import com.dalmefen.hospice.service.database.room.daos.ParentPermissionDao
import com.dalmefen.hospice.service.database.room.daos.PermissionGroupDao
import com.dalmefen.hospice.service.database.room.localServiceProviders.PermissionGroupLocalServiceProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PermissionGroupLocalServiceProviderDefinition :
    Function2<Scope, DefinitionParameters, PermissionGroupLocalServiceProvider> {
    /**
     * The DAOs are passed by position, so their order must match the provider's constructor: group
     * DAO, then parent-permission DAO, then available-action DAO.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PermissionGroupLocalServiceProvider =
        PermissionGroupLocalServiceProvider(
            scope.get<PermissionGroupDao>(),
            scope.get<ParentPermissionDao>(),
            scope.get<AvailableActionDao>()
        )
}
