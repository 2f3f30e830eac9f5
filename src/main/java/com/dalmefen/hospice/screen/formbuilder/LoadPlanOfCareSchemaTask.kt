/*
 * Returns the form schema that mModel.getPOCFormSchema yields, suspending until it is available.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.notesv3library.common.model.notes.formschema.Schema

class LoadPlanOfCareSchemaTask(
    private val presenter: NotesV3FormBuilderPresenter
) {
    suspend operator fun invoke(): Schema {
        return presenter.mModel.getPOCFormSchema()
    }
}
