/*
 * Registry contract holding observable elements, found by element name, and observers grouped by
 * the target name they watch, plus change notification.
 */
package com.dalmefen.notesv3library.common.util.observer

import com.dalmefen.notesv3library.common.model.notes.formschema.Element

interface IElementObserversService {
	fun getObservableElement(name: String): ElementObserver?
	fun getObservableElements(): MutableList<ElementObserver>
	fun registerObservable(elementObserver: ElementObserver)
	fun getElementObservers(targetName: String): List<ElementObserver>
	fun registerElementObserver(elementObserver: ElementObserver)
	fun notifyObservers(element: Element)
}
