/*
 * Fetches the form Schema for a visit from the presenter's model, passing the visit id and the
 * presenter's offline-mode setting as read at call time.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema

class NotesV3FormBuilderPresenterFormSchema(private val presenter: NotesV3FormBuilderPresenter,
                                            private val visit: Visit) {

    suspend operator fun invoke() : Schema {

        return presenter.mModel.getFormSchema(visit.id, presenter.isWorkOfflineModeEnabled())

    }

}
