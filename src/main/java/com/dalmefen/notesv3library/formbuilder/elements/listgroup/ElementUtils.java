/*
 * Deep-copies form schema elements together with their option and child trees. duplicate copies
 * the plain fields, then calls itself on each option and child, so the copy holds new option and
 * child objects. It copies behaviors one by one through duplicateBehavior. Dependencies and value
 * dependencies are passed on as the source's own objects and are not copied here.
 */
package com.dalmefen.notesv3library.formbuilder.elements.listgroup;

import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.util.extensions.Collections;

import java.util.ArrayList;
import java.util.List;

public class ElementUtils {

    /**
     * Private constructor: the class offers only static helpers.
     */
    private ElementUtils(){

    }

    public static Element duplicate(Element element) {
        Element duplicated;
        // An Option source gets an Option copy, so its value and parent-name fields carry over.
        // The initializer block sets them before the common fields below.
        if (element instanceof Option) {
            duplicated = new Option() {
                {
                    setValue(((Option) element).getValue());
                    setOptionParentName(((Option) element).getOptionParentName());
                    // For an Option copied on its own, the parent becomes the source option.
                    // Inside the options loop below, that link is replaced by the new parent copy.
                    setParentElement(((Option) element));
                }
            };
        } else {
            duplicated = new Element();
        }
        duplicated.setName(element.getName());
        duplicated.setParentElementInputType(element.getParentElementInputType());
        duplicated.setParentElementName(element.getParentElementName());
        duplicated.setDirectParentPosition(element.getDirectParentPosition());
        duplicated.setInputType(element.getInputType());
        duplicated.setElementType(element.getElementType());
        duplicated.setGroupingType(element.getGroupingType());
        duplicated.setParentElementInputType(element.getParentElementInputType());
        duplicated.setLabel(element.getLabel());
        duplicated.setPlaceholderText(element.getPlaceholderText());
        duplicated.setHidden(element.isHidden());
        duplicated.setCollapsed(element.isCollapsed());
        duplicated.setIsReadOnly(element.isReadOnly());
        duplicated.setTextOnly(element.isTextOnly());
        duplicated.setMaxLength(element.getMaxLength());

        // A null or empty options list leaves options unset on the copy.
        if (!Collections.isNullOrEmpty(element.getOptions())) {
            List<Option> options = new ArrayList<>();
            for (Option option : element.getOptions()) {
                // The recursion also copies each option's own options, children and behaviors.
                Option duplicatedOption = (Option) duplicate(option);
                // Each copied option names the new copy as its parent, both by name and by
                // reference.
                duplicatedOption.setOptionParentName(duplicated.getName());
                duplicatedOption.setParentElement(duplicated);
                options.add(duplicatedOption);
            }
            duplicated.setOptions(options);
        }

        if (!Collections.isNullOrEmpty(element.getElements())) {
            List<Element> duplicatedElements = new ArrayList<>();
            // Children recurse, so options inside a child point to that child's copy. For example,
            // group G with child C holding option O yields O' parented to C', and C' sits inside
            // G'.
            for (Element subElement : element.getElements()) {
                Element duplicatedSubElement = duplicate(subElement);
                duplicatedElements.add(duplicatedSubElement);
            }
            duplicated.setElements(duplicatedElements);
        }

        duplicated.setStartIndex(element.getStartIndex());
        duplicated.setEndIndex(element.getEndIndex());
        // The copy receives the same dependency objects as the source.
        duplicated.setDependencies(element.getDependencies());
        duplicated.setValueDependencies(element.getValueDependencies());

        duplicated.setLevel(element.getLevel());

        // Only null is skipped here: an empty behavior list yields a new empty list, while empty
        // options or children leave the copy unset.
        if (element.getBehaviors() != null) {
            List<Behavior> behaviors = new ArrayList<>();
            for (Behavior behavior : element.getBehaviors()) {
                behaviors.add(duplicateBehavior(behavior));
            }
            duplicated.setBehaviors(behaviors);
        }

        return duplicated;
    }

    /**
     * Copies each behavior field as returned by its getter. Element names are put into a new list,
     * so changing one list leaves the other alone; if they are null or empty, they stay unset.
     */
    private static Behavior duplicateBehavior(Behavior behavior) {
        Behavior duplicatedBehavior = new Behavior();
        duplicatedBehavior.setAction(behavior.getAction());
        duplicatedBehavior.setBehaviorType(behavior.getBehaviorType());
        duplicatedBehavior.setDisciplineTaskId(behavior.getDisciplineTaskId());
        duplicatedBehavior.setComponent(behavior.getComponent());
        duplicatedBehavior.setItemName(behavior.getItemName());
        duplicatedBehavior.setListName(behavior.getListName());
        duplicatedBehavior.setMaximum(behavior.getMaximum());
        duplicatedBehavior.setMinimum(behavior.getMinimum());
        duplicatedBehavior.setSecondaryData(behavior.getSecondaryData());
        duplicatedBehavior.setSeverity(behavior.getSeverity());
        duplicatedBehavior.setResource(behavior.getResource());

        if (!Collections.isNullOrEmpty(behavior.getElementNames())) {
            duplicatedBehavior.setElementNames(new ArrayList<>(behavior.getElementNames()));
        }

        return duplicatedBehavior;
    }
}
