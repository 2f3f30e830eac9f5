/*
 * Mirrors form element changes into a shared answer map keyed by element name, then passes each
 * change on to an optional delegate handler. Every callback first writes the default value:
 * options toggle their value inside the parent's entry, multi-select dropdowns store their answer
 * list, and other elements store their single answer. The delegate is called only after the map is
 * updated, so it sees the new values. Single-element changes for elements that name a parent are
 * also sent to the observer service.
 */
package com.dalmefen.notesv3library.formbuilder.handlers

import com.dalmefen.notesv3library.common.model.enums.InputType
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Option
import com.dalmefen.notesv3library.common.model.notes.secondarydata.PrimaryData
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler
import com.dalmefen.notesv3library.common.util.observer.NotesV3ElementObserversService

/**
 * mModel is shared with callers and changed in place; when mChangeHandler is null only the map is
 * updated.
 */
class NotesV3ElementChangeHandler(
    private val mModel: MutableMap<String,Any>,
    private val mChangeHandler: IElementChangeHandler?): IElementChangeHandler{
    val observerService = NotesV3ElementObserversService()
    override fun onElementChanged(
        element: Element,
    ) {
        handleDefaultElementChange(element)
        mChangeHandler?.onElementChanged(element)
        // Observers are notified last and only for elements that name a parent; onElementsChanged
        // and the secondary-data callbacks never notify them.
        if(!element.parentElementName.isNullOrEmpty()) {
            observerService.notifyObservers(element)
        }
    }

    override fun onElementsChanged(
        elements: List<Element>?,
    ) {
        // A null list updates nothing but is still passed to the delegate.
        elements?.forEach { element ->
            handleDefaultElementChange(element)
        }
        mChangeHandler?.onElementsChanged(elements)
    }

    override fun onElementWithSecondaryDataChanged(
        element: Element,
        secondaryData: List<SecondaryData>,
    ) {
        handleDefaultElementChange(element)
        mChangeHandler?.onElementWithSecondaryDataChanged(element, secondaryData)
    }

    override fun onElementWithSecondaryDataChanged(
        element: Element,
        secondaryData: List<SecondaryData>,
        primaryData: PrimaryData,
    ) {
        handleDefaultElementChange(element)
        mChangeHandler?.onElementWithSecondaryDataChanged(element, secondaryData, primaryData)
    }

    private fun handleDefaultElementChange(element: Element) {
        // Option is checked before input type, so an option never falls through to the plain
        // answer write.
        if(element is Option) {
            handleOptionSelect(element)
        }
        else if(InputType.MULTI_SELECT_DROPDOWN.equals(element.inputType)){
            handleMultiAnswerElementChange(element, element.answers)
        }
        else {
            mModel[element.name] = element.answer
        }

    }

    private fun handleMultiAnswerElementChange(
        element: Element,
        answer: List<String>,
    ) {
        mModel[element.name] = answer
    }

    private fun handleOptionSelect(option: Option) {
        try {
            // Uses the parent name when the map already holds a non-null entry for it, otherwise
            // the option's own name, and the type of that entry picks list or single handling.
            // Exceptions are printed and the map keeps its prior values.
            val elementName = mModel[option.parentElementName]?.let { option.parentElementName }?:run { option.name }
            if(mModel[elementName] is ArrayList<*>){
                handleMultipleOptionSelect(option)
            }
            else{
                handleSingleOptionSelect(option)
            }
        }
        catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    private fun handleMultipleOptionSelect(option: Option) {
        // Edits the parent's list in place; adding skips values already present, so each checked
        // value appears once. For example, ["a"] plus checked "b" gives ["a","b"], and then
        // unchecking "a" gives ["b"].
        val existingValue = mModel[option.parentElementName] as ArrayList<String>
        if(option.isChecked){
            if(!existingValue.contains(option.value)) {
                existingValue.add(option.value)
            }
        }
        else{
            if(existingValue.contains(option.value)) {
                existingValue.remove(option.value)
            }
        }
        mModel[option.parentElementName] = existingValue
    }

    private fun handleSingleOptionSelect(option: Option) {
        var elementName = option.parentElementName
        // Missing or non-string entries count as "". If reading the parent's entry throws, the
        // option's own name becomes the key for both the read and the write.
        val existingValue = try{
            when(val value = mModel[elementName]){
                is String ->value
                else -> ""
            }
        }
        catch (ex: Exception){
            ex.printStackTrace()
            elementName = option.name
            when(val value = mModel[elementName]){
                is String ->value
                else -> ""
            }
        }

        // Checking stores this option's value and replaces any other; unchecking clears the entry
        // only if this option is the stored one. For example, stored "x" with "y" unchecked stays
        // "x", and unchecking "x" gives "".
        val newValue = when {
            option.isChecked && existingValue != option.value -> option.value
            !option.isChecked && existingValue == option.value -> ""
            else -> existingValue
        }

        mModel[elementName] = newValue
    }

}
