/*
 * Gives every form button the button_primary_background2 background, both when it is bound and
 * when it is unbound, so the holder shows that background after either call.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.R
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.formbuilder.elements.button.ButtonElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.button.IButtonBindHook

class NotesV3FormBuilderPresenterButtonElementHolderBackgroundHook : IButtonBindHook {
    /**
     * POST is returned for every element, whatever the element contains.
     */
    override fun getBindMethod(element: Element): IButtonBindHook.BindMethod {
        return IButtonBindHook.BindMethod.POST
    }

    override fun bind(buttonElementHolder: ButtonElementHolder, element: Element) {
        buttonElementHolder.button.setBackgroundResource(R.drawable.button_primary_background2)
    }

    /**
     * unbind applies the same resource as bind, so a button's background is not reset when it is
     * unbound.
     */
    override fun unbind(buttonElementHolder: ButtonElementHolder) {
        buttonElementHolder.button.setBackgroundResource(R.drawable.button_primary_background2)
    }

}
