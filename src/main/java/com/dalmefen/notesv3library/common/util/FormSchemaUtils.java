/*
 * Static helpers around FormSchemaFlattener: flatten a schema with a new flattener, print a flat
 * list as an indented table, and find the section containing an element by following the direct
 * parent positions the flattener stamps.
 */
package com.dalmefen.notesv3library.common.util;

import com.dalmefen.notesv3library.common.model.enums.GroupingType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema;
import com.dalmefen.notesv3library.common.model.notes.formschema.SubElement;
import com.dalmefen.notesv3library.common.util.extensions.Collections;

import java.util.List;

public class FormSchemaUtils {
    public static List<Element> flattenSchema(Schema schema) {
        FormSchemaFlattener formSchemaFlattener = new FormSchemaFlattener();
        return formSchemaFlattener.flattenSchema(schema);
    }

    /**
     * Prints one row per element, with a spacer per level, its running position, name, start and
     * end indexes, type, flags, parent position, parent type and name, and hidden flag.
     */
    public static void printNestedList(List<Element> elementList) {
        if (elementList == null) {
            throw new IllegalArgumentException("List of elements cannot be null");
        }

        System.out.println("lvl, idx, name, start,end, type, flags, pidx, pname, ptype, hidden");
        int count = 0;
        String inputType;
        for (Element element : elementList) {
            int level = element.getLevel();
            StringBuilder spacerLabel = new StringBuilder();
            for (int i = 1; i <= level; ++i) {
                spacerLabel.append("  |  ");
            }

            // Shows the grouping type when set, otherwise the input type; sub-elements get a
            // "(SubElement)" suffix.
            inputType = element.getGroupingType() == null ? element.getInputType() :
                    element.getGroupingType();
            if (element instanceof SubElement) {
                String subElementText = "(SubElement)";
                inputType += subElementText;
            }

            System.out.println(String.format("|%2d|[%4d]%s%s:(%d,%d)-[%s:%s, f=(%d)]P-->(%s)%s:%s:%s",
                    element.getLevel(), count, spacerLabel.toString(), element.getName(),
                    element.getStartIndex(), element.getEndIndex(),
                    element.getElementType(), inputType, element.getFlags(),
                    element.getDirectParentPosition(), element.getParentElementInputType(),
                    element.getParentElementName(), element.isHidden()));

            ++count;
        }
    }

    /**
     * Starting at the subject's start index, hops to each entry's direct parent position, or to
     * the previous entry when none is set, until a SECTION grouping is found. Example: subject at
     * 7 with parent 3, whose parent is a section at 0, returns entry 0; a subject that is itself a
     * section returns itself.
     */
    public static Element findParentSectionForElement(List<Element> elementList, Element subject) {
        if (Collections.isNullOrEmpty(elementList) || subject == null) {
            return null;
        }

        int currentIndex = subject.getStartIndex();
        // walk up through the parents, at most once per list entry
        for (int i = 0; i < elementList.size(); i++) {
            if (currentIndex >= elementList.size()) {
                break;
            }

            // The search never looks past the subject, so a parent position pointing forward ends
            // it with null.
            if (currentIndex > subject.getStartIndex()) {
                break;
            }

            if (currentIndex < 0) {
                break;
            }

            Element element = elementList.get(currentIndex);
            if (GroupingType.SECTION.equals(element.getGroupingType())) {
                return element;
            }

            if (element.getDirectParentPosition() != null) {
                currentIndex = element.getDirectParentPosition();
            } else {
                --currentIndex;
            }
        }

        return null;
    }

    public static void printSchema(Schema schema) {
        // Uses a new flattener, so the static observer lists grow as with any other flatten.
        printNestedList(flattenSchema(schema));
    }
}
