package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * This Kotlin class implements Function0 and implements the invoke method it gets the koin instance
 * from the component, calls the get method for getting IVisitRepository from koin.
 *
 * @property component KoinComponent.
 * @property qualifier Qualifier.
 * @property parameters ParametersDefinition.
 */


class VisitRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<IVisitRepository> {
    /**
     * Every invoke repeats the lookup in the root scope. A null qualifier and null parameters
     * select the unqualified definition with no injected arguments.
     */
    override fun invoke(): IVisitRepository = component.getKoin().scopeRegistry.rootScope.get(
        clazz = IVisitRepository::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
