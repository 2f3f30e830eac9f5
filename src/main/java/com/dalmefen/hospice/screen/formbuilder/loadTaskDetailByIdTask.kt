/*
 * Loads the completed-task detail for the visit held in mModel, sending the visit's id as the task
 * id.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchTaskDetailsByTaskIdUseCase
import com.dalmefen.hospice.domain.models.CompletedTask

suspend fun NotesV3FormBuilderPresenter.loadTaskDetailByIdTask(): CompletedTask? {
    // Returns only the response's taskDetail, which can be null.
    return fetchTaskDetailsByTaskIdUseCase.execute(
            params = FetchTaskDetailsByTaskIdUseCase.Params(
                    taskId = mModel.getVisit().id
            )
    ).taskDetail
}
