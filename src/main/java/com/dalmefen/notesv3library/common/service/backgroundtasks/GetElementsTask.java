/*
 * Flattens a tree of form-schema elements, their options and option sub-elements into one
 * depth-first list. Each entry is marked with its node id (its index in that list), its direct
 * parent's id, a nesting level, hidden and checked flags, and an index range. addElements is the
 * one place that appends entries; the addNested* and setSubElement helpers choose which children
 * are walked and set their fields before calling it back. Checked state comes from answers held by
 * the injected lookup service. The shared counter mNodeCount is reset only by setElementRange, so
 * a pass must end with that call for the next pass's ids to match list indexes again.
 */
package com.dalmefen.notesv3library.common.service.backgroundtasks;

import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback;
import com.dalmefen.notesv3library.common.model.enums.ElementType;
import com.dalmefen.notesv3library.common.model.enums.GroupingType;
import com.dalmefen.notesv3library.common.model.enums.InputType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.model.notes.formschema.SubElement;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class GetElementsTask {

    @Inject
    IElementLookupService mElementLookupService;

    /**
     * Next node id to hand out; each id is issued just before its entry is appended, so this
     * equals the number of entries appended so far.
     */
    private int mNodeCount;
    private ObjectCallback<List<Element>> mCallback;
    /**
     * Flat depth-first result, replaced by a new list at the start of each pass; an entry's index
     * equals its node id.
     */
    private List<Element> mAllElements = new ArrayList<>();

    public GetElementsTask() {
        NotesV3Injector.get().inject(this);
    }

    public GetElementsTask setCallback(ObjectCallback<List<Element>> callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Only the first list is read, and calling with no argument makes lists[0] throw. When
     * Collections.isNullOrEmpty reports the list empty, null is returned and the callback is not
     * invoked; otherwise the callback receives the same list that is returned.
     */
    @SafeVarargs
    protected final List<Element> doInBackground(List<Element>... lists) {

        List<Element> elements = lists[0];
        if (!Collections.isNullOrEmpty(elements)) {
            mAllElements = new ArrayList<>();
            for (Element element : elements) {
                // Roots get level 0 and a null parent, which is how setElementRange tells where
                // one root's block ends.
                element.setLevel(0);
                addElements(element, null);
            }
            setElementRange();
            onPostExecute(mAllElements);
            return mAllElements;
        } else {
            return null;
        }
    }

    /**
     * Same flattening as doInBackground but with no empty check and no callback; iterating a null
     * list throws NullPointerException.
     */
    public List<Element> getAllElements(List<Element> elements) {
        mAllElements = new ArrayList<>();
        for (Element element : elements) {
            element.setLevel(0);
            addElements(element, null);
        }
        setElementRange();
        return mAllElements;
    }

    public List<Element> execute(List<Element> elements) {
        return doInBackground(elements);
    }

    protected void onPostExecute(List<Element> allElements) {
        if (mCallback != null) {
            mCallback.onCallback(allElements);
        }
    }

    // Sets for each flattened element the index range covered by it and the nested elements that follow it.
    private void setElementRange() {
        // Example with A(id 0, root), B(1, parent 0), C(2, parent 1), D(3, root): A gets 0..2, B
        // also gets 0..2 because it starts at its parent's id, C gets 1..2, and D keeps 3..3
        // because the scan loop never runs past the last index.
        for (int i = 0; i < mAllElements.size(); i++) {
            Element element = mAllElements.get(i);
            element.setStartIndex(element.getDirectParentPosition() != null ? element.getDirectParentPosition()
                : element.getNodeId());
            element.setEndIndex(mAllElements.size() - 1);
            for (int j = element.getStartIndex() + 1; j < mAllElements.size(); j++) {
                if (mAllElements.get(j).getDirectParentPosition() != null) {
                    element.setEndIndex(j);
                } else {
                    // The first root after the start ends the range at the previous entry, whose
                    // id equals j - 1.
                    element.setEndIndex(mAllElements.get(j - 1).getNodeId());
                    break;
                }
            }
        }
        // Resetting here lets the next pass number its entries from 0 again.
        mNodeCount = 0;
    }

    private void addElements(Element element, Element parentElement) {
        if (element != null) {
            // The id is taken before the entry is appended and before its children are walked, so
            // ids follow depth-first order and match list indexes.
            element.setNodeId(mNodeCount++);
            //We are not setting a parent element for the parent parent elements.
            if (parentElement != null) {
                element.setDirectParentPosition(parentElement.getNodeId());
            } else {
                element.setDirectParentPosition(null);
            }
            mAllElements.add(element);
            List<Element> nestedElements = element.getElements();
            List<Option> nestedOptions = element.getOptions();
            // Nested elements take precedence, and options are walked only when there are none.
            // Options are never walked for the two dropdown input types or the single-select
            // scale, so those choices stay off the flat list.
            if (!Collections.isNullOrEmpty(nestedElements)) {
                addNestedElements(element, nestedElements);
            } else if (!Collections.isNullOrEmpty(nestedOptions)) {
                if (!InputType.SINGLE_SELECT_DROPDOWN.equals(element.getInputType())
                    && !InputType.SINGLE_SELECT_SCALE.equals(element.getInputType())
                    && !InputType.MULTI_SELECT_DROPDOWN.equals(element.getInputType())) {
                    addNestedOptions(element, nestedOptions);
                }
            }
        }
    }

    private void addNestedElements(Element element, List<Element> nestedElements) {
        for (Element nestedElement : nestedElements) {
            // Children of a SubElement start hidden; every child records the parent's input type
            // and name.
            if (element instanceof SubElement) {
                nestedElement.setHidden(true);
            }
            nestedElement.setParentElementInputType(element.getInputType());
            nestedElement.setParentElementName(element.getName());
            // An unlabelled subsection keeps its children on its own level. For example, a level-1
            // subsection with an empty label yields level-1 children, while a labelled one yields
            // level 2.
            nestedElement.setLevel(GroupingType.SUBSECTION.getLabel().equalsIgnoreCase(element.getGroupingType())
                && Strings.isNullOrEmpty(element.getLabel()) ? element.getLevel() : element.getLevel() + 1);
            addElements(nestedElement, element);
        }
    }

    private void addNestedOptions(Element element, List<Option> nestedOptions) {
        for (Option nestedOption : nestedOptions) {
            if (element instanceof SubElement) {
                nestedOption.setHidden(true);
            }
            setNestedOption(element, nestedOption);

            // setNestedOption has already appended the option and its own nested entries, so any
            // sub-element entries come after them in the list.
            SubElement subElement = nestedOption.getSubElement();
            if (subElement != null) {
                setSubElement(nestedOption, subElement);
            }
        }
    }

    private void setNestedOption(Element element, Option nestedOption) {
        // The stored answer is turned into a String by concatenation and compared
        // case-insensitively with the option's value to preset the checked flag.
        String formAnswerValue = "" + mElementLookupService.getAnswerForElement(element);
        boolean isChecked = !Strings.isNullOrEmpty(formAnswerValue) && formAnswerValue
            .equalsIgnoreCase(nestedOption.getValue());
        nestedOption.setParentElementInputType(element.getInputType());
        nestedOption.setParentElementName(element.getName());
        nestedOption.setLevel(element.getLevel() + 1);
        nestedOption.setChecked(isChecked);
        nestedOption.setDidSetChildren(false);
        // Options deeper than level 3, or deeper than level 2 under a SubElement, start hidden. An
        // option under a level-2 element gets level 3 and stays visible; one under a level-3
        // element gets level 4 and is hidden.
        int hiddenLevel = element instanceof SubElement ? 2 : 3;
        nestedOption.setHidden(nestedOption.getLevel() > hiddenLevel);
        addElements(nestedOption, element);
    }

    private void setSubElement(Option option, SubElement subElement) {
        subElement.setParentElementName(option.getName());
        subElement.setHidden(true);
        subElement.setLevel(option.getLevel() + 1);
        // Only an input-type sub-element is listed itself. Otherwise the sub-element is skipped
        // and its elements, or failing those its options, are listed directly under the option.
        if (ElementType.INPUT.getLabel().equalsIgnoreCase(subElement.getElementType())) {
            addElements(subElement, option);
        } else if (!Collections.isNullOrEmpty(subElement.getElements())) {
            addSubNestedElements(option, subElement);
        } else if (!Collections.isNullOrEmpty(subElement.getOptions())) {
            addSubNestedOptions(option, subElement);
        }
    }

    private void addSubNestedElements(Option option, SubElement subElement) {
        // Entries start hidden, take their input type from the sub-element, and take their name
        // and direct parent from the option; their level is the sub-element level + 1, which is
        // the option level + 2.
        for (Element nestedElement : subElement.getElements()) {
            nestedElement.setHidden(true);
            nestedElement.setParentElementInputType(subElement.getInputType());
            nestedElement.setParentElementName(option.getName());
            nestedElement.setLevel(subElement.getLevel() + 1);
            addElements(nestedElement, option);
        }
    }

    private void addSubNestedOptions(Option option, SubElement subElement) {
        for (Option nestedOption : subElement.getOptions()) {
            // The answer is looked up for the owning option, not for the sub-element, and a nested
            // option whose value matches it is preset as checked.
            String formAnswerValue = "" + mElementLookupService.getAnswerForElement(option);
            boolean isChecked = !Strings.isNullOrEmpty(formAnswerValue) && formAnswerValue
                .equalsIgnoreCase(nestedOption.getValue());
            nestedOption.setHidden(true);
            nestedOption.setParentElementInputType(subElement.getInputType());
            nestedOption.setParentElementName(option.getName());
            nestedOption.setLevel(subElement.getLevel() + 1);
            nestedOption.setChecked(isChecked);
            addElements(nestedOption, option);

            // A nested option's own sub-element goes through setSubElement again, so option and
            // sub-element chains recurse to any depth.
            SubElement nestedSubElement = nestedOption.getSubElement();
            if (nestedSubElement != null) {
                setSubElement(nestedOption, nestedSubElement);
            }

        }

    }

}
