package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * This Kotlin class implements Function0 and implements the invoke method it gets the koin instance
 * from the component, calls the get method for getting IAppDispatchers from koin.
 *
 * @property component KoinComponent.
 * @property qualifier Qualifier.
 * @property parameters ParametersDefinition.
 */


class AppDispatchersInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<IAppDispatchers> {
    /**
     * Each invoke repeats the root-scope lookup instead of keeping the result. A null qualifier
     * and null parameters pick the unqualified definition.
     */
    override fun invoke(): IAppDispatchers =
        component.getKoin().scopeRegistry.rootScope.get(
            clazz = IAppDispatchers::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
