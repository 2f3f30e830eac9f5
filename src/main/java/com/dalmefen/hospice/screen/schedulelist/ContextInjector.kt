package com.dalmefen.hospice.screen.schedulelist

import android.content.Context

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * This class implements Function0 and implements the invoke method it gets the koin instance from
 * the component, calls the get method for getting Context from koin.
 *
 * @property component KoinComponent.
 * @property qualifier Qualifier.
 * @property parameters ParametersDefinition.
 */

class ContextInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Context> {
    /**
     * Context must be registered in the root scope. A missing definition fails only when invoke
     * runs, not at construction.
     */
    override fun invoke(): Context = component.getKoin().scopeRegistry.rootScope.get(
        clazz = Context::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
