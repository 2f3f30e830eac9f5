/*
 * Answers read-only questions about a form's current answers from a map keyed by element name,
 * turning stored values into strings or string lists for the views. A missing map, a missing key
 * or an unexpected value type yields an empty string or empty list instead of an error, and read
 * failures are logged under TAG. It also hands out the LiveData used for element updates and gives
 * every element the normal view style.
 */
package com.dalmefen.notesv3library.formbuilder.handlers

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Option
import com.dalmefen.notesv3library.common.model.notes.modelschema.Validation
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle
import com.dalmefen.notesv3library.validation.implementation.ValidationResult

const val TAG: String="NotesV3FormBuilder"

/**
 * mFormModel may be null; elementLiveData defaults to a new instance unless the caller shares one.
 */
open class NotesV3ElementLookupService(private val mFormModel: Map<String,Any>?,
                                       private val elementLiveData: MutableLiveData<Element> = MutableLiveData()):
    IElementLookupService {
    override fun getValidationsForElement(element: Element): List<Validation> {
        TODO("not implemented")
    }

    override fun getAnswersForSubElement(element: Element): List<String?> {
        // Reads checked state from the element's options, not from the map, and keeps option
        // order. For example, options a (checked), b and c (checked) give ["a","c"].
        val answers = ArrayList<String>()
        element.options.forEach { option ->
            if(option.isChecked){
                answers.add(option.value)
            }
        }
        return answers
    }

    override fun getDependencyValues(dependencyName: String?): List<String?> {
        var answer:ArrayList<String> = ArrayList()
        if (dependencyName != null) {
            try {
                // Only ArrayList entries are returned, as the map's own instance and not a copy; a
                // string stored under the name gives an empty list.
                mFormModel?.get(dependencyName)?.apply {
                    if(this is ArrayList<*>) {
                        (this as ArrayList<String>)?.let {
                            answer = it
                        }
                    }
                }
            }
            catch (ex:Exception){
                Log.e(TAG, ex.message ?: "Error while getting value dependency")
            }
        }
        return answer
    }

    override fun getAnswersForElement(element: Element): List<String?> {
        var answer:ArrayList<String> = ArrayList()
        try {
            mFormModel?.get(element.name)?.apply {
                // Any List passes this check, unlike getDependencyValues, which requires an
                // ArrayList.
                if(this is List<*>) {
                    (this as ArrayList<String>)?.let {
                        answer = it
                    }
                }
            }
        }
        catch (ex:Exception){
            Log.e(TAG, ex.message ?: "Error while getting element answers")
        }
        return answer
    }

    override fun getAnswerForElement(element: Element): String {
        // An option's answer is stored under its parent's name.
        val elementName = when(element){
            is Option -> element.parentElementName
            else -> element.name
        }
        try {
            val value = mFormModel?.get(elementName)
            // For an option whose entry is a list, the option's own value is the answer when the
            // list contains it. Otherwise the list matches none of the type checks below, so the
            // result is "".
            if(element is Option && value is ArrayList<*> && (mFormModel?.get(elementName) as ArrayList<*>).contains(element.value)){
                return element.value
            }
            when(value){
                is String -> return value
                is Double, is Int, is Boolean -> {
                    // Whole doubles lose their decimal part, so 3.0 becomes "3" while 2.5 stays
                    // "2.5"; Boolean text is returned as it is.
                    return if (value.toString().matches("\\d+\\.0*".toRegex()))(value as Double).toInt().toString() else value.toString()
                }
            }
        }
        catch (ex:Exception){
            Log.e(TAG, ex.message ?: "Error while getting element answer")
        }
        return ""
    }

    override fun getElementUpdates(): MutableLiveData<Element> {
        return elementLiveData
    }

    override fun getViewStyleForElement(element: Element): IViewStyle {
        return ValidationResult.normal()
    }
    override fun getAnswerForElementName(name: String): String {
        // For a list only the first item is returned, so ["x","y"] gives "x"; Booleans and other
        // types give "".
        return when(val response = mFormModel?.get(name)){
            is String -> response
            is ArrayList<*> -> if(response.isNotEmpty())response[0].toString() else ""
            is Double, is Int -> response.toString()
            else -> ""
        }
    }
}
