/*
 * Fetches the ModelSchema for a visit from the presenter's model, keyed by the visit's id.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema

class NotesV3FormBuilderPresenterModelSchema(private val presenter: NotesV3FormBuilderPresenter,
                                             private val visit: Visit) {

    suspend operator fun invoke() : ModelSchema {

        // Like the form schema and form model fetches, this checks offline mode again on every
        // invoke.
        return presenter.mModel.getModelSchema(visit.id, presenter.isWorkOfflineModeEnabled())

    }

}
