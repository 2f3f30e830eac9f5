/*
 * Fetches one patient by id from the remote service on the IO dispatcher and keeps it in patient
 * for the presenter to read after success is reported. Both callbacks run in this scope's UI
 * dispatcher. The dependencies are pulled from Koin in init, before coroutineContext is first
 * read.
 */
package com.dalmefen.hospice.screen.consent.consentactivity

import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ElectronicConsentModel : CoroutineScope, KoinComponent {
    private val job = SupervisorJob()
    @Inject
    lateinit var appDispatchers: IAppDispatchers
    @Inject
    lateinit var patientRemoteService: IPatientRemoteService
    /**
     * Reading this before a successful getPatientById throws, since lateinit is only assigned
     * inside the launch.
     */
    lateinit var patient: Patient
    var patientId = ""

    init {
        // No Dagger component injects this model, so its @Inject fields are filled from Koin.
        appDispatchers = get()
        patientRemoteService = get()
    }

    override val coroutineContext: CoroutineContext
        get() = job + appDispatchers.ui()

    fun getPatientById(
            successCallback: SimpleCallback,
            errorCallback: ObjectCallback<Exception>
    ) {
        // An empty id fails at once on the caller's thread, without launching, for example when
        // the bundle lacked "PatientId".
        if (patientId.isNotEmpty())
            launch {
                try {
                    patient = withContext(appDispatchers.io()) {
                        patientRemoteService.getPatientById(patientId)
                    }
                    // If successCallback itself throws, the catch below passes that exception to
                    // errorCallback as well.
                    successCallback.onCallback()
                } catch (e: Exception) {
                    errorCallback.onCallback(e)
                }
            }
        else
            errorCallback.onCallback(Exception("Patient id is empty"))
    }

}
