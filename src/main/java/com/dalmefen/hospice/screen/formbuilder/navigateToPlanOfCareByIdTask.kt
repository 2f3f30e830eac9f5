package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchTaskDetailsByTaskIdUseCase
import com.dalmefen.hospice.domain.models.CompletedTask

suspend fun NotesV3FormBuilderPresenter.navigateToPlanOfCareByIdTask(taskId: String?): CompletedTask? {
    // A null taskId throws NullPointerException; it is sent as the taskId parameter.
    return fetchTaskDetailsByTaskIdUseCase.execute(
            FetchTaskDetailsByTaskIdUseCase.Params(taskId = taskId!!)
    ).taskDetail
}
