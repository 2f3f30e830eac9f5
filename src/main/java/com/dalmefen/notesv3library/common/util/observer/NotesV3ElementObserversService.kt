/*
 * Keeps observable elements in a list and observers in a map keyed by target name, and
 * registration appends without deduplication. notifyObservers reads its observers from a new
 * FormSchemaFlattener instead of this map, and toggles their visibility from an Option's checked
 * state.
 */
package com.dalmefen.notesv3library.common.util.observer

import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Option
import com.dalmefen.notesv3library.common.util.FormSchemaFlattener

class NotesV3ElementObserversService : IElementObserversService {

	private val observables = mutableListOf<ElementObserver>()

	private val observers = mutableMapOf<String, MutableList<ElementObserver>>()

	override fun getObservableElement(name: String): ElementObserver? {
		// Returns the first observable whose element name matches, else null.
		for (observable in observables) {
			if (observable.element.name == name) {
				return observable
			}
		}
		return null
	}

	override fun getObservableElements(): MutableList<ElementObserver> {
		// Returns the live list, so callers' edits change the registry.
		return observables
	}

	override fun registerObservable(elementObserver: ElementObserver) {
		observables.add(elementObserver)
	}

	override fun getElementObservers(targetName: String): List<ElementObserver> {
		return observers.get(targetName) ?: emptyList()
	}

	override fun registerElementObserver(elementObserver: ElementObserver) {
		// Reuses or creates the target's list; the put below keeps a newly made one.
		val elementObservers = observers.get(elementObserver.targetName) ?: mutableListOf()
		elementObservers += elementObserver
		observers[elementObserver.targetName] = elementObservers
	}

	override fun notifyObservers(element: Element) {
		for (observer in FormSchemaFlattener().getmElementObservers()) {
			if (observer.targetName == element.parentElementName) {
				// The element must be an Option; checked clears and hides each matching observer,
				// unchecked only unhides it.
				if ((element as Option).isChecked) {
					observer.element.answer = ""
					observer.element.isHidden = true
				} else if (!element.isChecked) {
					observer.element.isHidden = false
				}
			}
		}
	}
}
