/*
 * Supplies the IVisitRepository on demand by resolving it from Koin's root scope with the stored
 * qualifier and parameters on every invoke call.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class VisitRepositoryProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<IVisitRepository> {
    override fun invoke(): IVisitRepository {
        // Each call repeats the root-scope lookup; this class keeps no instance of its own.
        return component.getKoin().scopeRegistry.rootScope.get(IVisitRepository::class, qualifier, parameters)
    }
}
