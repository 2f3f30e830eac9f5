/*
 * Single-method contract for passing a changed form element on to its observers.
 */
package com.dalmefen.notesv3library.common.util.observer

import com.dalmefen.notesv3library.common.model.notes.formschema.Element

interface IElementObserverHandler {
	fun notifyObservers(element: Element)
}
