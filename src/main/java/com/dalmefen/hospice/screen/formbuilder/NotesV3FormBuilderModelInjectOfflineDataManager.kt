/*
 * Looks up OfflineDataManager in Koin's root scope on every invocation. It applies the optional
 * qualifier and parameter factory captured at construction and returns the instance as Any?.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.service.offline.OfflineDataManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NotesV3FormBuilderModelInjectOfflineDataManager(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> Any? {
	override fun invoke(): Any?
	{
		val koin = thisInject.getKoin()
		// Only the root scope is searched.
		return koin.scopeRegistry.rootScope.get(OfflineDataManager::class, qualifier, parameters)
	}
	
}
