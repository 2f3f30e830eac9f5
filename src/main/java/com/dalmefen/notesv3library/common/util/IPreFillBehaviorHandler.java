/*
 * Receives each pre-fill behavior, with its element, that FormSchemaFlattener meets in
 * flattenElements.
 */
package com.dalmefen.notesv3library.common.util;

import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

public interface IPreFillBehaviorHandler {

    void behaviorHandler(Element element, Behavior behavior);
}
