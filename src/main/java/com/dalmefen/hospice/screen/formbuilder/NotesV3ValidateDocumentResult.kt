package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.screen.formbuilder.datamodels.ValidationResult

/**
 * Validates the document through the model of the [presenter].
 */
class NotesV3ValidateDocumentResult(
    private val presenter: NotesV3FormBuilderPresenter
) {
    /**
     * Reads mModel from the presenter at call time and must be called from a coroutine.
     */
    suspend operator fun invoke(): ValidationResult = presenter.mModel.validateDocument()
}
