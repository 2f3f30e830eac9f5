/*
 * Shows and hides ranges of form elements according to the current values of named dependencies.
 * An element with value dependencies is hidden unless one expected value matches what the lookup
 * service holds for its target. An element with plain dependencies hides its children when the
 * first named dependency is false. onDependencyUpdated takes every element registered under a
 * changed name from the registry, re-evaluates each one and reports the index span it covered.
 * Each element's start and end indexes point into the form element provider's list, and the
 * constructor must set the injected services before any other call.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.common.model.enums.ElementType;
import com.dalmefen.notesv3library.common.model.enums.GroupingType;
import com.dalmefen.notesv3library.common.model.enums.InputType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.ValueDependency;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.debug.NotesV3Logger;
import com.dalmefen.notesv3library.exception.ElementBehaviorException;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyRegistry;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementRangeUpdate;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

public class ElementDependencyHandler implements IElementDependencyHandler
{
    private static final String TAG = "DependencyHandler";

    @Inject
    IElementDependencyRegistry mElementDependencyRegistry;

    @Inject
    IFormElementProvider mFormElementProvider;

    @Inject
    IElementBehaviorHandler mElementBehaviorHandler;

    @Inject
    IElementDependencyLookupService mElementDependencyLookupService;

    /**
     * Span tracked during one onDependencyUpdated pass; both values are reset to 0 at its start
     * and widened by each re-evaluated element.
     */
    private int mMinStartIndex;
    private int mMaxEndIndex;

    public ElementDependencyHandler()
    {
        NotesV3Injector.get().inject(this);
    }


    /**
     * Value dependencies take precedence, so an element with both kinds is judged only by its
     * value dependencies; a null element is ignored.
     */
    @Override
    public void handleDependency(Element element)
    {
        if (element == null)
        {
            return;
        }

        if (!Collections.isNullOrEmpty(element.getValueDependencies()))
        {
            handleValueDependency(element);
        }
        else if (!Collections.isNullOrEmpty(element.getDependencies()))
        {
            handleNormalDependency(element);
        }
        else
        {
            // With neither kind of dependency, this call finds no value dependencies and returns
            // without touching any element.
            handleValueDependency(element);
        }
    }

    /**
     * Re-evaluates elements in list order, so a later element whose range overlaps an earlier one
     * overwrites its hidden flags.
     */
    @Override
    public void handleDependencies(List<Element> elements) {
        for (Element element : elements) {
            handleDependency(element);
        }
    }

    @Override
    public IElementRangeUpdate onDependencyUpdated(String dependencyName)
    {
        // Null when nothing was registered under this name; the result is then start 0 and count
        // 0.
        List<Element> registeredElements = mElementDependencyRegistry.getRegisteredElements(dependencyName);

        resetMinMaxIndexes();

        int rangeCount = 0;
        if (!Collections.isNullOrEmpty(registeredElements))
        {
            for (Element element : registeredElements)
            {
                handleDependency(element);
                updateMinMaxIndexes(element);
            }

            // The minimum begins at 0 and can only go lower, so for non-negative indexes the start
            // stays 0. For example, elements spanning 3–7 and 10–12 give start 0 and count 12 - 0
            // + 1 = 13.
            rangeCount = (mMaxEndIndex - mMinStartIndex + 1);
        }

        return new ElementRangeUpdate(mMinStartIndex, rangeCount);
    }

    private void updateMinMaxIndexes(Element element)
    {
        if (element.getStartIndex() < mMinStartIndex)
        {
            mMinStartIndex = element.getStartIndex();
        }

        if (element.getEndIndex() > mMaxEndIndex)
        {
            mMaxEndIndex = element.getEndIndex();
        }
    }

    private void resetMinMaxIndexes()
    {
        mMinStartIndex = 0;
        mMaxEndIndex = 0;
    }

    /**
     * Sections are checked first so they keep their own start index. Other groupings and list
     * groups start one past it, leaving the element at the start index untouched; for example, a
     * group at 4–9 updates 5–9.
     */
    private int getDependencyStartIndexForElement(Element element) {
        if (GroupingType.SECTION.equals(element.getGroupingType())) {
            return element.getStartIndex();
        } else if (ElementType.GROUPING.equals(element.getElementType()) || InputType.LIST_GROUP.equals(element.getInputType())) {
            return element.getStartIndex() + 1;
        } else {
            return element.getStartIndex();
        }
    }

    /**
     * Sets one hidden value on every element in this element's index range. The decision combines
     * the expected values with five fixed recipient sections.
     */
    private void handleValueDependency(Element element)
    {
        if (!Collections.isNullOrEmpty(element.getValueDependencies()))
        {

            //Skip when any value dependency has no values
            for (ValueDependency valueDependency: element.getValueDependencies()) {
                if (valueDependency.getValues() == null) {
                    return;
                }
            }

            // True unless some value dependency is met; the loop below can only turn it to true,
            // never back to false.
            boolean hide = checkShouldHideFromValueDependencies(element.getValueDependencies());

            for (int i = 0; i < element.getValueDependencies().size(); i++) {
                ValueDependency valueDependency = element.getValueDependencies().get(i);

                // Each of these five target names is tied to an edit flag in the lookup service,
                // whose value is unboxed as a Boolean. When that flag is false, the range is
                // hidden even if a value matched.
                if (valueDependency.getTargetName().equals("searchMedicationRecipientSection")) {
                    Object replaceObject = mElementDependencyLookupService.getDependencyValue("editMedicationRecipient");

                    if (!(boolean)replaceObject) {
                        hide = true;
                    }
                }

                if (valueDependency.getTargetName().equals("searchSuppliesRecipientSection")) {
                    Object replaceObject = mElementDependencyLookupService.getDependencyValue("editSuppliesRecipient");

                    if (!(boolean)replaceObject) {
                        hide = true;
                    }
                }

                if (valueDependency.getTargetName().equals("searchDMERecipientSection")) {
                    Object replaceObject = mElementDependencyLookupService.getDependencyValue("editDMERecipient");

                    if (!(boolean)replaceObject) {
                        hide = true;
                    }
                }

                if (valueDependency.getTargetName().equals("searchReferralOrderRecipientSection")) {
                    Object replaceObject = mElementDependencyLookupService.getDependencyValue("editReferralOrderRecipient");

                    if (!(boolean)replaceObject) {
                        hide = true;
                    }
                }

                if (valueDependency.getTargetName().equals("searchOtherOrderRecipientSection")) {
                    Object replaceObject = mElementDependencyLookupService.getDependencyValue("editOtherOrderRecipient");

                    if (!(boolean)replaceObject) {
                        hide = true;
                    }
                }
            }

            // A null or empty form list leaves every element as it was.
            List<Element> formElements = mFormElementProvider.getFormElements();

            if (!Collections.isNullOrEmpty(formElements))
            {
                int sectionElementStartIndex = getDependencyStartIndexForElement(element);
                // Clamps the end to the last valid index; for example, end 12 with 10 form
                // elements becomes 9. The start is not clamped.
                int sectionElementEndIndex = (element.getEndIndex() < formElements.size() - 1)
                        ? element.getEndIndex() : formElements.size() - 1;

                for (int i = sectionElementStartIndex; i <= sectionElementEndIndex; i++)
                {
                    Element e = formElements.get(i);
                    // Null entries in the form list are skipped rather than failing the pass.
                    if (e != null) {
                        e.setHidden(hide);
                    }
                }
            }
        }
    }

    /* Returns true (hide) unless at least one of the value dependencies is met */
    private boolean checkShouldHideFromValueDependencies(List<ValueDependency> valueDependencies) {
        // No value dependencies means nothing to satisfy, so the element is shown.
        if (Collections.isNullOrEmpty(valueDependencies)) {
            return false;
        }

        boolean prepareHideValue = true;

        // Stops at the first met dependency, so the dependencies are combined with OR.
        for (int i = 0; i < valueDependencies.size() && prepareHideValue; i++)
        {
            ValueDependency valueDependency = valueDependencies.get(i);
            Object dependencyValue = mElementDependencyLookupService.getDependencyValue(valueDependency.getTargetName());

            // A list-valued dependency is met when the lists share any value compared as strings.
            // A scalar dependency with an empty expected list is never met and leaves the result
            // unchanged.
            if (dependencyValue instanceof List) {
                prepareHideValue = checkShouldHideFromListOfValues(valueDependency, (List) dependencyValue);
            } else if (!Collections.isNullOrEmpty(valueDependency.getValues())) {

               for (Object value: valueDependency.getValues()) {
                    if (!valueEquals(dependencyValue, value)) {
                        if (value instanceof Double) {
                            try {
                                // Doubles are also tried in US number format, so a dependency held
                                // as the string "1" matches an expected 1.0, whose String.valueOf
                                // form is "1.0". Grouping applies too, so 1234.5 matches
                                // "1,234.5".
                                if (NumberFormat.getInstance(Locale.US).format(value).equals(dependencyValue)) {
                                    prepareHideValue = false;
                                }
                            } catch (IllegalArgumentException e) {
                                NotesV3Logger.e(TAG, e.getMessage());
                            }
                        }
                        // A mismatch moves on to the next expected value; a match falls through
                        // and marks the dependency met.
                        continue;
                    }
                    prepareHideValue = false;
                }
            }
        }

        return prepareHideValue;
    }

    /**
     * Equal by equals or by string form, so Boolean true matches "true" and null matches the
     * string "null".
     */
    private static boolean valueEquals(Object value1, Object value2) {
        if (Objects.equals(value1, value2) || String.valueOf(value1).equals(String.valueOf(value2))) {
            return true;
        }
        return false;
    }

    private boolean checkShouldHideFromListOfValues(ValueDependency valueDependency, List valuesList) {
        // An empty list of current values counts as met, so the element is shown.
        if (valuesList.size() <= 0) {
            return false;
        }

        if (!Collections.isNullOrEmpty(valueDependency.getValues())) {
            Object[] valuesListArray = valuesList.toArray();
            // A TreeSet works here because every added entry is a String; null entries are
            // dropped.
            Set<Object> setOfValuesListAsString = new TreeSet<>();

            for (Object value : valuesListArray) {
                if (value != null) {
                    if (!(value instanceof String)) {
                        value = String.valueOf(value);
                    }
                    setOfValuesListAsString.add(value);
                }
            }

            // Expected values are also compared by string form; for example, an expected 2 matches
            // a current list holding "2".
            for (Object value : valueDependency.getValues()) {

                if (!(value instanceof String)) {
                    value = String.valueOf(value);
                }

                if (setOfValuesListAsString.contains(value)) {
                    return false;
                }
            }
        }

        // Reached when no expected value appears in the list, or when the expected values are null
        // or empty; either way the element is hidden.
        return true;
    }

    /**
     * Applies a plain dependency to the children of a grouping element, leaving the element at the
     * start index itself untouched.
     */
    private void handleNormalDependency(Element element)
    {
        if(!Collections.isNullOrEmpty(element.getDependencies()))
        {
            try
            {
                boolean hide = false;

                List<String> elementDependencies = element.getDependencies();

                // Only the first named dependency decides visibility; the registry still files the
                // element under every name.
                String dependency = elementDependencies.get(0);
                Object dependencyValue = mElementDependencyLookupService.getDependencyValue(dependency);

                // Compares by identity with Boolean.FALSE. Autoboxed false and the registry's
                // seeded default are that instance, while null or any non-Boolean value keeps the
                // children visible.
                if(dependencyValue == Boolean.FALSE)
                {
                    hide = true;
                }

                int sectionElementStartIndex = element.getStartIndex();
                int sectionElementEndIndex = element.getEndIndex();

                List<Element> formElements = mFormElementProvider.getFormElements();

                // The range is not clamped to the form list. An end past its size throws, and the
                // catch below logs it after the earlier children have already been updated.
                for (int i = sectionElementStartIndex + 1; i <= sectionElementEndIndex; i++)
                {
                    Element formElement = formElements.get(i);

                    // A child whose first behavior is lookupandcopy reruns it with an empty value
                    // and a callback that ignores the result.
                    if (isLookUpAndCopyBehaviour(formElement.getBehaviors())) {
                        mElementBehaviorHandler.performElementBehavior(formElement, "", list -> {});
                    }

                    // Evaluated per child but depends only on the parent, so either every child in
                    // the range gets the dependency name or none does.
                    if(shouldSetElementDependencies(element)) {
                        setElementDependencies(formElement, dependency);
                    }

                    formElement.setHidden(hide);
                }

                // Once flag 0x200 is set, the section clause of shouldSetElementDependencies
                // fails. Later passes then rewrite child dependencies only through the
                // recipient-name clause.
                if (shouldSetElementDependencies(element)) {
                    element.addFlags(0x200);
                }
            }
            catch(Exception ex)
            {
                // Any failure is wrapped and logged rather than rethrown, so one bad element does
                // not stop handleDependencies or onDependencyUpdated.
                NotesV3Logger.e(TAG, new ElementBehaviorException(ex));
            }
        }
    }

    /**
     * Only the first behavior is inspected; later lookupandcopy entries are ignored.
     */
    private boolean isLookUpAndCopyBehaviour(List<Behavior> behaviours) {
        return !Collections.isNullOrEmpty(behaviours) && behaviours.get(0).getBehaviorType().equals("lookupandcopy");
    }

    /**
     * Adds the parent's dependency name to the child. A child already tied to one of the five
     * order names instead gets a fresh list holding only the new name.
     */
    private void setElementDependencies(Element formElement, String dependency) {
        List<String> elementDependencies;

        if (!Collections.isNullOrEmpty(formElement.getDependencies())) {
            elementDependencies = formElement.getDependencies();

            if (formElement.getDependencies().contains("medicationOrder") ||
                    formElement.getDependencies().contains("supplies") ||
                    formElement.getDependencies().contains("dme") ||
                    formElement.getDependencies().contains("referralOrder") ||
                    formElement.getDependencies().contains("otherOrder")) {
                elementDependencies = new ArrayList<>();
            }
        } else {
            elementDependencies = new ArrayList<>();
        }

        // There is no duplicate check, so repeated calls can append the same name again.
        elementDependencies.add(dependency);
        formElement.setDependencies(elementDependencies);
    }

    /**
     * && binds tighter than ||. The result is true for an unflagged section with dependencies, or
     * for any element naming one of the five edit recipient flags, whatever its grouping or flag.
     */
    private boolean shouldSetElementDependencies(Element element) {
        return GroupingType.SECTION.equals(element.getGroupingType())
               && !Collections.isNullOrEmpty(element.getDependencies())
               && !element.hasFlag(0x200) || (element.getDependencies().contains("editMedicationRecipient") ||
                element.getDependencies().contains("editSuppliesRecipient") ||
                element.getDependencies().contains("editDMERecipient") ||
                element.getDependencies().contains("editReferralOrderRecipient") ||
                element.getDependencies().contains("editOtherOrderRecipient"));
    }


    /**
     * These calls go straight to the lookup service and do not re-evaluate any element.
     */
    @Override
    public Object getDependencyValue(String dependencyFieldName)
    {
        return mElementDependencyLookupService.getDependencyValue(dependencyFieldName);
    }

    /**
     * Checks the registry, not the lookup service, so this is true once any element is registered
     * under the name, even if no value has been set.
     */
    @Override
    public boolean dependencyExists(String dependencyName) {
        return mElementDependencyRegistry.hasDependency(dependencyName);
    }

    @Override
    public void setDependencyValue(String dependencyName, Object value) {
        mElementDependencyLookupService.setDependencyValue(dependencyName, value);
    }
}
