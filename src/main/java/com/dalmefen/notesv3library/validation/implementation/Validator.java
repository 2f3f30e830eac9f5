/*
 * Validates form elements against the validations in their model schema and merges the outcomes
 * into one result per element. The constructor has the injector fill the four service fields,
 * which every other method uses without null checks. validateElement gets an element's validations
 * through getValidationsForElement, takes each validation's rule from the rule factory and runs it
 * on the element's current answer. The first failure, with the OR of all flags, becomes the
 * result. validateAllElements repeats this for every element the form provider holds.
 */
package com.dalmefen.notesv3library.validation.implementation;

import android.util.Log;

import com.dalmefen.notesv3library.common.model.enums.InputType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.model.notes.modelschema.Properties;
import com.dalmefen.notesv3library.common.model.notes.modelschema.ReferenceType;
import com.dalmefen.notesv3library.common.model.notes.modelschema.Validation;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementPropertyLookupService;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;
import com.dalmefen.notesv3library.validation.interfaces.IValidationResult;
import com.dalmefen.notesv3library.validation.interfaces.IValidationRule;
import com.dalmefen.notesv3library.validation.interfaces.IValidationRuleFactory;
import com.dalmefen.notesv3library.validation.interfaces.IValidator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Validator implements IValidator {

    /**
     * Package-visible, so the members injector in this package can assign it directly.
     */
    @Inject
    IValidationRuleFactory mValidationRuleFactory;

    @Inject
    IElementLookupService mElementLookupService;

    @Inject
    IElementPropertyLookupService mElementPropertyLookupService;

    @Inject
    protected IFormElementProvider mFormElementProvider;

    public Validator() {
        NotesV3Injector.get().inject(this);
    }

    /**
     * Linear scan in which the first property whose name equals propertyName wins; null means the
     * reference type has no such property.
     */
    private Properties getReferenceTypePropertiesByName(ReferenceType referenceType, String propertyName) {
        for (Properties props : referenceType.getProperties())
        {
            if (props.getName().equals(propertyName))
                return props;
        }
        return null;
    }

    private ReferenceType getReferenceTypeByName(String name) {
        return mElementPropertyLookupService.getReferenceTypeForElementName(name);
    }

    /**
     * Returns null when no schema entry matches. With a reference type, the type name and property
     * name are extracted from the element and resolved in turn, and a miss at any step ends in
     * null without falling back to the element-name lookup. Without one, properties are looked up
     * by the element's own name.
     */
    List<Validation> getValidationsForElement(Element element) {
        if (!Strings.isNullOrEmpty(element.getReferenceType())) {
            ReferenceType.Values values = ReferenceType.extractReferenceTypeValuesFromElement(element);

            if (null != values) {
                ReferenceType referenceType = getReferenceTypeByName(values.getReferenceTypeName());

                if (null != referenceType) {
                    Properties properties = getReferenceTypePropertiesByName(referenceType, values.getPropertyName());

                    if (null != properties)
                        return properties.getValidations();
                }
            }
        } else {
            Properties props = mElementPropertyLookupService.getPropertiesForElementName(element.getName());
            if (null != props)
                return props.getValidations();
        }

        return null;
    }

    /**
     * Returns the first form element whose name equals elementName, in the provider's order; a
     * null name or no match gives null.
     */
    Element getElementByName(String elementName)
    {
        Element element = null;

        if(elementName != null)
        {
            for(Element elem : mFormElementProvider.getFormElements())
            {
                if(elementName.equals(elem.getName()))
                {
                    element = elem;
                    break;
                }
            }
        }

        return element;
    }

    /**
     * Results line up by index with the provider's element list at the time of the call.
     */
    public List<IValidationResult> validateAllElements() {
        List<Element> elements = mFormElementProvider.getFormElements();
        List<IValidationResult> results = new ArrayList<>();

        for (Element element : elements) {
            results.add(validateElement(element));
        }

        return results;
    }

    @Override public IValidationResult validateElement(Element element) {
        IValidationResult globalResult = ValidationResult.normal();
        IValidationResult failResult = null;

        // Flags collected from every validation result
        // @see com.dalmefen.notesv3library.validation.implementation.ViewType.FLAG_REQUIREDIF
        int globalFlags = 0;

        // Get all validations for this element
        List<Validation> validations = getValidationsForElement(element);

        // If null, this element has no validations and will
        // be declared valid
        if (Collections.isNullOrEmpty(validations)) {
            // this could be an option with a required-if request
            if (element instanceof Option && element.getParentElementName() != null) {
                // An option with no validations of its own gets FLAG_REQUIRED when any validation
                // of its parent passes shouldSetRequiredFlag; the loop stops at the first match
                // because further matches would set the same flag.
                Element parent = getElementByName(element.getParentElementName());
                if (parent != null) {
                    List<Validation> parentValidations = getValidationsForElement(parent);
                    if (parentValidations != null) {
                        for (Validation validation : parentValidations) {
                            if (shouldSetRequiredFlag(validation)) {
                                globalFlags |= ViewType.FLAG_REQUIRED;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // If non-null, run each validation. The first failing result is kept
        // and the flags of all results are combined.
        else {
            for (int i = 0; i < validations.size(); i++) {
                Validation validation = validations.get(i);

                // Make a copy of the validation and prefix its target name with
                // the section name and the child index of this element
                final String referenceType = element.getReferenceType();
                if (validation.getTargetName() != null && !Strings.isNullOrEmpty(referenceType)) {
                    // For example, an element named meds.dose with child index 2 and target route
                    // gives meds.2.route; the part of the reference type before '#' is kept only
                    // when the name cannot be split, such as a null name.
                    String sectionName = referenceType.split("#")[0];
                    try {
                        sectionName = element.getName().split("\\.")[0];
                    } catch (Exception ignored) {
                        // Keep the section name from the reference type
                    }
                    int childIndex = element.getChildIndex();
                    String indexedTarget = String.format("%s.%s.%s", sectionName, childIndex, validation.getTargetName());
                    // Copying keeps the shared schema Validation unchanged, so one child's index
                    // never leaks into the target seen by another element.
                    validation = Validation.duplicate(validation);
                    validation.setTargetName(indexedTarget);
                }

                // Gather the correct validation rule for this scenario
                IValidationRule rule = mValidationRuleFactory.getValidationRuleForName(validation.getValidationType());

                // A validation type for which the factory returns no rule is skipped and adds
                // neither a result nor flags.
                if (rule != null) {

                    Object value;
                    // Both multi-select input types pass the rule the object from
                    // getAnswersForElement; every other input passes getAnswerForElement's value.
                    if (InputType.MULTI_SELECT.equals(element.getInputType()) ||
                            InputType.MULTI_SELECT_DROPDOWN.equals(element.getInputType())) {
                        value = mElementLookupService.getAnswersForElement(element);
                    } else {
                        value = mElementLookupService.getAnswerForElement(element);
                    }

                    IValidationResult result = rule.validate(value, validation);
                    // Overwritten on each run, so it ends as the last rule's result, which may be
                    // null.
                    globalResult = result;

                    if (result != null) {
                        // Remember the first failure
                        if (result.getType() != ViewType.NORMAL && failResult == null) {
                            Log.d("ValidationFailure", element.toString() + " - " + validation.getValidationType());
                            failResult = result;
                        }

                        // Flags from every non-null result are ORed, failing or not; results
                        // carrying 0x10 and 0x20 combine to 0x30.
                        globalFlags |= result.getFlags();
                    }
                }
            }
        }

        // The kept failure replaces the last result only when it is a ValidationResult. With no
        // validations, the normal result created at the start is returned, carrying any flag set
        // from the parent.
        IValidationResult returnResult = globalResult;

        if (failResult instanceof ValidationResult) {
            returnResult = failResult;
        }

        // Set any flags that happened across all results if they are of type
        // ValidationResult and not a specific implementation
        if (returnResult instanceof ValidationResult) {
            ((ValidationResult)returnResult).setFlags(globalFlags);
        }

        return returnResult;
    }

    /**
     * Used only for an option's parent validations; true makes validateElement set FLAG_REQUIRED
     * on the option.
     */
    private boolean shouldSetRequiredFlag(Validation validation) {
        // Only a conditional validation whose conditional type
        // is is-not-empty can set the required flag
        if (validation.getValidationType().equals("conditional") &&
                validation.getConditionType().equals("is-not-empty")) {
            // Look up the answer of the target element
            Element target = new Element();
            // The target name is used as written, without the section and child index that
            // validateElement adds to its copies, so it must already be the name the lookup
            // service answers for.
            target.setName(validation.getTargetName());

            String value = mElementLookupService.getAnswerForElement(target);

            // It is not empty and the conditional validation has a condition conforming to requiredall
            if (!Strings.isNullOrEmpty(value) && validation.getConditionValidation() != null &&
                    validation.getConditionValidation().getValidationType().equals("requiredall")) {
                if (validation.getConditionValidation().shouldShowIcon()) {
                    return true;
                }
            }
        }

        return false;
    }
}
