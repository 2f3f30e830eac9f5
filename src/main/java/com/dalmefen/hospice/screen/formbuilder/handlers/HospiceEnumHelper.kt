/*
 * Reads the enum entries of a given type from the hospice database, which it obtains through Koin
 * injection.
 */
package com.dalmefen.hospice.screen.formbuilder.handlers

import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HospiceEnumHelper: CoroutineScope, KoinComponent {
    private val mHospiceDatabase: IHospiceDatabase by inject()
    private val appDispatchers: IAppDispatchers by inject()
    private val job: Job = SupervisorJob()
    /**
     * Coroutines launched in this scope run on the UI dispatcher under a SupervisorJob, so one
     * failed child does not cancel the others; the dispatcher is fetched again on each access.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui().plus(job)

    /**
     * Runs the database query on the caller's thread without switching dispatcher;
     * HospiceElementInjector calls it while the element is being injected.
     */
    fun getEnumSync(enumType: String): List<HospiceEnum>? {
        return mHospiceDatabase.getEnums(enumType)
    }

    companion object {
        const val TAG = "HospiceEnumHelper"
    }
}
