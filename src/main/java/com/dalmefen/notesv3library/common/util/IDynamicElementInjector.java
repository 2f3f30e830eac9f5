/*
 * Hook FormSchemaFlattener calls on elements before adding them to the flat list.
 */
package com.dalmefen.notesv3library.common.util;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

public interface IDynamicElementInjector {
    void injectElement(Element element);
}
