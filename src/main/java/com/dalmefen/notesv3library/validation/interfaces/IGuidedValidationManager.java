/*
 * Declares guided stepping through form elements: startNewSession takes the elements, and the
 * returned session is started, moved with next and prev, and told of edits and error updates.
 */
package com.dalmefen.notesv3library.validation.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle;

import java.util.List;

public interface IGuidedValidationManager {
    IGuidanceSession startNewSession(List<Element> elements);

    interface IGuidanceSession {
        void start();
        boolean next();
        boolean prev();
        void updateElementsWithErrors(List<Element> elements);
        void onElementChanged(Element element, IViewStyle notifierViewStyle);
    }
}
