/*
 * Pairs a form element with the target name whose changes affect it.
 */
package com.dalmefen.notesv3library.common.util.observer

import com.dalmefen.notesv3library.common.model.notes.formschema.Element

data class ElementObserver(val targetName: String, val element: Element)
