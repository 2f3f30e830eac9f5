/*
 * Forwards a patient's task-attachment upload request to the tasks gateway; execute returns Unit,
 * so no result from the gateway call is passed back to the caller.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.requests.TaskDocUploadReq
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SentTaskDocumentsUseCase: UseCase<SentTaskDocumentsUseCase.Params, Unit>(),
    KoinComponent {

    /**
     * Lazy Koin injection: the lookup happens on first use inside execute.
     */
    private val taskGateway: TasksGateway by inject()

    override suspend fun execute(params: Params): Unit {
            taskGateway.sendTaskAttachments(params.patientId, params.req)
    }

    data class Params(val patientId: String, val req: TaskDocUploadReq)
}
