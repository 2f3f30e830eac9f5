/*
 * Adapts a (String) -> Unit success lambda to ObjectCallback<Int>.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.model.callbacks.ObjectCallback

class NotesV3FormBuilderPresenterSaveChangesSuccessCallback(
    private val onSuccess: (String) -> Unit,
    private val presenter: NotesV3FormBuilderPresenter
) : ObjectCallback<Int> {

    override fun onCallback(obj: Int) {
        // The Int it receives is treated as a string resource id and turned into text by the
        // presenter before it is passed on.
        onSuccess(presenter.getString(obj))
    }
}
