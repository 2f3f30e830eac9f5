/*
 * Holds a form's in-memory state: answers keyed by element name, elements and secondary data
 * waiting to be saved, elements that are currently invalid, and validation results for each
 * section. The open hooks do nothing here, or only queue the element, so subclasses must override
 * them to persist data. clearChangedAnswers empties only the two save queues. It leaves the model,
 * the invalid set and the section results unchanged.
 */
package com.dalmefen.hospice.base.formbuilderbase

import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData
import com.dalmefen.notesv3library.validation.interfaces.IValidationResult

open class BaseFormBuilderModel {
    private var mCanShowAllValidations: Boolean = false
    /**
     * Setting model swaps the whole map reference, so code still holding the previous map does not
     * see later writes.
     */
    protected var mModel: MutableMap<String, Any?> = mutableMapOf()
    /**
     * Kept as a set, so an element changed several times is queued once, as far as Element
     * equality allows.
     */
    val mAnswersToSave: MutableSet<Element> = mutableSetOf()
    protected val mSecondaryDataToSave: MutableSet<SecondaryData> = mutableSetOf()
    protected var mSectionValidationMap: MutableMap<String, IValidationResult?> = HashMap()
    private val mInvalidElementSet: MutableSet<Element> = mutableSetOf()

    var model: MutableMap<String, Any?>
        get() {
            return mModel
        }
        set(value) {
            mModel = value
        }

    protected val mChangedElements: MutableSet<String> = mutableSetOf()

    fun addElementWithSecondaryDataToSync(element: Element, secondaryData: List<SecondaryData>) {
        mAnswersToSave.add(element)
        mSecondaryDataToSave.addAll(secondaryData)
    }

    open fun addElementToSync(element: Element){
        mAnswersToSave.add(element)
    }

    /**
     * Returns true if at least one element was newly added. It returns false for an empty list or
     * when every element was already present.
     */
    fun addInvalidElements(elements: List<Element>): Boolean {
        return mInvalidElementSet.addAll(elements)
    }

    fun addInvalidElement(element: Element): Boolean {
        return mInvalidElementSet.add(element)
    }

    fun removeInvalidElement(element: Element): Boolean {
        return mInvalidElementSet.remove(element)
    }

    fun containsInInvalidElements(element: Element): Boolean {
        return mInvalidElementSet.contains(element)
    }

    fun getSectionValidationResult(elementName: String): IValidationResult? {
        return mSectionValidationMap[elementName]
    }

    open fun addChangedElement(name: String) {

    }

    fun updateValidationResultForSection(sectionName: String, validationResult: IValidationResult) {
        mSectionValidationMap[sectionName] = validationResult
    }

    fun setElementDefaultValue(element: Element, value: Any) {
        // Only fills in the default when the current value is an empty string
        if (model[element.name] != null && model[element.name] is String && (model[element.name] as String).isEmpty()) {
            mModel[element.name] = value
        }
    }

    fun clearChangedAnswers() {
        mAnswersToSave.clear()
        mSecondaryDataToSave.clear()
    }

    fun canShowAllValidations(): Boolean {
        return mCanShowAllValidations
    }

    fun setCanShowAllValidations(showAllValidations: Boolean) {
        mCanShowAllValidations = showAllValidations
    }

    open fun saveElementWithSecondaryData(element: Element, secondaryDataList: List<SecondaryData>) {

    }

    open fun saveElement(element: Element) {

    }

    /**
     * Public and mutable with no use in this class; anything that reads or changes it owns its
     * contents.
     */
    var behaviourMapping: MutableMap<String, String> = mutableMapOf()
}
