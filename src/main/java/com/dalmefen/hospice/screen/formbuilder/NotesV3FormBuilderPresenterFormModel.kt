/*
 * Fetches the form model map for a visit from the presenter's model, keyed by the visit's id.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.models.Visit

class NotesV3FormBuilderPresenterFormModel(private val presenter: NotesV3FormBuilderPresenter,
                                           private val visit: Visit) {

    suspend operator fun invoke() : MutableMap<String, Any?> {

        // The offline-mode flag is read from the presenter on each invoke, not when this object is
        // built.
        return presenter.mModel.getFormModel(visit.id, presenter.isWorkOfflineModeEnabled())

    }

}
