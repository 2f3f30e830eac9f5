/*
 * Resolves the PatientsGateway from Koin's root scope each time the provider is called. It serves
 * as a function object wherever a () -> PatientsGateway is expected.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.gateways.PatientsGateway
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PatientsGatewayProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PatientsGateway {

    override fun invoke(): PatientsGateway {
        // Each call repeats the lookup.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = PatientsGateway::class, qualifier, parameters
        )
    }
}
