/*
 * Schedules a new task through the presenter's add-task use case and returns the task ids taken
 * from the use case result.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.AddNewTaskUseCase
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.requests.NewTaskScheduleRequest

class NotesV3FormBuilderPresenterCreateTaskTasks(private val presenter: NotesV3FormBuilderPresenter,
                                                 private val request: NewTaskScheduleRequest) {

    suspend operator fun invoke() : TaskIds {

        // The request is wrapped in AddNewTaskUseCase.Params, and only the taskIds field of the
        // result is returned.
        return presenter.addNewTaskUseCase
                .execute(AddNewTaskUseCase.Params(request)).taskIds

    }

}
