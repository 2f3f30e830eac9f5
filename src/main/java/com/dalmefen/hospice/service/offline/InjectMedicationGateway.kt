/*
 * On each call, this function object asks the root Koin scope of the given component for
 * MedicationGateway with the stored qualifier and parameters, and returns it as Any.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.gateways.MedicationGateway
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectMedicationGateway(
    private val thisInject : KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) :() -> Any{
    override fun invoke(): Any {
        return thisInject.getKoin().scopeRegistry.rootScope.get(MedicationGateway::class,qualifier,parameters)
    }
}
