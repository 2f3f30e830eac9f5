/*
 * Registers observers for fields inside entries of the additional bereaved list group, so that
 * each entry's qualifying fields are watched under a key built from that entry's own path.
 * Elements outside that group are ignored.
 */
package com.dalmefen.hospice.screen.formbuilder.handlers

import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderPresenter
import com.dalmefen.hospice.util.extensions.isBereavementAutofillRequirement
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.util.IDynamicElementInjector
import com.dalmefen.notesv3library.common.util.observer.ElementObserver

class BereavementDynamicElementInjector(val mPresenter: NotesV3FormBuilderPresenter): IDynamicElementInjector {
    override fun injectElement(element: Element) {
        if (element.parentElementName.equals("additionalBereavedInformation")) {
            // Key prefix of the list group entry, e.g. "additionalBereavedInformation.0."
            val elementPathKey: String = element.parentElementName + "." + element.listGroupIndex + "."
            if (element.isBereavementAutofillRequirement(elementPathKey)) {
                // Each entry gets its own key by adding "additionalBereaved" to the entry prefix,
                // e.g. "additionalBereavedInformation.0.additionalBereaved", and only fields that
                // meet the bereavement autofill check for that prefix are registered.
                mPresenter.mNotesV3ElementObserversService.registerElementObserver(ElementObserver(elementPathKey + "additionalBereaved", element))
            }
        }
    }
}
