/*
 * Returns the model schema that the presenter's mModel yields from getPOCModelSchema, suspending
 * while it loads.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema

class LoadPlanOfCareModelSchemaTask(
    private val presenter: NotesV3FormBuilderPresenter
) {
    suspend operator fun invoke(): ModelSchema {
        return presenter.mModel.getPOCModelSchema()
    }
}
