/*
 * Turns a nested form schema into one depth-first list of elements, stamping each entry with its
 * level, its start and end indexes and links to its parent. The public flatten methods reset the
 * list and node counter, then call flattenElements, which adds an element and then recurses into
 * its child elements and then its options. Options carrying a sub-element continue in
 * flattenNestedElement, which also decides visibility from current answers. List groups go to
 * addListGroup, which emits a template plus one renamed copy per entry through
 * addListGroupTemplate. The two hooks and the observable and observer lists are static, so all
 * instances share them and reset leaves them as they are.
 */
package com.dalmefen.notesv3library.common.util;

import com.dalmefen.notesv3library.common.model.enums.BehaviorType;
import com.dalmefen.notesv3library.common.model.enums.DependencyType;
import com.dalmefen.notesv3library.common.model.enums.GroupingType;
import com.dalmefen.notesv3library.common.model.enums.InputType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema;
import com.dalmefen.notesv3library.common.model.notes.formschema.SubElement;
import com.dalmefen.notesv3library.common.model.notes.formschema.ValueDependency;
import com.dalmefen.notesv3library.common.model.notes.modelschema.ReferenceType;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.common.util.implementation.ListGroupUtility;
import com.dalmefen.notesv3library.common.util.interfaces.IListGroupUtility;
import com.dalmefen.notesv3library.common.util.observer.ElementObserver;
import com.dalmefen.notesv3library.formbuilder.elements.listgroup.ElementUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Each public flatten call replaces the instance's list and node counter, so one instance works on
 * one flatten at a time.
 */
public class FormSchemaFlattener {
    /**
     * Filled by the inject call in the constructor; removeLimitedOptions and flattenNestedElement
     * read current answers through it.
     */
    @Inject
    IElementLookupService mElementLookupService;
    /**
     * Replaced by reset rather than cleared, so a list returned by an earlier flatten call keeps
     * its contents.
     */
    private List<Element> mFlatList;
    /**
     * addElement advances this, so an element stamped just before being added gets its own list
     * position as its node id.
     */
    private int mNodeId; //flat node id
    private IListGroupUtility mListGroupUtility;
    /**
     * Set through the static setters; while null, the matching step during flattening is skipped.
     */
    private static IDynamicElementInjector sDynamicElementInjector;
    private static IPreFillBehaviorHandler sPreFillBehaviorHandler;
    /**
     * Multi-select elements with a single option, each collected once across every flatten; reset
     * does not clear this list.
     */
    private static List<Element> mElementObservables = new ArrayList<>();
    /**
     * Observers keyed on an element's first value dependency target; static and, like the
     * observables, kept between flattens.
     */
    private static List<ElementObserver> mElementObservers = new ArrayList<>();

    public FormSchemaFlattener() {
        // Injection runs first so the lookup service is set before any flatten method can use it.
        NotesV3Injector.get().inject(this);
        mFlatList = new ArrayList<>();
        mNodeId = 0;
        mListGroupUtility = new ListGroupUtility();
    }

    public List<Element> flattenSchema(Schema schema) {
        if (schema == null) {
            throw new IllegalArgumentException("Schema cannot be null");
        }

        reset();
        // The running index carries across top-level elements, each starting one past the previous
        // subtree's end; if the first element and its two children fill 0 to 2, the call returns 2
        // and the next element starts at 3.
        int index = 0;
        for (int i = 0; i < schema.getElements().size(); i++) {
            Element element = schema.getElements().get(i);
            index = flattenElements(element, index, 0, false) + 1;
        }

        return mFlatList;
    }

    public List<Element> flattenTab(Element tabElement) {
        if (tabElement == null) {
            throw new IllegalArgumentException("Tab element cannot be null");
        }

        if (!GroupingType.TAB.equals(tabElement.getGroupingType())) {
            throw new IllegalArgumentException("Tab element must be a tab grouping type");
        }

        reset();
        // The tab starts at level 0, and since TAB grouping does not raise the level, its direct
        // children are at level 0 as well.
        flattenElements(tabElement, 0, 0, false);

        return mFlatList;
    }

    public List<Element> flattenElement(Element element) {
        if (element == null) {
            throw new IllegalArgumentException("element cannot be null");
        }

        reset();
        // Keeps the element's existing level but restarts indexes at 0, so start and end indexes
        // are positions in the returned list.
        flattenElements(element, 0, element.getLevel(), false);

        return mFlatList;
    }

    /**
     * Adds the element at position index and its subtree after it, returning the last index the
     * subtree used. Example: section S with children A, which has one plain option o, and B gives
     * S at 0 level 0, A at 1 level 1, o at 2 level 2 so A ends at 2, B at 3 level 1, and S ends at
     * 3.
     */
    private int flattenElements(Element element, int index, int currentLevel, boolean isDroppable) {
        if (element == null) {
            return index;
        }

        // When set, the working element is a duplicate, so the stamping and the list entry apply
        // to the copy, and the flag passes on to child elements and plain options.
        if (isDroppable) {
            element = ElementUtils.duplicate(element);
        }

        // Basic settings
        // node id is currently array position
        element.setNodeId(mNodeId);
        // start and end start out as same
        // these they will increment later
        // as the array positions increase
        element.setLevel(currentLevel);
        element.setStartIndex(index);
        element.setEndIndex(index);
        // List groups return here, so the hooks, option limiting and observer steps below are not
        // run for the group element; addListGroup handles its whole subtree.
        if (InputType.LIST_GROUP.equals(element.getInputType())) {
            return addListGroup(element, index, currentLevel);
        }

        if (sDynamicElementInjector != null) {
            sDynamicElementInjector.injectElement(element);
        }

        if (sPreFillBehaviorHandler != null) {
            preFillBehaviorHandler(element);
        }

        // Runs before observer processing and before options are walked, so options dropped here
        // are neither flattened nor counted by isCheckboxFieldDisabler.
        removeLimitedOptions(element);

        //handle observables and set observables, observers flags
        processObserverables(element);

        addElement(element);

        addElementObservers(element);

        // Handle elements directly
        // follow by any option children
        if (!Collections.isNullOrEmpty(element.getElements())) {
            for (Element subElement : element.getElements()) {
                // Children point at the parent's list position; findParentSectionForElement in
                // FormSchemaUtils follows these positions upward.
                subElement.setDirectParentPosition(element.getStartIndex());
                // Children inherit the element's own parent name and type, not the element's name,
                // so a top-level element with no parent name passes none down.
                subElement.setParentElementName(element.getParentElementName());
                subElement.setParentElementInputType(element.getParentElementInputType());

                int level = currentLevel;
                // Children of TAB and SUBSECTION groupings stay at the grouping's level; any other
                // parent puts them one level deeper.
                if (!GroupingType.TAB.equals(element.getGroupingType()) &&
                        !GroupingType.SUBSECTION.equals(element.getGroupingType())) {
                    ++level;
                }

                // Each child starts one past the last index used by the previous sibling's
                // subtree, which the recursive call returns.
                ++index;
                index = flattenElements(subElement, index, level, isDroppable);
            }
        }

        // Handle option children for this element
        // These will be direct children and follow
        // directly
        if (!Collections.isNullOrEmpty(element.getOptions())) {
            for (Option option : element.getOptions()) {

                option.setDirectParentPosition(element.getStartIndex());
                // Options name the element's own parent when it has one, otherwise the element
                // itself.
                option.setParentElementName(element.getParentElementName() != null ?
                        element.getParentElementName() : element.getName());
                option.setParentElementInputType(element.getParentElementInputType() != null ?
                        element.getParentElementInputType() : element.getInputType());
                option.setOptionParentName(element.getName());
                option.setParentElement(element);

                // An option with a sub-element is added directly, skipping the hooks, option
                // limiting and observer steps; its sub-element starts right after it, two levels
                // below the element.
                if (option.getSubElement() != null) {
                    index++;
                    option.setStartIndex(index);
                    addElement(option);
                    option.setLevel(currentLevel + 1);
                    index = flattenNestedElement(option, option.getSubElement(),
                            index + 1, currentLevel + 2);
                    option.setEndIndex(index);
                } else {
                    // Plain options go through flattenElements one level deeper and can carry
                    // children and options of their own.
                    ++index;
                    index = flattenElements(option, index, currentLevel + 1, isDroppable);
                }

            }
        }

        // For an element with no children or options this leaves the end equal to the start.
        element.setEndIndex(index);

        return index;
    }

    /**
     * For each LIMIT_OPTIONS dependency, keeps only the options whose value is among the answers
     * for the dependency's target, so several such dependencies narrow the list in turn. Example:
     * options a, b, c with answers b, c, d leave b and c in their original order.
     */
    private void removeLimitedOptions(Element element) {
        if (element.getValueDependencies() == null ||
                element.getValueDependencies().isEmpty()) {
            return;
        }

        for (ValueDependency dependency : element.getValueDependencies()) {
            if (DependencyType.LIMIT_OPTIONS ==
                    DependencyType.fromLabel(dependency.getDependencyType())) {
                // The lookup is keyed by name, so a bare Element carrying the target name serves
                // as the key.
                Element keyElement = new Element();
                keyElement.setName(dependency.getTargetName());
                List<String> limitedAnswers =
                        mElementLookupService.getAnswersForElement(keyElement);

                // An element without options is left as it is; otherwise its options are replaced
                // with a new list instead of being edited in place.
                if (element.getOptions() != null && !element.getOptions().isEmpty()) {
                    List<Option> finalOptions = new ArrayList<>();
                    for (Option option : element.getOptions()) {
                        if (limitedAnswers.contains(option.getValue())) {
                            finalOptions.add(option);
                        }
                    }
                    element.setOptions(finalOptions);
                }
            }
        }
    }

    /**
     * An element with value dependencies gets one observer keyed on its first dependency's target
     * name; later dependencies are not observed here. A grouping with no dependencies passes the
     * call on to its child elements instead.
     */
    private void addElementObservers(Element element) {
        if (element.getElementType().equals("grouping") ||
                (element.getValueDependencies() != null && !element.getValueDependencies().isEmpty())) {
            if (element.getValueDependencies() != null && !element.getValueDependencies().isEmpty()) {
                ElementObserver elementObserver = new ElementObserver(element.getValueDependencies()
                        .get(0).getTargetName(), element);
                // Repeats are judged by ElementObserver's equals.
                if (!mElementObservers.contains(elementObserver)) {
                    mElementObservers.add(elementObserver);
                }
            } else if (element.getElementType().equals("grouping")) {
                List<Element> subElementList = element.getElements();
                if (subElementList != null) {
                    for (Element subElement : subElementList) {
                        if (!mElementObservers.contains(element)) {
                            addElementObservers(subElement);
                        }
                    }
                }
            }
        }
    }

    /**
     * True for a multi-select that has exactly one option.
     */
    private boolean isCheckboxFieldDisabler(Element element) {
        return (InputType.fromLabel(element.getInputType()) == InputType.MULTI_SELECT &&
                element.getOptions().size() == 1);
    }

    /**
     * Adds each such element once to the static list, using Element's equals to detect repeats.
     */
    private void processObserverables(Element element) {
        if (isCheckboxFieldDisabler(element) && !mElementObservables.contains(element)) {
            mElementObservables.add(element);
        }
    }

    /**
     * Passes each PRE_FILL behavior of the element, in order, to the static handler; other
     * behavior types are ignored.
     */
    private void preFillBehaviorHandler(Element element) {
        if (element.getBehaviors() != null && !element.getBehaviors().isEmpty()) {
            for (Behavior behavior : element.getBehaviors()) {
                if (BehaviorType.fromLabel(behavior.getBehaviorType()) == BehaviorType.PRE_FILL
                        && sPreFillBehaviorHandler != null) {
                    sPreFillBehaviorHandler.behaviorHandler(element, behavior);
                }
            }
        }
    }

    /**
     * Works like flattenElements for an option's sub-element and its subtree and returns the last
     * index used, but also sets hidden flags and skips the pre-fill and observer steps. Every
     * nested child goes one level deeper, with no exception for tabs or subsections.
     */
    private int flattenNestedElement(Element parent, Element element,
                                     int currentIndex, int currentLevel) {
        if (element == null) {
            return currentIndex;
        }

        // link the element to its parent
        // The end will get re-configured later
        // as child and options are added to
        // the flat list
        element.setParentElementName(parent.getName() != null ?
                parent.getName() : parent.getParentElementName());
        element.setParentElementInputType(parent.getInputType() != null ?
                parent.getInputType() : parent.getParentElementInputType());
        element.setDirectParentPosition(parent.getStartIndex());
        element.setStartIndex(currentIndex);
        element.setLevel(currentLevel);
        // Under an option, the element is visible only while the current answer for that option
        // equals the option's value, so value "yes" with answer "yes" shows it and answer "no"
        // hides it; under any other parent it starts hidden.
        if (parent instanceof Option) {
            element.setHidden(!mElementLookupService.getAnswerForElement(parent).
                    equals(((Option) parent).getValue()));
        } else {
            element.setHidden(true);
        }

        // Chain to add templates for listgroup elements
        if (InputType.LIST_GROUP.equals(element.getInputType())) {
            int endIndex = addListGroup(element, currentIndex, currentLevel);
            element.setEndIndex(endIndex);
            return endIndex;
        }

        if (sDynamicElementInjector != null) {
            sDynamicElementInjector.injectElement(element);
        }

        // Add the group to the list
        addElement(element);

        // Here option limiting comes after the element is added, but it still comes before the
        // walk over options, so dropped options are not emitted.
        removeLimitedOptions(element);

        // Handle elements directly
        // follow by any option children
        if (!Collections.isNullOrEmpty(element.getElements())) {
            for (Element subElement : element.getElements()) {
                currentIndex++;
                currentIndex = flattenNestedElement(element, subElement,
                        currentIndex, currentLevel + 1);
            }
        }

        // Handle option children for this element
        if (!Collections.isNullOrEmpty(element.getOptions())) {
            for (Option option : element.getOptions()) {
                if (option.getSubElement() != null) {
                    currentIndex++;
                    option.setLevel(currentLevel + 1);
                    option.setStartIndex(currentIndex);
                    // The option's visibility depends on whether the element being expanded is
                    // itself an option, using the same answer-equals-value test as above.
                    if (element instanceof Option) {
                        option.setHidden(!mElementLookupService.getAnswerForElement(element).
                                equals(((Option) element).getValue()));
                    } else {
                        option.setHidden(true);
                    }
                    option.setParentElementName(element.getName());
                    option.setParentElementInputType(element.getInputType());
                    option.setDirectParentPosition(element.getStartIndex());
                    option.setOptionParentName(element.getName());
                    option.setParentElement(element);
                    addElement(option);

                    SubElement subElement = option.getSubElement();
                    // The sub-element sits one index after the option and one level below it.
                    currentIndex = flattenNestedElement(option, subElement, currentIndex + 1, option.getLevel() + 1);
                    option.setEndIndex(currentIndex);
                    // After the recursive call, the sub-element's parent type and name are set
                    // again from this method's parent, replacing the values taken from the option.
                    subElement.setParentElementInputType(parent.getInputType() != null ?
                            parent.getInputType() : parent.getParentElementInputType());
                    subElement.setParentElementName(parent.getName() != null ?
                            parent.getName() : parent.getParentElementName());
                } else {
                    // An option with no sub-element is expanded as an ordinary nested element with
                    // this element as its parent, so the same hidden rule applies to it.
                    currentIndex++;
                    currentIndex = flattenNestedElement(element,
                            option, currentIndex, currentLevel + 1);
                }

            }
        }

        // Update the end position of this element
        element.setEndIndex(currentIndex);

        return currentIndex;
    }

    /**
     * Emits the list group, then its template, then count copies of the template subtree, then the
     * group's other options, all at the group's level. Example: group "meds" at 5 with options T
     * (a subsection) and X, a count of 2 and no children gives meds 5, T 6, meds.0.T 7, meds.1.T
     * 8, X 9, so meds ends at 9.
     */
    private int addListGroup(Element listGroup, int currentIndex, int currentLevel) {
        listGroup.setNodeId(mNodeId);
        listGroup.setLevel(currentLevel);
        listGroup.setStartIndex(currentIndex);

        // Add the group to the list
        addElement(listGroup);

        // A group with no options is a single entry that ends where it starts.
        if (Collections.isNullOrEmpty(listGroup.getOptions())) {
            return currentIndex;
        }

        currentIndex++;

        // Template is the first option subsection, or else the first option
        List<Option> subsectionList = new ArrayList<>(listGroup.getOptions());
        Element template = null;
        for (Option option : subsectionList) {
            if (GroupingType.SUBSECTION.equals(option.getGroupingType())) {
                template = option;
                break;
            }
        }

        if (template == null) {
            template = subsectionList.get(0);
        }

        // Removing the template keeps it from being flattened a second time with the other
        // options.
        subsectionList.remove(template);
        template.setStartIndex(currentIndex);
        template.setEndIndex(currentIndex);
        template.setLevel(currentLevel);
        template.setDirectParentPosition(listGroup.getStartIndex());

        //to add the initial listgroup template
        addElement(template);

        // A group reached as a sub-element starts with its template hidden, as it does its
        // remaining options below.
        if (listGroup instanceof SubElement) {
            template.setHidden(true);
        }

        // The list group utility supplies the number of entries; each entry gets its own copy,
        // numbered from 0.
        int count = mListGroupUtility.getListGroupChildCount(listGroup, template);
        for (int i = 0; i < count; i++) {
            ++currentIndex;
            currentIndex = addListGroupTemplate(listGroup, listGroup, template,
                    currentIndex, currentLevel, i);
        }

        listGroup.setChildCount(count);
        listGroup.setEndIndex(currentIndex);
        // The template's end index spans all the copies that follow it.
        template.setEndIndex(currentIndex);
        template.setDirectParentPosition(listGroup.getStartIndex());

        // The remaining options follow the copies and take the full flattenElements path,
        // including the hooks and observer steps.
        if (!subsectionList.isEmpty()) {
            for (int i = 0; i < subsectionList.size(); i++) {
                Element element = subsectionList.get(i);
                if (listGroup instanceof SubElement) {
                    element.setHidden(true);
                }
                ++currentIndex;
                currentIndex = flattenElements(element, currentIndex,
                        currentLevel, false);
            }
        }

        // Widens the group's end to cover those options.
        listGroup.setEndIndex(currentIndex);

        return currentIndex;
    }

    /**
     * Duplicates one template node, and its subtree, for the entry at listGroupIndex. Every copy,
     * nested or not, stays at the group's level.
     */
    private int addListGroupTemplate(Element listGroup, Element parent,
                                     Element element, int currentIndex,
                                     int currentLevel, int listGroupIndex) {
        if (element == null) {
            return currentIndex;
        }

        // All renaming below is done on this duplicate, which is what enters the list for this
        // entry.
        Element copy = ElementUtils.duplicate(element);
        ReferenceType.setReferenceTypeForElement(copy, listGroup);
        // Buttons keep their name; deepCloneBehavior re-points their behaviors instead.
        if (!InputType.BUTTON.equals(copy.getInputType())) {
            // Example: group "meds", entry 1 and element "dose" give "meds.1.dose"; nested
            // children get the same group prefix on their own name, not on their parent's new
            // name.
            String name = String.format("%s.%s.%s", listGroup.getName(),
                    String.valueOf(listGroupIndex), element.getName());
            copy.setName(name);
        }

        deepCloneBehavior(listGroup, listGroupIndex, copy);

        // Top-level copies point at the list group; nested copies point at the copy that contains
        // them.
        copy.setDirectParentPosition(parent.getStartIndex());
        copy.setParentElementName(parent.getName());
        copy.setParentElementInputType(parent.getInputType());
        copy.setStartIndex(currentIndex);
        copy.setEndIndex(currentIndex);
        copy.setLevel(currentLevel);
        // Both indexes hold the entry number.
        copy.setListGroupIndex(listGroupIndex);
        copy.setChildIndex(listGroupIndex);

        // Add the group to the list
        addElement(copy);

        // Handle elements directly
        // follow by any option children
        if (!Collections.isNullOrEmpty(copy.getElements())) {
            // The copy's children are handed to the recursive call, which duplicates each one
            // again.
            for (Element subElement : copy.getElements()) {
                ++currentIndex;
                currentIndex = addListGroupTemplate(listGroup, copy,
                        subElement, currentIndex, currentLevel, listGroupIndex);
            }
        }

        // Handle option children for this element
        if (!Collections.isNullOrEmpty(copy.getOptions())) {
            for (Option option : copy.getOptions()) {
                ++currentIndex;
                currentIndex = addListGroupTemplate(listGroup, copy,
                        option, currentIndex, currentLevel, listGroupIndex);
            }
        }

        // Update the end position of this element
        copy.setEndIndex(currentIndex);

        return currentIndex;
    }

    /**
     * Applies the same "group.index.name" prefix to a button's item name, list name and element
     * names, so they point at this entry's copies. Empty or null names are left alone.
     */
    private void deepCloneBehavior(Element listGroup, int listGroupIndex, Element copy) {
        // Only buttons change; other copies keep their behaviors as they are.
        if (InputType.BUTTON.equals(copy.getInputType())) {
            List<Behavior> behaviorList = copy.getBehaviors();
            if (!Collections.isNullOrEmpty(behaviorList)) {
                for (Behavior behavior : behaviorList) {
                    if (!Strings.isNullOrEmpty(behavior.getItemName())) {
                        behavior.setItemName(String.format("%s.%s.%s", listGroup.getName(),
                                String.valueOf(listGroupIndex), behavior.getItemName()));
                    }
                    if (!Strings.isNullOrEmpty(behavior.getListName())) {
                        behavior.setListName(String.format("%s.%s.%s", listGroup.getName(),
                                String.valueOf(listGroupIndex), behavior.getListName()));
                    }
                    if (!Collections.isNullOrEmpty(behavior.getElementNames())) {
                        // A new name list is built rather than editing the existing one.
                        List<String> elementNames = new ArrayList<>();
                        for (String s : behavior.getElementNames()) {
                            elementNames.add(String.format("%s.%s.%s", listGroup.getName(),
                                    String.valueOf(listGroupIndex), s));
                        }
                        behavior.setElementNames(elementNames);
                    }
                }
            }
        }
    }

    /**
     * Each entry added, whether element, option or list group copy, advances the node counter by
     * one.
     */
    private void addElement(Element element) {
        mFlatList.add(element);
        mNodeId++;
    }

    private void reset() {
        // A new list is allocated so earlier results stay intact; the static observable and
        // observer lists are not touched.
        mNodeId = 0;
        mFlatList = new ArrayList<>();
    }

    public static void setDynamicElementInjector(IDynamicElementInjector dynamicElementInjector) {
        // Applies to every instance and to all later flattens; passing null turns the step off.
        sDynamicElementInjector = dynamicElementInjector;
    }

    public static void setPreFillBehaviorHandler(IPreFillBehaviorHandler preFillBehaviorHandler) {
        sPreFillBehaviorHandler = preFillBehaviorHandler;
    }

    public static List<Element> getmElementObservables() {
        // Returns the live static list, so callers see later additions.
        return mElementObservables;
    }

    public List<ElementObserver> getmElementObservers() {
        // An instance method, but it returns the same static list that every instance shares.
        return mElementObservers;
    }
}
