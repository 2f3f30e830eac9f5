/*
 * Supplies the IHospiceManagedRealm on demand by asking Koin's root scope for it each time invoke
 * is called, with the stored qualifier and parameters.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HospiceManagedRealmProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<IHospiceManagedRealm> {
    override fun invoke(): IHospiceManagedRealm {
        // Lookup happens lazily here, so constructing the provider never touches Koin.
        return component.getKoin().scopeRegistry.rootScope.get(IHospiceManagedRealm::class, qualifier, parameters)
    }
}
