/*
 * Wraps a Koin lookup in a no-argument function that returns an AutoDownloadManager from the root
 * scope, using the stored qualifier and parameters.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.service.autodownload.AutoDownloadManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AutoDownloadManagerInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AutoDownloadManager {
    override fun invoke(): AutoDownloadManager {
        // This lookup runs on every call, and Koin throws if no matching definition is registered.
        return component.getKoin().scopeRegistry.rootScope.get(AutoDownloadManager::class, qualifier, parameters)
    }
}
