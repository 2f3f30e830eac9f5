/*
 * Koin definition that builds a UserLocalServiceProvider around a UserDao resolved from the
 * calling scope. Injection parameters are ignored, and a missing UserDao binding makes Koin throw.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.daos.UserDao
import com.dalmefen.hospice.service.database.room.localServiceProviders.UserLocalServiceProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UserLocalServiceProviderDefinition : Function2<Scope, DefinitionParameters, UserLocalServiceProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserLocalServiceProvider =
        UserLocalServiceProvider(scope.get<UserDao>())
}
