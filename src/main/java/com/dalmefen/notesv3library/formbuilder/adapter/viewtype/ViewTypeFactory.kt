package com.dalmefen.notesv3library.formbuilder.adapter.viewtype

import android.text.TextUtils
import com.dalmefen.notesv3library.common.model.enums.DependencyType
import com.dalmefen.notesv3library.common.model.enums.ElementType
import com.dalmefen.notesv3library.common.model.enums.GroupingType
import com.dalmefen.notesv3library.common.model.enums.InputType
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService
import com.dalmefen.notesv3library.common.util.extensions.Collections
import com.dalmefen.notesv3library.common.util.extensions.Strings
import com.dalmefen.notesv3library.debug.NotesV3Logger
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler
import java.text.NumberFormat
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject

/**
 * Class returns element view type from provided element values for form elements
 *
 */
class ViewTypeFactory : IViewTypeFactory {

    @Inject
    lateinit var mElementDependencyHandler : IElementDependencyHandler

    @Inject
    lateinit var mElementLookupService: IElementLookupService

    @Inject
    lateinit var  mElementDependencyLookupService : IElementDependencyLookupService

    /**
     * Inject ViewTypeFactory
     */
    init {
        // Injection runs at construction, so the lateinit services are set before getItemViewType
        // is called.
        NotesV3Injector.get().inject(this)
    }

    /**
     * Method to return the type of each element that will be part of a cell.
     *
     * @return Integer ViewType
     */
    override fun getItemViewType(element: Element): Int {
        if (element.elementType.isNullOrEmpty() || element.name.isNullOrEmpty()
                || element.groupingType.isNullOrEmpty()) {
        }
        val groupingType: String? = element.groupingType
        val inputType: String? = element.inputType
        val elementType: String? = element.elementType

        val value: String = "" + mElementLookupService.getAnswerForElement(element)

        // to set the isHidden value for Options and other child elements
        val isHidden: Boolean

        // to check Fills to be excluded from UI
        if (element.hasFlag(32)) {
            return ViewTypeConstants.VIEW_TYPE_NOTHING
        }

        // to check Reviewers to be excluded from UI
        if (element.hasFlag(256) && !element.hasFlag(128)) {
            return ViewTypeConstants.VIEW_TYPE_NOTHING
        }

        // Inputs, sections, subsections and elements with options take their visibility from dependencies
            isHidden = if (ElementType.INPUT.equals(element.elementType)
                    || GroupingType.SECTION.equals(element.groupingType)
                    || GroupingType.SUBSECTION.equals(element.groupingType)
                    || !element.options.isNullOrEmpty()) {
                // The section state is read before child visibility is handled.
                val hiddenDueToSectionDependency: Boolean = isHiddenSection(element)

                // For section element or initially hidden element,
                // find out the status of the child elements from map and update their visibility status
                handleVisibilityOfChildElements(element)

                // The section result only counts when dependencies are non-empty, while value
                // dependencies can hide the element on their own. && binds tighter than ||.
                hiddenDueToSectionDependency && !Collections.isNullOrEmpty(element.dependencies)
                        || isElementWithValueDependencyHidden(element)
            } else {
                // Flag 128 overrides the stored hidden flag for all other elements.
                element.isHidden && !element.hasFlag(128)
            }


        // Hide child elements if the section is collapsed.
        return if (!GroupingType.SECTION.equals(groupingType)
                && element.level > 0 && element.isCollapsed) {
            // Branches are tried in order and the first match wins. Collapsed non-section children
            // share type 0 with excluded fills and reviewers.
            ViewTypeConstants.VIEW_TYPE_NOTHING
        } else if (GroupingType.TAB.equals(groupingType)) {
            ViewTypeConstants.VIEW_TYPE_TAB
        } else if (GroupingType.SECTION.equals(groupingType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_SECTION
        } else if (GroupingType.SUBSECTION.equals(groupingType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_SUBSECTION
        } else if (InputType.BUTTON.equals(inputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_BUTTON
        } else if (InputType.TEXT.equals(inputType) && !isHidden
                && isItemVisible(element.isReadOnly
                        && element.elementType != ElementType.INPUT.label, value)) {
            // For text the read-only rule skips input elements, so read-only inputs show even
            // without an answer. Text-only text, integer and decimal elements share type 22.
            if (element.isTextOnly) ViewTypeConstants.VIEW_TYPE_TEXT_ONLY else ViewTypeConstants.VIEW_TYPE_TEXT
        } else if (InputType.INTEGER.equals(inputType) && !isHidden
                && isItemVisible(element.isReadOnly, value)) {
            if (!element.isTextOnly) ViewTypeConstants.VIEW_TYPE_INTEGER else ViewTypeConstants.VIEW_TYPE_TEXT_ONLY
        } else if (InputType.DECIMAL.equals(inputType) && !isHidden
                && isItemVisible(element.isReadOnly, value)) {
            if (!element.isTextOnly) ViewTypeConstants.VIEW_TYPE_DECIMAL else ViewTypeConstants.VIEW_TYPE_TEXT_ONLY
        } else if (InputType.TEXT_AREA.equals(inputType) && !isHidden
                && isItemVisible(element.isReadOnly, value)) {
            ViewTypeConstants.VIEW_TYPE_TEXT_AREA
        } else if (InputType.DATE.equals(inputType) && !isHidden
                && isItemVisible(element.isReadOnly, value)) {
            ViewTypeConstants.VIEW_TYPE_DATE
        } else if (InputType.SINGLE_SELECT.equals(inputType) && !isHidden
                && isItemVisible(element.isReadOnly, value)) {
            ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT
        } else if (InputType.SINGLE_SELECT_GET_DROPDOWN.equals(inputType) && !isHidden) {
            // Dropdown, scale, template and the other branches without isItemVisible show
            // read-only elements even when the answer is empty.
            ViewTypeConstants.VIEW_TYPE_GET_DROPDOWN
        } else if (InputType.SINGLE_SELECT_GET_ALL.equals(inputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_GET_ALL
        } else if (InputType.SINGLE_SELECT_SCALE.equals(inputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_SCALE
        } else if (ElementType.OPTION.equals(element.elementType)
                && (InputType.SINGLE_SELECT.equals(element.parentElementInputType)
                        || InputType.SINGLE_SELECT_GET_ALL.equals(element.parentElementInputType))
                && !isHidden && isItemVisible(element.isReadOnly, value)) {
            // Options of single-select and single-select-get-all parents share this type.
            ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_OPTION
        } else if (InputType.TIME.equals(inputType) && !isHidden
                && isItemVisible(element.isReadOnly, value)) {
            ViewTypeConstants.VIEW_TYPE_TIME
        } else if (InputType.TEMPLATE.equals(inputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_TEMPLATE
        } else if (InputType.SINGLE_SELECT_DROPDOWN.equals(inputType) && !isHidden) {
            if (!element.isTextOnly) ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_DROPDOWN else ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_DROPDOWN_TEXT_ONLY
        } else if (InputType.SINGLE_SELECT_GET_ALL_DROPDOWN.equals(inputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_GET_ALL_DROPDOWN
        } else if (InputType.MULTI_SELECT.equals(inputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_MULTI_SELECT
        } else if (InputType.SCORE_TABLE_INPUT.equals(inputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_SCORE_TABLE
        } else if (InputType.LIST_GROUP.equals(inputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_LIST_GROUP
        } else if (InputType.LINK.equals(inputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_LINK
        } else if (ElementType.MARK_DOWN.equals(elementType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_MARKDOWN
        } else if (ElementType.OPTION.equals(elementType)
                && InputType.MULTI_SELECT.equals(element.parentElementInputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_MULTI_SELECT_OPTION
        } else if (InputType.MULTI_SELECT_DROPDOWN.equals(inputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_MULTI_SELECT_DROPDOWN
        } else if (InputType.MULTI_SELECT_GET_ALL_DROPDOWN.equals(inputType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_MULTI_SELECT_GET_ALL_DROPDOWN
        } else if (ElementType.IMAGE.equals(elementType) && !isHidden) {
            ViewTypeConstants.VIEW_TYPE_IMAGE
        } else if (InputType.HIDDEN.equals(inputType) &&
                ElementType.INPUT.equals(elementType)) {
            // Hidden inputs get type 30 whatever their isHidden value.
            ViewTypeConstants.VIEW_TYPE_HIDDEN
        } else {
            ViewTypeConstants.VIEW_TYPE_UNSUPPORTED
        }
    }

    private fun isHiddenSection(element: Element): Boolean {
        // Without dependencies the stored flag decides. Otherwise only the first dependency is
        // read, a Boolean value is inverted, and anything else falls back to the stored flag.
        return if (Collections.isNullOrEmpty(element.dependencies)) {
            element.isHidden
        } else {
            mElementDependencyLookupService
                    .getDependencyValue(element.dependencies!!.first())
                    ?.let {
                        if (it is Boolean) {
                            !it
                        } else {
                            element.isHidden
                        }
                    } ?: element.isHidden
        }
    }
/**
     * method to check if current element is hidden or not.
     *
     */
    @Suppress("TooGenericExceptionCaught")
    private fun isElementWithValueDependencyHidden(element: Element): Boolean {
        try {
            var hidden: Boolean? = null
            element.valueDependencies?.forEach { valueDependency ->
                // A US number format makes the match independent of device locale: 1234
                // becomes "1,234" and 2.0 becomes "2". Values that are not numbers throw
                // IllegalArgumentException, caught below.
                val formattedValues = valueDependency.values?.filterNotNull()?.map {
                    NumberFormat.getInstance(Locale.US).format(it)
                }
                if (!formattedValues.isNullOrEmpty()) {
                    val dependencyElementValue = mElementDependencyLookupService.getDependencyValue(
                            dependencyFullName(element.name, valueDependency.targetName)) ?: ""
                    // The dependency value, or each entry of a list of them, is compared whole,
                    // numbers in the same format, so a value of 1 matches "1" and 1.0 but not 10.
                    val dependencyValues = ((dependencyElementValue as? List<*>) ?: listOf(dependencyElementValue)).map {
                        val number = it as? Number ?: it.toString().toDoubleOrNull()
                        if (number != null) NumberFormat.getInstance(Locale.US).format(number) else it.toString()
                    }
                    val hasValue = formattedValues.any { it in dependencyValues }
                    // HAS_VALUE shows the element when the dependency value holds any of the
                    // formatted values, and DOES_NOT_HAVE_VALUE shows it when it holds none. Any
                    // other dependency type hides it.
                    val shown = (hasValue && DependencyType.fromLabel(valueDependency.dependencyType) ==
                            DependencyType.HAS_VALUE) ||
                            (!hasValue && DependencyType.fromLabel(valueDependency.dependencyType) ==
                                    DependencyType.DOES_NOT_HAVE_VALUE)
                    hidden = (hidden ?: true) && !shown
                }
            }
            // One value dependency with values that shows the element is enough, as in
            // ElementDependencyHandler, and the result is also written back onto element.isHidden.
            hidden?.let { element.isHidden = it }
        } catch (exception: IllegalArgumentException) {
            // After the error is logged, the element keeps whatever isHidden it already had.
            NotesV3Logger.e("ViewTypeFactory", exception.message)
        }
        return element.isHidden
    }

    /**
     * Method to decide dependency element name.
     *
     * @return The dependency full name
     */
    private fun dependencyFullName(elementName: String, targetName: String): String {
        // Replaces the last dotted segment with the target, so "a.b.c" with target "x" gives
        // "a.b.x". An empty name gives just "x".
        val keyElements: LinkedList<String> = LinkedList<String>(elementName
                .split("\\.".toRegex()))
        if (!Collections.isNullOrEmpty(keyElements)) {
            keyElements.removeAt(keyElements.size - 1)
            keyElements.add(targetName)
            return TextUtils.join(".", keyElements)
        }
        return ""
    }

    /**
     * Handle child elements like sections, options, or others as per their visibility for show and hide.
     */
    private fun handleVisibilityOfChildElements(element: Element) {
        mElementDependencyHandler.handleDependency(element)
    }

    /**
     * Editable elements are always visible. Read-only ones are visible only with a non-empty
     * value.
     */
    private fun isItemVisible(isReadOnly: Boolean, value: String?): Boolean {
        // for read only element, value should not be null or empty
        // this is to hide/show read only element data while creating/updating fills
        return !isReadOnly || !Strings.isNullOrEmpty(value)
    }
}
