/*
 * Koin definition that builds a PatientLocalServiceProvider around a PatientDao resolved from the
 * calling scope. Injection parameters are ignored, and a missing PatientDao binding makes Koin
 * throw.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.daos.PatientDao
import com.dalmefen.hospice.service.database.room.localServiceProviders.PatientLocalServiceProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PatientLocalServiceProviderDefinition :
    Function2<Scope, DefinitionParameters, PatientLocalServiceProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PatientLocalServiceProvider =
        PatientLocalServiceProvider(scope.get<PatientDao>())
}
