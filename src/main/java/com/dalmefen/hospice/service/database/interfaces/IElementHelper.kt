/*
 * Declares storage of form data keyed by task id: answer maps, single elements and secondary data
 * are saved, changed elements are read back as RealmElement, and a task's saved elements are
 * deleted.
 */
package com.dalmefen.hospice.service.database.interfaces

import com.dalmefen.hospice.model.notesV3.RealmElement
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData

interface IElementHelper {

    fun saveAnswers(answers: Map<String, Any>, taskId: String)

    fun saveElement(element: Element, taskId: String)

    fun saveElementWithSecondaryData(secondaryDataElementList: List<SecondaryData>, taskId: String)

    fun deleteSavedElements(taskId: String)

    fun getChangedElements(taskId: String): List<RealmElement>

}
