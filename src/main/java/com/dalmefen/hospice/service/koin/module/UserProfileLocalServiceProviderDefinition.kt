/*
 * Koin definition that builds a UserProfileLocalServiceProvider around a UserProfileDao resolved
 * from the calling scope. Injection parameters are ignored, and a missing UserProfileDao binding
 * makes Koin throw.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.daos.UserProfileDao
import com.dalmefen.hospice.service.database.room.localServiceProviders.UserProfileLocalServiceProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UserProfileLocalServiceProviderDefinition :
    Function2<Scope, DefinitionParameters, UserProfileLocalServiceProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserProfileLocalServiceProvider =
        UserProfileLocalServiceProvider(scope.get<UserProfileDao>())
}
