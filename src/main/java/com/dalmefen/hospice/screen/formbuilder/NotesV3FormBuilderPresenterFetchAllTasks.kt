/*
 * Loads a list of tasks through the presenter's fetchAllTasksByLineOfServiceUseCase.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchAllTasksByLineOfServiceUseCase
import com.dalmefen.hospice.domain.models.Task

class NotesV3FormBuilderPresenterFetchAllTasks(private val presenter: NotesV3FormBuilderPresenter) {

    suspend operator fun invoke(): List<Task> {

        // Params always gets the fixed string "1", so callers cannot pick another value and every
        // call makes the same request.
        return presenter.fetchAllTasksByLineOfServiceUseCase
                .execute(FetchAllTasksByLineOfServiceUseCase.Params("1")).tasks

    }

}
