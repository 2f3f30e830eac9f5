/*
 * Stores a task's form answers in Realm as RealmElement rows, matched by elementName and taskId
 * and flagged hasChanged. Answers arrive as a form-schema Element, a map of answers, or a
 * SecondaryData list. Each writer reuses the matching row or creates a new one, fills it in, and
 * saves it with copyToRealmOrUpdate. getChangedElements reads the flagged rows back as detached
 * copies, and deleteSavedElements removes them.
 */
package com.dalmefen.hospice.service.database.helper

import com.dalmefen.hospice.model.notesV3.RealmElement
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.notesv3library.common.model.enums.InputType
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Option
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData
import com.dalmefen.notesv3library.common.util.extensions.Collections
import io.realm.Realm

class ElementHelper : BaseHelper(), IElementHelper {

    override fun saveElement(element: Element, taskId: String) {
        executeTransaction { realm ->
            saveAsRealmElement(element, taskId, realm)
        }
    }

    override fun saveAnswers(answers: Map<String, Any>, taskId: String) {
        executeTransaction { realm ->
            saveAnswersAsRealmElements(answers, taskId, realm)
        }
    }

    override fun getChangedElements(taskId: String): List<RealmElement> {
        val results = realm.where(RealmElement::class.java)
            .equalTo("hasChanged", true)
            .equalTo("taskId", taskId)
            .findAll()

        // The copies are unmanaged, so edits to the returned list are not written back to Realm.
        return realm.copyFromRealm(results)
    }

    override fun saveElementWithSecondaryData(
        secondaryDataElementList: List<SecondaryData>,
        taskId: String
    ) {
        executeTransaction { realm ->
            val realmElementList: MutableList<RealmElement> = ArrayList()
            secondaryDataElementList.map {
                val realmElement: RealmElement = realm.where(RealmElement::class.java)
                    .equalTo("elementName", it.getName())
                    .equalTo("taskId", taskId)
                    .findFirst() ?: RealmElement()
                realmElement.elementName = it.getName()
                realmElement.hasChanged = true
                // getValue() is stored as its toString() text.
                realmElement.value = it.getValue().toString()
                realmElement.taskId = taskId
                realmElementList.add(realmElement)
                realm.copyToRealmOrUpdate(realmElementList)
            }
        }
    }

    override fun deleteSavedElements(taskId: String) {
        executeTransaction { realm ->
            val results = realm.where(RealmElement::class.java)
                .equalTo("hasChanged", true)
                .equalTo("taskId", taskId)
                .findAll()

            // Deletion runs only when at least one flagged row exists for the task.
            if (results.isNullOrEmpty().not()) {
                results.deleteAllFromRealm()
            }
        }
    }


    private fun saveAsRealmElement(element: Element, taskId: String, realm: Realm) {
        // When no row matches the name and task, a new unmanaged RealmElement is filled in and
        // inserted by copyToRealmOrUpdate below.
        var realmElement: RealmElement = realm.where(RealmElement::class.java)
            .equalTo("elementName", element.name)
            .equalTo("taskId", taskId)
            .findFirst()
            ?: RealmElement()

        // If there is change in option, set the parent name.
        realmElement.elementName = if (element is Option) {
            element.parentElementName
        } else element.name

        // An element with no inputType is not saved.
        if (element.inputType != null) {
            realmElement.inputType = element.inputType
            realmElement.hasChanged = true
            // Multi-select types store the answers list joined by commas, and every other type
            // stores the single answer.
            val answer = when (InputType.fromLabel(element.inputType)) {

                // Serialize the multiSelect to comma separated string
                InputType.MULTI_SELECT_DROPDOWN,
                InputType.MULTI_SELECT_GET_ALL_DROPDOWN -> {
                    convertAnswersToCSV(element.answers)
                }
                else -> element.answer
            }
            realmElement.value = answer
            realmElement.taskId = taskId
            realm.copyToRealmOrUpdate(realmElement)
        }
    }

    private fun saveAnswersAsRealmElements(
        answers: Map<String, Any>,
        taskId: String,
        realm: Realm
    ) {
        answers.map { entry ->
            val realmElement = realm.where(RealmElement::class.java)
                .equalTo("elementName", entry.key)
                .equalTo("taskId", taskId)
                .findFirst()
                ?: RealmElement()

            realmElement.elementName = entry.key
            // Every map entry is saved with the TEXT input type, whatever its source.
            realmElement.inputType = InputType.TEXT.label
            realmElement.hasChanged = true
            // An ArrayList value such as ["a","b"] is stored as "a,b". Any other value is cast to
            // String, so a non-String value throws ClassCastException.
            realmElement.value = if (entry.value is ArrayList<*>) {
                convertAnswersToCSV((entry.value as List<String>).toList())
            } else {
                entry.value as String
            }

            realmElement.taskId = taskId
            realm.copyToRealmOrUpdate(realmElement)
        }
    }

    /**
     * Null or empty input gives an empty string. Otherwise items are joined by commas with no
     * spaces and none after the last, so ["x","y","z"] gives "x,y,z". Commas inside an item are
     * not escaped.
     */
    private fun convertAnswersToCSV(answers: List<String>?): String {
        if (Collections.isNullOrEmpty(answers)) {
            return ""
        }
        val builder = StringBuilder()
        for (i in 0 until answers?.size!!) {
            builder.append(answers[i])
            if (i + 1 < answers.size) {
                builder.append(",")
            }
        }
        return builder.toString()
    }
}
