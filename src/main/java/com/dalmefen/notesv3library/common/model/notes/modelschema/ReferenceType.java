/*
 * Model reference type, plus static helpers that tag form elements with a "type#name" string and
 * split it back. setReferenceTypeForElement reads the source element's Properties through an
 * injected lookup service and writes the combined string onto the target element.
 * extractReferenceTypeValuesFromElement parses that string into a Values pair. The lookup service
 * lives in a lazily created LookupUtility shared by the whole process.
 */
package com.dalmefen.notesv3library.common.model.notes.modelschema;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementPropertyLookupService;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.inject.Inject;

public class ReferenceType {
    @SerializedName("name")
    private String name;

    public static final String DELIMITER = "#";
    private static final int VALUE_COUNT = 2;

    @SerializedName("properties")
    private List<Properties> properties;

    /**
     * Created on first use and kept for the life of the class; later changes to NotesV3Injector do
     * not replace its injected service.
     */
    private static LookupUtility sUtility;

    public String getName() {
        return name;
    }

    public List<Properties> getProperties() {
        return properties;
    }

    public static void setReferenceTypeForElement(Element elementToUpdate, Element elementToExtractFrom) {
        getLookupUtility().setReferenceTypeForElement(elementToUpdate, elementToExtractFrom);
    }

    /**
     * The element's reference type must be non-null. "Vitals#pulse" splits into two parts and
     * gives Values(Vitals, pulse). "Vitals#a#b" gives three parts and "Vitals#" gives one, because
     * split drops trailing empty strings, so both return null.
     */
    public static Values extractReferenceTypeValuesFromElement(Element element) {
        Values values = null;
        String[] delimitedValues = element.getReferenceType().split(DELIMITER);

        if (delimitedValues.length == VALUE_COUNT) {
            values = new Values();
            values.referenceTypeName = delimitedValues[0];
            values.propertyName = delimitedValues[1];
        }

        return values;
    }

    private static LookupUtility getLookupUtility() {
        if (sUtility == null) {
            sUtility = new LookupUtility();
        }

        return sUtility;
    }

    public static class LookupUtility {
        @Inject IElementPropertyLookupService mElementPropertyLookupService;

        /**
         * Injection needs NotesV3Injector to hold a component already, as NotesV3FormBuilder's
         * constructor and init set up.
         */
        LookupUtility() {
            NotesV3Injector.get().inject(this);
        }

        void setReferenceTypeForElement(Element elementToUpdate, Element elementToExtractFrom) {
            Properties properties = mElementPropertyLookupService.getPropertiesForElementName(elementToExtractFrom.getName());
            String referenceTypeName = properties != null ? properties.getReferenceType() : null;

            // With no Properties or an empty reference type, the element's existing reference type
            // is left untouched.
            if (!Strings.isNullOrEmpty(referenceTypeName)) {
                // Options take the name stored by setOptionParentName rather than their own; a
                // suffix that contains the delimiter would later fail to split into exactly two
                // parts.
                String suffix = elementToUpdate instanceof Option
                        ? ((Option) elementToUpdate).getOptionParentName()
                        : elementToUpdate.getName();

                elementToUpdate.setReferenceType(String.format("%s%s%s", referenceTypeName, DELIMITER, suffix));
            }
        }
    }

    public static class Values {
        String referenceTypeName;
        String propertyName;

        private Values() { }

        public String getReferenceTypeName() {
            return referenceTypeName;
        }

        public String getPropertyName() {
            return propertyName;
        }
    }
}
