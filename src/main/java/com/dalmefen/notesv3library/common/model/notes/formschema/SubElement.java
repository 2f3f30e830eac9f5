/*
 * Element subtype that adds no members; Option holds one as its nested element.
 */
package com.dalmefen.notesv3library.common.model.notes.formschema;

public class SubElement extends Element {
    public SubElement() { }
}
