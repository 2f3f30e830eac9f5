/*
 * Adds and removes repeated items of a list group in a flattened form, where each Element stores
 * its startIndex, endIndex and direct parent position within one shared list. Adding duplicates
 * the item template, flattens it, renames it as group name, item number and child name, and
 * splices it in at the group's endIndex. Removing either drops the template itself when it is the
 * only or last item, or moves later items' answers up one slot and drops the last slot. Both
 * mutate the caller's list and index fields in place, so stored indexes must match list positions
 * beforehand. Answers come from an injected lookup service, and changes go to an injected change
 * handler.
 */
package com.dalmefen.notesv3library.common.util.implementation;

import com.dalmefen.notesv3library.common.model.enums.ElementType;
import com.dalmefen.notesv3library.common.model.enums.GroupingType;
import com.dalmefen.notesv3library.common.model.enums.InputType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.model.notes.modelschema.ReferenceType;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.util.FormSchemaFlattener;
import com.dalmefen.notesv3library.common.util.IDynamicElementInjector;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.common.util.interfaces.IListGroupUtility;
import com.dalmefen.notesv3library.debug.NotesV3Logger;
import com.dalmefen.notesv3library.exception.ListGroupException;
import com.dalmefen.notesv3library.formbuilder.elements.listgroup.ElementUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListGroupUtility implements IListGroupUtility {

    /**
     * Used by shiftElementIndexes to force the sign of a shift; UP moves later elements toward the
     * front.
     */
    private static final int SHIFT_DIRECTION_UP = -1;
    private static final int SHIFT_DIRECTION_DOWN = 1;
    private static final String TAG = "ListGroupUtility";

    /**
     * Filled when the constructor calls NotesV3Injector; ListGroupUtility_MembersInjector assigns
     * both fields directly.
     */
    @Inject
    IElementChangeHandler mElementChangeHandler;

    @Inject
    IElementLookupService mElementLookupService;

    /**
     * Static, so one injector set through setDynamicElementInjector serves every instance; while
     * it is null, new item elements are added without being passed to it.
     */
    private static IDynamicElementInjector mDynamicElementInjector;

    public ListGroupUtility() {
        NotesV3Injector
                .get()
                .inject(this);
    }

    /**
     * Regex matching a literal dot, the separator in the item names built here, such as
     * list.0.child.
     */
    public static final String DELIMITER = "\\.";

    @Override
    public int getListGroupChildCount(Element section, Element templateElement) {
        // The template is flattened into itself plus all nested elements and options, and each of
        // these is probed under successive item numbers.
        List<Element> elements = flattenElement(templateElement);
        return getChildTemplateCountHelper(section, elements);
    }

    @Override
    public boolean removeListGroupItem(String id, List<Element> elements) {

        Element template = findElementByName(id, elements);
        if (template != null && template.getDirectParentPosition() != null) {
            Element listGroupElement = elements.get(template.getDirectParentPosition());
            if (listGroupElement == null) return false;
            // One item occupies end - start + 1 consecutive positions, so that is how far
            // everything after a removed item must move; a template spanning 5..7 gives 3.
            int shiftAmount = getShiftAmountFromTemplateElement(template);

            // The grouping element just after the list group and the enclosing section shrink
            // first, while the list still has its full size.
            shiftTemplateGrouping(template, shiftAmount, elements);
            shiftParentSectionGrouping(template, shiftAmount, elements);
            int oldListGroupChildCount = listGroupElement.getChildCount();

            List<Element> copyElements = new ArrayList<>();
            List<Element> elementsToRemove = new ArrayList<>();

            // When the item is neither the only one nor the last, later items' answers move up one
            // slot and the last slot is removed instead of the template, so the remaining names
            // keep contiguous numbers 0..n-2.
            if (listGroupElement.getChildCount() != 1 && template.getListGroupIndex() != oldListGroupChildCount - 1) {

                for (int i = template.getStartIndex(); i < listGroupElement.getEndIndex(); i++) {
                    shiftListGroupAnswers(i, shiftAmount, listGroupElement.getEndIndex(), elements, copyElements);
                }

                // The element shiftAmount positions before the list group's endIndex is taken as
                // the head of the last slot. For example, endIndex 10 and shiftAmount 3 picks
                // position 7, and positions 7 through that element's endIndex are cleared and
                // queued for removal. Buttons are removed but not reported as changed.
                Element item = elements.get(listGroupElement.getEndIndex() - shiftAmount);
                elementsToRemove = new ArrayList<>(elements.subList(item.getStartIndex(), item.getEndIndex() + 1));
                for (int i = item.getStartIndex(); i <= item.getEndIndex(); i++) {
                    Element e = elements.get(i);
                    if (!InputType.BUTTON.equals(e.getInputType())) {
                        e.setAnswer("");
                        e.setAnswers(null);
                        copyElements.add(e);
                    }
                }
            } else {

                // The item is the only or the last one, so the template's own range is cleared and
                // removed.
                clearTemplateAnswers(template, copyElements, elementsToRemove, elements);
            }
            // A negative amount shrinks an enclosing option and its select parent.
            shiftOptionParent(listGroupElement, -shiftAmount, elements);
            // Listeners get every non-button element whose answer was moved or cleared.
            mElementChangeHandler.onElementsChanged(copyElements);
            // This must read the list group's old endIndex and run before removeAll, because it
            // walks positions of the still-full list; the endIndex is reduced only afterwards.
            shiftElementIndexesUp(elements.get(listGroupElement.getEndIndex() - shiftAmount), shiftAmount, elements);

            // Elements are removed by list membership, and the list group's childCount and
            // endIndex are updated last.
            elements.removeAll(elementsToRemove);
            listGroupElement.setChildCount(oldListGroupChildCount - 1);
            listGroupElement.setEndIndex(listGroupElement.getEndIndex() - shiftAmount);
            return true;
        }
        return false;
    }

    /**
     * When the given element's direct parent is an Option, moves that option's endIndex by
     * shiftAmount, and also the endIndex of the option's parent if that parent is a single or
     * multi select. Any exception is logged and not rethrown.
     */
    private void shiftOptionParent(Element template, int shiftAmount, List<Element> elements) {
        try {
            Element element = elements.get(template.getDirectParentPosition());
            if (element instanceof Option) {
                element.setEndIndex(element.getEndIndex() + shiftAmount);

                Element selectParent = elements.get(element.getDirectParentPosition());
                String selectInputType = selectParent.getInputType();

                if (InputType.SINGLE_SELECT.equals(selectInputType) || InputType.MULTI_SELECT.equals(selectInputType))
                    selectParent.setEndIndex(selectParent.getEndIndex() + shiftAmount);
            }
        } catch (Exception e) {
            NotesV3Logger.e(TAG, "Error trying to update parent => " + e.getMessage());
            NotesV3Logger.e(TAG, new ListGroupException(e));
        }
    }

    /**
     * Returns the element at the direct parent position of the element named id, or null when no
     * name matches.
     */
    public Element findListGroupParent(String id, List<Element> elements) {
        Element copyElement = findElementByName(id, elements);
        if (copyElement == null) return null;
        return elements.get(copyElement.getDirectParentPosition());
    }


    @Override
    public List<Element> addListGroupItem(String id, List<Element> elements) {
        // Names are compared case-insensitively, and the first match wins.
        Element copyElement = findElementByName(id, elements);

        if (copyElement == null) return null;

        Element parentElement = elements.get(copyElement.getDirectParentPosition());
        if (parentElement == null)
            throw new IllegalStateException("template element must have a LIST_GROUP as its parent");

        // The old child count is the zero-based number of the new item and is used in every new
        // name below.
        int childCount = parentElement.getChildCount();

        parentElement.setChildCount(childCount + 1);

        int copyStartIndex = copyElement.getStartIndex();
        int copyEndIndex = copyElement.getEndIndex();

        // templateElement replaces copyElement in the list at the end, so the list ends up holding
        // a fresh duplicate whose endIndex grows by the new item's size.
        Element templateElement = ElementUtils.duplicate(copyElement);

        List<Element> newElements = flattenAndDuplicateElement(ElementUtils.duplicate(templateElement)); // Flatten will mutate, we want to dupe this element

        templateElement.setStartIndex(copyStartIndex);
        templateElement.setEndIndex(copyEndIndex);

        int sizeOfNewElements = newElements.size();
        // New elements are spliced in at the list group's old endIndex, so the element that was
        // there and everything after it move down.
        int preExpansionEndIndex = parentElement.getEndIndex();

        // Shift parent regardless of whether or not it's a section
        parentElement.setEndIndex(parentElement.getEndIndex() + sizeOfNewElements);

        templateElement.setEndIndex(templateElement.getEndIndex() + sizeOfNewElements);

        //Find parent section, we need to shift as well

        Element parentSectionElement = null;
        // Walks backward from the list group to the nearest element grouped as SECTION.
        for (int i = parentElement.getStartIndex(); i >= 0; i--) {
            parentSectionElement = elements.get(i);
            if (parentSectionElement == null) break; // Something is wrong
            if (GroupingType.SECTION.equals(parentSectionElement.getGroupingType())) break;
        }

        // Shift parent section
        if (parentSectionElement != null) {
            parentSectionElement.setEndIndex(parentSectionElement.getEndIndex() + sizeOfNewElements);
        }

        //if new child is within an option, shift the option and its select parent


        shiftOptionParent(parentElement, sizeOfNewElements, elements);
        int currentChildIndex = preExpansionEndIndex;
        for (Element e : newElements) {
            // The element's span relative to its own start in the flattened copy, kept when it is
            // renumbered.
            int elementSize = (e.getEndIndex() - e.getStartIndex());

            ReferenceType.setReferenceTypeForElement(e, parentElement); // Update the reference type in case we hit a button

            // Need to fix the name of the item (list group elements will always use this scheme with IDs)
            if (!InputType.BUTTON.equals(e.getInputType())) {
                // A list group "meds" with 2 items and child "dose" yields "meds.2.dose".
                e.setName(String.format("%s.%s.%s", parentElement.getName(), String.valueOf(childCount), e.getName()));
            }

            // Fix the name of the behaviors
            if (InputType.BUTTON.equals(e.getInputType())) {
                // Buttons keep their own name, but the item, list and element names in their
                // behaviors get the same prefix, so they point at elements of the new item.
                List<Behavior> behaviorList = e.getBehaviors();
                if (!Collections.isNullOrEmpty(behaviorList)) {
                    for (Behavior b : behaviorList) {
                        if (!Strings.isNullOrEmpty(b.getItemName())) {
                            b.setItemName(String.format("%s.%s.%s", parentElement.getName(), String.valueOf(childCount), b.getItemName()));
                        }
                        if (!Strings.isNullOrEmpty(b.getListName())) {
                            b.setListName(String.format("%s.%s.%s", parentElement.getName(), String.valueOf(childCount), b.getListName()));
                        }
                        if (!Collections.isNullOrEmpty(b.getElementNames())) {
                            List<String> newBehaviorItemNames = new ArrayList<>();
                            for (String name : b.getElementNames()) {
                                newBehaviorItemNames.add(String.format("%s.%s.%s", parentElement.getName(), String.valueOf(childCount), name));
                            }
                            b.setElementNames(newBehaviorItemNames);
                        }
                    }
                }
            }

            e.setListGroupIndex(childCount);
            e.setStartIndex(currentChildIndex); // Index post expanded end of list group ( eg. [A,B,C,...,D] - there is a new element at index 3 squeezed between C and D)
            e.setEndIndex(elementSize + currentChildIndex);
            // New elements take consecutive positions from the old endIndex, matching their order
            // when addAll inserts them.
            currentChildIndex++;

            // Only elements without a parent name get the list group as their parent.
            if (Strings.isNullOrEmpty(e.getParentElementName())) {
                e.setParentElementName(parentElement.getName());
                e.setParentElementInputType(parentElement.getInputType());
            }
        }

        //Any elements after need to shift if it's not at the bottom

        for (int i = preExpansionEndIndex; i < elements.size(); i++) {
            // Every element from the insertion point on, including the one at the old endIndex,
            // moves down by the new item's size, and so does its parent position when that parent
            // moves too.
            Element el = elements.get(i);
            el.setStartIndex(el.getStartIndex() + sizeOfNewElements);
            el.setEndIndex(el.getEndIndex() + sizeOfNewElements);

            if (el.getDirectParentPosition() != null) {
                int newIndex = el.getDirectParentPosition() + sizeOfNewElements;
                if (el.getDirectParentPosition() >= preExpansionEndIndex && newIndex < elements.size() + sizeOfNewElements) { // Not perfect, but this part needs to be further improved
                    el.setDirectParentPosition(newIndex);
                }
            }

        }

        // Update parent position of elements

        for (int i = 1; i < newElements.size(); i++) {
            // Each new element's parent position is read as an index into newElements and replaced
            // by that element's assigned start position. The first element is skipped, and values
            // outside newElements' range are left alone and not passed to the dynamic injector.
            Element e = newElements.get(i);
            Integer p = e.getDirectParentPosition();
            if (p != null && p >= 0 && p < newElements.size()) {
                int idx = newElements.get(p).getStartIndex();
                e.setDirectParentPosition(idx);
                if (mDynamicElementInjector != null) {
                    mDynamicElementInjector.injectElement(e);
                }
            }
        }

        // Existing elements were shifted before this insert, so indexes computed against the old
        // list agree with positions after addAll.
        elements.set(templateElement.getStartIndex(), templateElement);
        elements.addAll(preExpansionEndIndex, newElements);
        // Returns the inserted elements; null is returned only when no element matched id.
        return newElements;

    }

    /**
     * Case-insensitive, first match wins; id must not be null.
     */
    private Element findElementByName(String id, List<Element> elements) {
        for (Element e : elements) {
            if (id.equalsIgnoreCase(e.getName())) return e;
        }
        return null;
    }

    /**
     * Copies into position i the answer the lookup service gives for position i + shiftAmount,
     * then recurses from that source position, stepping one item at a time. A copy happens only
     * while the source lies before parentEndIndex and inside the list, and recursion stops once i
     * passes parentEndIndex or the list end. Buttons are never overwritten.
     */
    private void shiftListGroupAnswers(int i, int shiftAmount, int parentEndIndex,
                                       List<Element> elements, List<Element> copyElements) {
        if (i >= elements.size() || i > parentEndIndex)
            return;

        Element shiftAnswerTo = elements.get(i);
        int copyIndex = i + shiftAmount;
        if (copyIndex < elements.size() && copyIndex < parentEndIndex) {
            Element shiftAnswerFrom = elements.get(copyIndex);
            String answer = mElementLookupService.getAnswerForElement(shiftAnswerFrom);
            if (!InputType.BUTTON.equals(shiftAnswerTo.getInputType())) {
                shiftAnswerTo.setAnswer(answer);
                copyElements.add(shiftAnswerTo);
            }
        }
        shiftListGroupAnswers(copyIndex, shiftAmount, parentEndIndex, elements, copyElements);
    }

    /**
     * Clears answers of the template's non-button elements, reports them as changed, and marks the
     * whole range, buttons included, for removal.
     */
    private void clearTemplateAnswers(Element template, List<Element> copyElements, List<Element> elementsToRemove, List<Element> elements) {
        for (int i = template.getStartIndex(); i <= template.getEndIndex(); i++) {
            Element element = elements.get(i);
            if (!InputType.BUTTON.equals(element.getInputType())) {
                element.setAnswer("");
                element.setAnswers(null);
                copyElements.add(element);
            }
            elementsToRemove.add(element);
        }
    }

    private void shiftElementIndexesUp(Element parentItem, int shiftAmount, List<Element> elements) {
        shiftElementIndexes(parentItem, shiftAmount, SHIFT_DIRECTION_UP, elements);
    }

    private void shiftElementIndexesDown(Element parentItem, int shiftAmount, List<Element> elements) {
        shiftElementIndexes(parentItem, shiftAmount, SHIFT_DIRECTION_DOWN, elements);
    }

    /**
     * direction, not the sign of shiftAmount, decides which way elements move. Only elements after
     * parentItem's endIndex move. Parent positions at or before parentItem's endIndex are left as
     * they are.
     */
    private void shiftElementIndexes(Element parentItem, int shiftAmount, int direction, List<Element> elements) {
        // For example, shiftAmount 3 becomes -3 for UP and 3 for DOWN, whatever its original sign.
        if (direction == SHIFT_DIRECTION_UP) {
            shiftAmount = Math.abs(shiftAmount) * SHIFT_DIRECTION_UP;
        } else if (direction == SHIFT_DIRECTION_DOWN) {
            shiftAmount = Math.abs(shiftAmount);
        }
        for (int i = parentItem.getEndIndex() + 1; i < elements.size(); i++) {
            Element e = elements.get(i);
            e.setStartIndex(e.getStartIndex() + shiftAmount);
            e.setEndIndex(e.getEndIndex() + shiftAmount);

            if (e.getDirectParentPosition() != null) {
                int newIndex = e.getDirectParentPosition() + shiftAmount;
                if (e.getDirectParentPosition() > parentItem.getEndIndex()) {
                    e.setDirectParentPosition(newIndex);
                }
            }
        }
    }

    /**
     * When the element right after the list group's position is a GROUPING, reduces its endIndex
     * by shiftAmount; failures are logged, not rethrown.
     */
    private void shiftTemplateGrouping(Element e, int shiftAmount, List<Element> elements) {
        try {
            Element o = elements.get(e.getDirectParentPosition() + 1);
            if (ElementType.GROUPING.equals(o.getElementType())) {
                o.setEndIndex(o.getEndIndex() - shiftAmount);
            }
        } catch (Exception err) {
            NotesV3Logger.e(TAG, "shiftTemplateGrouping: " + err.getMessage());
            NotesV3Logger.e(TAG, new ListGroupException(err));
        }
    }

    private int getShiftAmountFromTemplateElement(Element templateElement) {
        return ((templateElement.getEndIndex() - templateElement.getStartIndex()) + 1);
    }

    /**
     * Same backward search as in addListGroupItem, starting at the list group, but here the
     * section's endIndex shrinks.
     */
    private void shiftParentSectionGrouping(Element template, int shiftAmount, List<Element> elements) {
        // Shift parent section
        Element parentSectionElement = null;
        for (int i = template.getDirectParentPosition(); i >= 0; i--) {
            parentSectionElement = elements.get(i);
            if (parentSectionElement == null) break; // Something is wrong
            if (GroupingType.SECTION.equals(parentSectionElement.getGroupingType())) break;
        }
        if (parentSectionElement != null) {
            parentSectionElement.setEndIndex(parentSectionElement.getEndIndex() - shiftAmount);
        }
    }

    /**
     * Counts item numbers 0, 1, 2, ... for which at least one template element has an answer under
     * section.N.child; the first number with no answer ends the count. Answers under s.0.x and
     * s.1.y but none under s.2 give 2. Options are probed through their answers list with parent
     * name and value copied, other elements through a single answer, and one scratch Element and
     * Option are reused for every lookup.
     */
    private int getChildTemplateCountHelper(Element parentSection, List<Element> elements) {
        Element element = new Element();
        Option option = new Option();
        String listGroupPosition = String.valueOf(0);

        int count = 0;
        boolean exists;
        do {
            exists = false;
            for (Element e : elements) {
                String name = String.format("%s.%s.%s", parentSection.getName(), listGroupPosition, e.getName());
                if (e instanceof Option) {
                    option.setName(name);
                    option.setParentElementName(e.getParentElementName());
                    option.setValue(((Option) e).getValue());
                    List<String> answers = mElementLookupService.getAnswersForElement(option);
                    if (!Collections.isNullOrEmpty(answers)) {
                        exists = true;
                        break;
                    }
                } else {
                    element.setName(name);
                    String answer = mElementLookupService.getAnswerForElement(element);
                    if (!Strings.isNullOrEmpty(answer)) {
                        exists = true;
                        break;
                    }
                }
            }
            if (exists) {
                count++;
                listGroupPosition = String.valueOf(count);
            }
        } while (exists);
        return count;
    }

    private List<Element> flattenElement(Element e) {
        if (e == null) throw new IllegalArgumentException("Element cannot be null");
        return flattenElementHelper(e, new ArrayList<Element>());
    }

    /*
        Flattens the element with FormSchemaFlattener; used for the duplicated template of a new list group item.
    */
    private List<Element> flattenAndDuplicateElement(Element e) {
        if (e == null) throw new IllegalArgumentException("Element cannot be null");
        FormSchemaFlattener flattener = new FormSchemaFlattener();
        return flattener.flattenElement(e);
    }

    /**
     * Pre-order: the element, then its child elements, then its options, each recursively; a group
     * with child A holding option o1, and child B, gives [group, A, o1, B].
     */
    private List<Element> flattenElementHelper(Element e, List<Element> result) {
        if (e == null) return result;
        result.add(e);
        if (!Collections.isNullOrEmpty(e.getElements())) {
            for (Element current : e.getElements()) {
                flattenElementHelper(current, result);
            }
        }
        if (!Collections.isNullOrEmpty(e.getOptions())) {
            for (Option current : e.getOptions()) {
                flattenElementHelper(current, result);
            }
        }
        return result;
    }

    /**
     * Passing null turns off injection of new item elements.
     */
    public static void setDynamicElementInjector(IDynamicElementInjector dynamicElementInjector) {
        mDynamicElementInjector = dynamicElementInjector;
    }
}
