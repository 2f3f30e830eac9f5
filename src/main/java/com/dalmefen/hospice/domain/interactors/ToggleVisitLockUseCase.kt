/*
 * Forwards a request to lock or unlock a visit task to the tasks gateway, along with the patient,
 * task and device details, and wraps the message string the gateway returns in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TasksGateway
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ToggleVisitLockUseCase : UseCase<ToggleVisitLockUseCase.Params, ToggleVisitLockUseCase.Response>(),
    KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a TasksGateway binding must exist before
     * execute runs.
     */
    private val gateway: TasksGateway by inject()

    override suspend fun execute(params: Params): Response {
        val message = gateway.toggleVisitLock(
            params.patientId,
            params.taskId,
            params.deviceName,
            params.deviceOs,
            params.toggleLock
        )
        return Response(message)
    }

    data class Params(
        val patientId: String,
        val taskId: String,
        val deviceName: String,
        val deviceOs: String,
        val toggleLock: Boolean
    )

    data class Response(val message: String)
}
