/*
 * Koin definition that builds a PermissionDependenciesLocalServiceProvider around a
 * PermissionDependencyDao resolved from the calling scope. Injection parameters are ignored, and a
 * missing DAO binding makes Koin throw during resolution.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.daos.PermissionDependencyDao
import com.dalmefen.hospice.service.database.room.localServiceProviders.PermissionDependenciesLocalServiceProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PermissionDependenciesLocalServiceProviderDefinition :
    Function2<Scope, DefinitionParameters, PermissionDependenciesLocalServiceProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PermissionDependenciesLocalServiceProvider =
        PermissionDependenciesLocalServiceProvider(scope.get<PermissionDependencyDao>())
}
