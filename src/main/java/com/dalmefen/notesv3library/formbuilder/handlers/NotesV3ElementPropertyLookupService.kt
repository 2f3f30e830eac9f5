/*
 * Looks up a model schema's property and reference-type definitions by element name using binary
 * search, which needs both lists sorted by name. The constructor sorts them in place on the shared
 * schema unless the caller says they are already sorted. Option-type lookup is a linear,
 * case-insensitive scan.
 */
package com.dalmefen.notesv3library.formbuilder.handlers

import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import com.dalmefen.notesv3library.common.model.notes.modelschema.Properties
import com.dalmefen.notesv3library.common.model.notes.modelschema.ReferenceType
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementPropertyLookupService

class NotesV3ElementPropertyLookupService(
    private val mModelSchema: ModelSchema,
    mAlreadySorted: Boolean = false)
    : IElementPropertyLookupService{

    /**
     * If mAlreadySorted is true but the lists are unsorted, the binary searches below can miss
     * entries.
     */
    init{
        if (!mAlreadySorted){
            if(mModelSchema.properties.size > 1){
                mModelSchema.properties.sortBy {
                    it.name
                }
            }
            if(mModelSchema.referenceTypes.size > 1){
                mModelSchema.referenceTypes.sortBy {
                    it.name
                }
            }
        }
    }

    override fun getPropertiesForElementName(name: String?): Properties? {
        // binarySearchBy compares names by natural ordering, with null first; a negative index
        // means no exact, case-sensitive match, so null is returned.
        val index = mModelSchema.properties.binarySearchBy(name) {properties ->
            properties.name
        }

        return if(index >= 0)mModelSchema.properties.get(index) else null
    }

    override fun getReferenceTypeForElementName(name: String?): ReferenceType? {
        val index = mModelSchema.referenceTypes.binarySearchBy(name) {referenceType ->
            referenceType.name
        }

        return if(index >= 0)mModelSchema.referenceTypes.get(index) else null
    }

    override fun getOptionTypeValues(name: String?): List<String> {
        var values: List<String> = ArrayList<String>()
        // A null name or no matching option type returns an empty list; when names repeat ignoring
        // case, the first match wins.
        name?.let { optionTypeName ->
            values = mModelSchema.optionTypes.firstOrNull {
                optionTypeName.equals(it.name, true)
            }?.values ?: values
        }
        return values
    }
}
