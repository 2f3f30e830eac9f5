package com.dalmefen.notesv3library.validation.implementation;

import com.dalmefen.notesv3library.common.model.enums.GroupingType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.model.notes.modelschema.Validation;
import com.dalmefen.notesv3library.common.util.FormSchemaUtils;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.validation.interfaces.IValidationManager;
import com.dalmefen.notesv3library.validation.interfaces.IValidationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link Validator} that additionally keeps track of the invalid elements
 * and implements the services provided by an {@link IValidationManager}
 */
public class ValidationManager extends Validator implements IValidationManager
{
    /**
     * Elements with errors, sorted by start index after validateSection. Options are never added;
     * validateAll and validateAllElements also leave out warnings, while validateSection adds
     * them.
     */
    private final List<Element> mInvalidElements;
    /**
     * Cursor for getNext and getPreviousElementWithError; -1 means before the first element.
     */
    private int mCurrentIndex;

    public ValidationManager()
    {
        mInvalidElements = new ArrayList<>();
        mCurrentIndex = -1;
    }

    /**
     * Resets the {@link ValidationManager} back to its initial state
     * typically called whenever {@link #validateAll()} is called
     */
    private void reset()
    {
        mInvalidElements.clear();
        mCurrentIndex = -1;
    }

    @Override
    public Element getSectionForElement(Element element)
    {
        return FormSchemaUtils.findParentSectionForElement(mFormElementProvider.getFormElements(), element);
    }

    @Override
    public Element getTargetElementForValidation(Element element, String validationType)
    {
        List<Validation> validations = getValidationsForElement(element);
        if (!Collections.isNullOrEmpty(validations))
        {
            // Stays null when no validation has the requested type, and is then passed to
            // getElementByName as null.
            String elementName = null;
            for (Validation validation : validations)
            {
                // Only the first validation of the given type is used.
                if (validation.getValidationType().equals(validationType))
                {
                    elementName = validation.getTargetName();
                    break;
                }
            }
            return getElementByName(elementName);
        }
        // Also null when the element has no validations.
        return null;
    }

    @Override
    public List<IValidationResult> validateSection(Element section)
    {
        if (section != null && GroupingType.SECTION.equals(section.getGroupingType()))
        {
            // The section's end index is inclusive: start 3 and end 7 cover elements 3 through 7,
            // so one is added for the exclusive subList end.
            List<Element> elements = mFormElementProvider.getFormElements()
                    .subList(section.getStartIndex(), section.getEndIndex() + 1);

            List<IValidationResult> result = new ArrayList<>();
            for (Element element : elements)
            {
                if (!element.isHidden())
                {
                    IValidationResult validationResult = validateElement(element);
                    // Any result that isn't normal, warnings included, is tracked and returned
                    // here.
                    if (validationResult.getType() != 0)
                    {
                        if (!(element instanceof Option))
                        {
                            // options are not tracked as invalid elements
                            addElement(element);
                        }
                        result.add(validationResult);
                    }
                }
                else
                {
                    // Hidden elements are dropped from the invalid list; a removal at or before the
                    // cursor also moves it back one.
                    if (mInvalidElements.contains(element))
                    {
                        removeElement(element);
                    }
                }
            }
            // Restores form order, since addElement appends to the end.
            java.util.Collections.sort(mInvalidElements, (Element o1, Element o2) -> o1.getStartIndex() - o2.getStartIndex());
            return result;
        }

        // Returns null rather than an empty list when the section is null or isn't a section.
        return null;
    }

    @Override
    public List<IValidationResult> validateAllElements()
    {
        // Clears the list and the cursor, so any earlier navigation position is lost.
        reset();

        List<IValidationResult> result = new ArrayList<>();

        // For null or empty form elements the result is an empty list.
        if ((mFormElementProvider.getFormElements() != null && !mFormElementProvider.getFormElements().isEmpty()))
        {
            for (Element element : mFormElementProvider.getFormElements())
            {
                // Text-only and hidden elements are skipped entirely, so their children are not
                // checked either.
                if (!element.isTextOnly() && !element.isHidden())
                {
                    IValidationResult validationResult = validateElement(element);

                    if (validationResult.getType() != 0)
                    {
                        // type 2 is a warning
                        if (!(element instanceof Option) && validationResult.getType() != 2)
                        {
                            // options and warnings are not tracked as invalid elements
                            mInvalidElements.add(element);
                        }
                        result.add(validationResult);
                    }
                    else
                    {
                        // Children are checked only when the parent itself passed.
                        List<IValidationResult> childResults = validateChildElements(element);
                        if (!childResults.isEmpty())
                        {
                            result.addAll(childResults);
                            // remove the invalid state flag of the parent
                            element.clearFlags(128);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Validates the {@link Element#getElements()}
     * the given element has and populates the internal
     * list of {@link #mInvalidElements} accordingly
     *
     * @param element The {@link Element} to check its child elements
     */
    private List<IValidationResult> validateChildElements(Element element)
    {
        List<IValidationResult> result = new ArrayList<>();

        if (element.getElements() == null) return result; // no child elements return empty

        //Check the whole underlying elements
        for (Element childElement : element.getElements())
        {
            //Validate the child element
            IValidationResult validationResult = validateElement(childElement);
            // Only hidden children are collected. Visible children are validated, but their
            // results are discarded.
            if (childElement.isHidden())
            {
                //Collect hidden children that failed validation and clean their state flag
                if (validationResult.getType() != 0)
                {
                    childElement.clearFlags(128);
                    // The contains check keeps each child in the list at most once.
                    if (!(childElement instanceof Option) && (validationResult.getType() != 2) && !mInvalidElements.contains(childElement))
                    {
                        //Add the element as not valid
                        mInvalidElements.add(childElement);
                    }
                    // Warnings and options are still returned, and validateAll adds them to the
                    // section's error count.
                    result.add(validationResult);
                }
            }
        }

        return result;
    }

    @Override
    public List<Element> getInvalidElements()
    {
        // Returns the live list, not a copy; callers see later changes and can modify it.
        return mInvalidElements;
    }

    @Override
    public Map<String, IValidationResult> validateAll()
    {
        reset();
        Map<String, IValidationResult> validationSectionMap = new HashMap<>();
        // The section whose errors are being counted; it changes when a different section element
        // is reached.
        Element sectionTarget = null;
        // Errors counted before the first section are not reset when that section starts, so they
        // add to its count.
        int errors = 0;

        for (Element element : mFormElementProvider.getFormElements())
        {
            // skip text only elements
            if (element.isTextOnly()) continue;

            if (GroupingType.SECTION.equals(element.getGroupingType()))
            { // if it's a new section but not the same reference
                // Compared by reference, so only a different section instance counts as a new one.
                if (element != sectionTarget)
                {
                    // new section, place the errors if a group section has been added before.
                    if (sectionTarget != null)
                    {
                        // place the error count of the finished section on the map linked to its name
                        IValidationResult validationResult = (errors > 0) ? ValidationResult.error(String.valueOf(errors)) : ValidationResult.normal();
                        // Each closed section gets an entry, normal when it had no errors. The
                        // last section is never closed here, so it gets an entry only through the
                        // check at the end of the loop.
                        validationSectionMap.put(sectionTarget.getName(), validationResult);
                        errors = 0; // reset errors
                    }

                    // on the first process or when we have stopped previously there's a new
                    // sectionTarget to be set
                    sectionTarget = element;
                }
            }

            // Cleared first so an element that now passes loses an earlier error mark; hidden
            // elements also end up unmarked.
            element.clearFlags(128);
            if (!element.isHidden()) // we don't process hidden elements
            {
                IValidationResult validationResult = validateElement(element); // process single validation
                if (validationResult.getType() != 0)
                {
                    element.setFlags(128); // marks that element has errors
                    if (!(element instanceof Option) && (validationResult.getType() != 2))
                    {
                        // Only errors on non-option elements are counted, but every result that
                        // isn't normal, warnings included, sets the flag above.
                        errors++;
                        if (!mInvalidElements.contains(element))
                        {
                            mInvalidElements.add(element); // and add it to the list
                        }
                    }
                }
                else
                {
                    // if the child items has errors then these gets flagged
                    List<IValidationResult> childResults = validateChildElements(element);
                    if (!childResults.isEmpty())
                    {
                        // Every collected child result counts, including warnings and options.
                        errors += childResults.size();
                        // The parent itself passed, so its own flag stays cleared even though
                        // children failed.
                        element.clearFlags(128);
                    }
                }
            }

            // if there is a section and there are errors in it
            if (errors > 0 && sectionTarget != null)
            {
                // place the current error count on the map linked to the section name
                validationSectionMap.put(sectionTarget.getName(), ValidationResult.error(String.valueOf(errors)));
            }
        }

        // Entries are overwritten with running counts during the loop, so each section ends up
        // with its total. Sections without errors appear only when closed by a following section.
        return validationSectionMap;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addElement(Element element)
    {
        // Returns false for duplicates; the list is not re-sorted here.
        if (!mInvalidElements.contains(element))
        {
            mInvalidElements.add(element);
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeElement(Element element)
    {
        // Removes only the first equal element.
        int index = mInvalidElements.indexOf(element);
        boolean result = mInvalidElements.remove(element);

        // Moves the cursor back only when the removed element was at or before the cursor:
        // cursor 2 becomes 1.
        if (mCurrentIndex >= 0 && result && index <= mCurrentIndex)
        {
            mCurrentIndex--;
        }

        return result;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Element getNextElementWithError()
    {
        // Pre-increment: starting from -1, the first call returns index 0.
        if ((mCurrentIndex + 1) < mInvalidElements.size())
        {
            return mInvalidElements.get(++mCurrentIndex);
        }
        return null;
    }

    @Override
    public Element getPreviousElementWithError()
    {
        // Needs the cursor at 1 or more; at 0 or -1 it returns null without moving.
        if ((mCurrentIndex - 1) >= 0)
        {
            mCurrentIndex--;

            // When the cursor lies past the end of the list it has still moved back, yet null is
            // returned.
            if (mCurrentIndex < mInvalidElements.size())
            {
                return mInvalidElements.get(mCurrentIndex);
            }
        }
        return null;
    }
}
