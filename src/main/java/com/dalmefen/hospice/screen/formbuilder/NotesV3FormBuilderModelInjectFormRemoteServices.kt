/*
 * Looks up IFormRemoteServices in Koin's root scope each time it is invoked. It uses the optional
 * qualifier and parameter factory given at construction and returns the result untyped.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NotesV3FormBuilderModelInjectFormRemoteServices(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> Any? {
	override fun invoke(): Any?
	{
		val koin = thisInject.getKoin()
		// The lookup always goes to the root scope, never to a scope tied to the caller.
		return koin.scopeRegistry.rootScope.get(IFormRemoteServices::class, qualifier, parameters)
	}
	
}
