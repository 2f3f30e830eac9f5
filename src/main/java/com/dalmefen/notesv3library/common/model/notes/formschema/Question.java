/*
 * Element subtype that adds no members to Element.
 */
package com.dalmefen.notesv3library.common.model.notes.formschema;

public class Question extends Element {
    public Question() { }
}
