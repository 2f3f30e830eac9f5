/*
 * Presents a form-builder screen: it takes element edits from the view, writes answers into the
 * shared `mModel.model` map, pushes the change to observing elements and re-runs validation to
 * restyle elements and their sections. `onElementChanged` is the main path: record, notify and
 * update observers, store the answer (through option handling for `Option` elements), save,
 * validate, then refresh the element, its observers, its section and any conditional target. The
 * secondary-data handlers copy extra values into the model and autofill `primaryBereaved` fields
 * before syncing. `getElementLookupService` builds the lookup service whose style callback keeps
 * the validation manager's invalid set current and hides results until they may be shown. The
 * `lateinit` collaborators must be assigned before these paths run, or Kotlin throws
 * `UninitializedPropertyAccessException`.
 */
package com.dalmefen.hospice.base.formbuilderbase

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.extensions.isInputTypeEmptyDecimal
import com.dalmefen.hospice.util.extensions.isInputTypeEmptyInteger
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback
import com.dalmefen.notesv3library.common.model.enums.GroupingType
import com.dalmefen.notesv3library.common.model.enums.InputType
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Option
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import com.dalmefen.notesv3library.common.model.notes.secondarydata.PrimaryData
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData
import com.dalmefen.notesv3library.common.service.providers.interfaces.INotesV3ElementServiceProvider
import com.dalmefen.notesv3library.common.util.observer.NotesV3ElementObserversService
import com.dalmefen.notesv3library.formbuilder.handlers.NotesV3ElementLookupService
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle
import com.dalmefen.notesv3library.validation.implementation.GuidedValidationManager
import com.dalmefen.notesv3library.validation.implementation.ValidationResult
import com.dalmefen.notesv3library.validation.implementation.ViewType
import com.dalmefen.notesv3library.validation.interfaces.IGuidedValidationManager
import com.dalmefen.notesv3library.validation.interfaces.IValidationManager
import com.dalmefen.notesv3library.validation.interfaces.IValidationResult
import com.dalmefen.notesv3library.validation.interfaces.IValidator

open class BaseFormBuilderPresenter (
        protected open val mView: BaseFormBuilderView,
        protected open val mModel:  BaseFormBuilderModel): BasePresenter(mView) {

    /**
     * Maps an element name to the elements observing it; used both to notify observers and to find
     * autofill targets by name.
     */
    public val mNotesV3ElementObserversService = NotesV3ElementObserversService()
    /**
     * Assigned by `getElementLookupService`, so that method must run before the first
     * `onElementWithSecondaryDataChanged(element, list)` call reads it.
     */
    protected lateinit var mElementLookupService: NotesV3ElementLookupService
    protected lateinit var mGuidedValidationManager: GuidedValidationManager
    protected lateinit var mValidationManager: IValidationManager
    protected lateinit var mValidator: IValidator
    protected lateinit var mIGuidedValidationManager: IGuidedValidationManager
    protected lateinit var mElementServiceProvider: INotesV3ElementServiceProvider
    /**
     * Stays null until `startGuidedValidationSession` runs; every use goes through `?.`, so
     * guidance updates are skipped while no session exists.
     */
    protected var mGuidanceSession: IGuidedValidationManager.IGuidanceSession? = null
    /**
     * Names of elements the user has touched, including an option's parent; being a set, repeated
     * edits add nothing. The lookup service uses it to decide when an element may show its real
     * validation result.
     */
    var mChangedElements: MutableSet<String> = mutableSetOf()

    /**
     * Default searches do nothing and never invoke the callback; subclasses override them to
     * supply results.
     */
    open fun searchEmployeeByName(text: String, objectCallback: ObjectCallback<List<Any>>) {}
    open fun searchTemplateByTerm(text: String, objectCallback: ObjectCallback<List<Any>>) {}
    open fun searchPatientBereavedContactsByName(
        mapping: Map<String, String>?,
        text: String,
        contactsCallback: ObjectCallback<List<Any>>
    ) {}

    open fun searchPhysiciansByName(text: String, objectCallback: ObjectCallback<List<Any>>) {

    }

    protected fun getElementServiceProvider(
        modelSchema: ModelSchema,
        formModel: MutableMap<String, Any?>
    ): INotesV3ElementServiceProvider {
        // The provider is handed this presenter, so element services can call back into the search
        // and behavior methods here.
        return BaseElementServiceProvider(this, modelSchema, formModel)
    }

    /**
     * Writes each secondary value into the model under its own name first, so the lookup service
     * can then resolve the element's answer from that secondary data before syncing and saving.
     */
    fun onElementWithSecondaryDataChanged(
        element: Element,
        secondaryDataList: List<SecondaryData>
    ) {
        if (secondaryDataList.isNotEmpty()) {
            for (secondaryData in secondaryDataList) {
                mModel.model[secondaryData.name] = secondaryData.value
            }
        }

        element.answer = mElementLookupService.getAnswerForElement(element)
        mModel.addElementWithSecondaryDataToSync(element, secondaryDataList)
        mModel.saveElementWithSecondaryData(element, secondaryDataList)
    }

    open fun isReadOnlyMode(): Boolean {
        return false
    }

    /**
     * Matches only a single-digit group index, e.g.
     * `additionalBereavedInformation.3.additionalBereaved` but not an index of 12.
     */
    private fun isAdditionalBereaved(name: String) =
        Regex("^additionalBereavedInformation.\\d.additionalBereaved$").matches(name)

    fun setBehaviourMapping(
        mapping: MutableMap<String, String>
        ) {
        this.mModel.behaviourMapping = mapping
    }


    /**
     * Secondary names containing `primaryBereaved` (except `primaryBereaved.name`) are routed to
     * autofill; all others go straight into the model. A non-null primary value then becomes the
     * answer; it must be a String or the cast throws.
     */
    fun onElementWithSecondaryDataChanged(
        element: Element, secondaryDataList: List<SecondaryData>, primaryData: PrimaryData) {
        if (secondaryDataList.isNotEmpty()) {
            for (secondaryData in secondaryDataList) {
                val name = secondaryData.name
                when {
                    name.contains("primaryBereaved") && secondaryData.name != "primaryBereaved.name" -> {
                        // A null value becomes an empty string; a non-String value makes the cast
                        // throw `ClassCastException`.
                        val value = (secondaryData.value ?: "") as String
                        handlePrimaryBereavedAutofill(name, value)
                    }

                    else -> {
                        mModel.model[secondaryData.name] = secondaryData.value
                    }
                }
            }
        }

        val value = primaryData.value
        if (value != null) {
            element.answer = value as String
        }

        // Runs the full change pipeline with the new answer in place, before the element is queued
        // for sync and saved.
        if (element.name == "primaryBereaved") this.onElementChanged(element)

        mModel.addElementWithSecondaryDataToSync(element, secondaryDataList)
        mModel.saveElementWithSecondaryData(element, secondaryDataList)
    }

    private fun handleAdditionalBereavedAutofill(
        key: String,
        value: String,
        listGroupIndex: Int
    ) {
        // `replace` strips every occurrence, e.g. `additionalBereaved.phone` becomes `phone`,
        // which is both the model key and the name looked for among that group's observers.
        val autofillKey = key.replace("additionalBereaved.", "")
        mModel.model[autofillKey] = value
        val targetElement = mNotesV3ElementObserversService
            .getElementObservers("additionalBereavedInformation.$listGroupIndex.additionalBereaved")
            .find { it.element.name == autofillKey }?.element

        targetElement?.answer = value
        // This should autofill the field with the proper value
    }

    private fun handlePrimaryBereavedAutofill(key: String, value: String) {
        // Only a leading prefix is removed: `primaryBereaved.phone` becomes `phone`. If no
        // observer has that name, only the model is updated.
        val autofillKey = key.removePrefix("primaryBereaved.")
        mModel.model[autofillKey] = value
        val targetElement = mNotesV3ElementObserversService
            .getElementObservers("primaryBereaved")
            .find { it.element.name == autofillKey }?.element

        targetElement?.answer = value
        // This should autofill the field with the proper value
    }

    fun onElementChanged(
        element: Element
    ) {
        val elementName = element.name
        mChangedElements.add(elementName)
        // For an option, the parent is also marked changed and the parent's observers are updated
        // first, so they see the option's change.
        if (element is Option) {
            val parentElementName = element.parentElementName
            mChangedElements.add(parentElementName)

            val observers = mNotesV3ElementObserversService.getElementObservers(parentElementName)

            if (observers != null && !observers.isEmpty()) {
                for (elementObserver in observers) {
                    updateElement(elementObserver.element)
                }
            }
        }

        // Notifies observers before they are fetched below. The same list is reused later for
        // refreshing views.
        mNotesV3ElementObserversService.notifyObservers(element)

        val observers = mNotesV3ElementObserversService.getElementObservers(elementName)
        if (observers != null && !observers.isEmpty()) {
            for (elementObserver in observers) {
                updateElement(elementObserver.element)
            }
        }

        mModel.addElementToSync(element)

        if (element is Option) {
            val parentElementName = element.parentElementName
            mModel.addChangedElement(parentElementName)
        }

        val model = mModel.model
        if (element is Option) {
            handleOption(element, model)
        } else {
            // Multi-select dropdowns store the answer list; numeric inputs go through
            // `updateElement`, which may turn an empty numeric field into text; everything else
            // stores the single answer.
            val inputType = InputType.fromLabel(element.inputType)
            when (inputType) {
                InputType.MULTI_SELECT_DROPDOWN, InputType.MULTI_SELECT_GET_ALL_DROPDOWN -> {
                    model[elementName] = element.answers
                }
                InputType.INTEGER, InputType.DECIMAL -> {
                    updateElement(element)
                }
                else -> {
                    model[elementName] = element.answer
                }
            }

            mModel.saveElement(element)
        }
        mModel.addChangedElement(elementName)

        // Validates once. The same result is applied below to the element and to each of its
        // observers.
        val validationResult = mValidator.validateElement(element)
        mGuidanceSession?.onElementChanged(element, validationResult)
        refreshViewForElement(element, validationResult)

        if (observers != null && !observers.isEmpty()) {
            for (elementObserver in observers) {
                refreshViewForElement(elementObserver.element, validationResult)
            }
        }

        // Also refreshes the element targeted by this one's "conditional" validation, if any.
        refreshTargetElement(element)
    }

    private fun refreshTargetElement(element: Element) {
        mValidationManager.getTargetElementForValidation(element, "conditional")?.let {
            mView.refreshViewForElement(it)
        }
    }

    private fun updateElement(element: Element) {
        // An empty integer or decimal field is switched to input type `text` before it is saved.
        if (element.isInputTypeEmptyInteger() || element.isInputTypeEmptyDecimal()) {
            element.inputType = "text"
        }

        mModel.addElementToSync(element)
        val elementName = element.name
        mModel.addChangedElement(elementName)
        mModel.saveElement(element)
        mModel.model[elementName] = element.answer
    }

    /**
     * Types other than normal, error or warning leave the invalid set unchanged, but the section
     * is still revalidated.
     */
    private fun refreshViewForElement(
        element: Element,
        viewStyle: IViewStyle
    ) {
        when (viewStyle.type) {
            ViewType.ERROR -> mModel.addInvalidElement(element)
            ViewType.WARNING -> {
                if (mModel.containsInInvalidElements(element)) {
                    mModel.removeInvalidElement(element)
                }
            }
            ViewType.NORMAL -> {
                if (mModel.containsInInvalidElements(element)) {
                    mModel.removeInvalidElement(element)
                }
            }
        }
        // Runs after the invalid set has changed, so the section count reflects this element.
        validateElementSection(element)
    }

    /**
     * Counts the section's invalid elements into an error whose message is the count (3 invalid
     * gives error "3"; none gives normal). It then hands the manager's invalid list to any
     * guidance session, stores the section result and redraws the section. If the element has no
     * section, nothing happens.
     */
    private fun validateElementSection(element: Element) {
        mValidationManager.getSectionForElement(element)?.let {
            val invalidElements = mValidationManager.validateSection(it)
            val validationResult = if (!invalidElements.isNullOrEmpty()) {
                ValidationResult.error(invalidElements.size.toString())
            } else {
                ValidationResult.normal()
            }

            mGuidanceSession?.updateElementsWithErrors(mValidationManager.invalidElements)
            mModel.updateValidationResultForSection(it.name, validationResult)
            mView.refreshViewForElement(it)
        }
    }
    
    /**
     * Adjusts the stored section count instead of recounting: stored "2" with ERROR gives error
     * "3"; stored "1" with WARNING drops to 0 and gives warning(""); a missing or non-numeric
     * message counts as 0, and the count never goes below 0.
     */
    private fun validateSection(section: Element, viewStyle: IViewStyle): IValidationResult {
        val sectionValidationResult = mModel.getSectionValidationResult(section.name)
        val currentValidationCount = sectionValidationResult?.message?.toIntOrNull() ?: 0
        var newValidationCount = 0

        when (viewStyle.type) {
            ViewType.ERROR -> newValidationCount = currentValidationCount + 1
            ViewType.WARNING -> newValidationCount = Math.max(currentValidationCount - 1, 0)
            ViewType.NORMAL -> newValidationCount = Math.max(currentValidationCount - 1, 0)
        }

        val validationResult: IValidationResult = if (newValidationCount == 0) {
            if (viewStyle.type == ViewType.WARNING) {
                ValidationResult.warning("")
            } else {
                ValidationResult.normal()
            }
        } else {
            ValidationResult.error(newValidationCount.toString())
        }

        return validationResult
    }

    /**
     * Default ignores both arguments and shows the navigation dialog on the UI thread; subclasses
     * override for real navigation.
     */
    open fun handleCreateInfectionDocumentBehaviour(
        disciplineTaskId: String,
        label: String
    ) {
        mView.runOperationOnUiThread { mView.showNavigationDialog() }
    }

    open fun launchSubVisitFlow(
        disciplineTaskId: String,
        label: String
    ){
        mView.runOperationOnUiThread { mView.showNavigationDialog() }
    }

    open fun handleElementNavigationBehavior(behavior: Behavior, label: String) {

    }

    fun handleUnknownElementBehavior() {
        mView.runOperationOnUiThread { mView.showNavigationDialog() }
    }

    protected open fun handleOption(
        option: Option,
        model: MutableMap<String, Any?>
    ) {
        // An `ArrayList` already stored under the parent name marks a multi-select parent; any
        // other value, null included, takes the single-select path.
        if (model[option.parentElementName] is ArrayList<*>) {
            handleMultiOptionSelect(option, model)
        } else {
            handleSingleOptionSelect(option, model)
        }
    }

    protected open fun handleMultiOptionSelect(
        option: Option,
        model: MutableMap<String, Any?>
    ) {
        // Mutates the list already stored in the model. Checking adds a value only once, and
        // unchecking removes it.
        val selectedValuesList = model[option.parentElementName] as ArrayList<String>

        if (option.isChecked) {
            if (!selectedValuesList.contains(option.value)) {
                selectedValuesList.add(option.value)
            }
        } else {
            selectedValuesList.remove(option.value)
        }

        model[option.parentElementName] = selectedValuesList

        val element = Element()
        element.inputType = option.parentElementInputType
        element.name = option.parentElementName

        val builder = StringBuilder()
        for (it in selectedValuesList.withIndex()) {
            builder.run {
                append("${it.value}${if (it.index != (selectedValuesList.lastIndex)) "," else ""}")
            }
        }
        element.answer = builder.toString()
        mModel.saveElement(element)
    }

    protected fun handleSingleOptionSelect(option: Option, model: MutableMap<String, Any?>) {
        // The parent value must be a non-null String or this cast throws. With current value "a",
        // checking option "b" gives "b", and unchecking "a" gives "".
        var selectedOptionValue = model[option.parentElementName] as String

        if (!selectedOptionValue.isNullOrEmpty()) {
            if (option.isChecked) {
                if (selectedOptionValue != option.value) {
                    selectedOptionValue = option.value
                }
            } else {
                if (selectedOptionValue == option.value) {
                    selectedOptionValue = ""
                }
            }
        }

        model[option.parentElementName] = selectedOptionValue
        val element = Element()
        element.inputType = option.parentElementInputType
        element.name = option.parentElementName
        element.answer = selectedOptionValue
        mModel.saveElement(element)
    }

    fun getElementLookupService(): NotesV3ElementLookupService {
        // Each call replaces the stored service with a new anonymous subclass built over the
        // current model map.
        mElementLookupService = object : NotesV3ElementLookupService(mModel.model as Map<String, Any>) {

            override fun getViewStyleForElement(element: Element): IViewStyle {
                // Elements whose result is neither normal nor warning are added to the validation
                // manager; all others are removed. The section is revalidated only when that
                // membership actually changed.
                val validationResult = mValidator.validateElement(element)

                // Anything other than normal or warning is tracked as invalid
                val isChanged = if (validationResult.type != ViewType.NORMAL && validationResult.type != ViewType.WARNING) {
                    mValidationManager.addElement(element)
                } else {
                    mValidationManager.removeElement(element)
                }
                if (isChanged) {
                    validateElementSection(element)
                }

                // Once all validations may be shown, a section element displays its stored section
                // result, or normal if none is stored.
                return if (mModel.canShowAllValidations() && GroupingType.SECTION.equals(element.groupingType)) {
                    mModel.getSectionValidationResult(element.name) ?: ValidationResult.normal()
                } else {
                    // Until all validations are shown, an element shows its real result only if
                    // the FLAG_REQUIREDIF bit is set or the user has changed it. Otherwise it gets
                    // a normal style that keeps the original flags.
                    when {
                        mModel.canShowAllValidations() -> validationResult
                        (validationResult.flags and ViewType.FLAG_REQUIREDIF) != 0 -> validationResult
                        mChangedElements.contains(element.name) -> validationResult
                        else -> ValidationResult.normal(validationResult.flags)
                    }
                }
            }

            override fun getAnswerForElement(element: Element): String {
                // Uses the secondary-data name from the first behavior only. When the model holds
                // a non-null value under that name, its `toString()` is the answer, e.g. 42 gives
                // "42".
                val secondaryDataName = secondaryData(element)

                return if (secondaryDataName != null && mModel.model[secondaryDataName] != null) {
                    getAnswerForSecondaryData(secondaryDataName) ?: super.getAnswerForElement(
                        element
                    )
                } else {
                    super.getAnswerForElement(element)
                }
            }

            private fun secondaryData(element: Element): String? {
                val behaviors = element.behaviors
                return if (behaviors.isNullOrEmpty()) null else behaviors.first().secondaryData
            }

            private fun getAnswerForSecondaryData(secondaryDataName: String): String {
                return mModel.model[secondaryDataName].toString()
            }
        }
        return mElementLookupService
    }

    open fun setElementDefaultValue(element: Element, value: Any) {
        // The value must be a String or the cast throws. The element is then recorded as a
        // default, queued for sync, marked changed and saved.
        element.answer = value as String
        mModel.setElementDefaultValue(element, value)
        mModel.addElementToSync(element)
        mModel.addChangedElement(element.name)
        mModel.saveElement(element)
    }

    protected fun startGuidedValidationSession() {
        // Seeds the new session with the elements currently held invalid.
        mGuidanceSession = mIGuidedValidationManager.startNewSession(mValidationManager.invalidElements)
        mGuidanceSession?.start()
    }

    private fun restartGuidanceSessionIfStartedAlready() {
        // Restarts only when a session already exists, so this never begins guidance on its own.
        if (mGuidanceSession != null) {
            startGuidedValidationSession()
        }
    }
}
