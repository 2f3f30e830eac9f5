/*
 * Hands out the collaborators the form builder works with. An implementer must supply six element
 * handlers and lookup services: resource, behavior, lookup, change, dependency and property. The
 * view-change, validation, form-state and factory parts fall back to the library's own classes.
 * Each default method builds a new object on every call, so no state is shared between calls
 * unless an implementation overrides the method to return a kept instance.
 */
package com.dalmefen.notesv3library.common.service.providers.interfaces;

import com.dalmefen.notesv3library.formbuilder.adapter.elementholder.ElementHolderFactory;
import com.dalmefen.notesv3library.formbuilder.adapter.elementholder.IElementHolderFactory;
import com.dalmefen.notesv3library.formbuilder.adapter.viewtype.IViewTypeFactory;
import com.dalmefen.notesv3library.formbuilder.adapter.viewtype.ViewTypeFactory;
import com.dalmefen.notesv3library.formbuilder.handlers.FormStateHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.NotesV3ValidatedViewChangeHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormStateHandler;
import com.dalmefen.notesv3library.validation.implementation.ValidationManager;
import com.dalmefen.notesv3library.validation.implementation.ValidationRuleFactory;
import com.dalmefen.notesv3library.validation.implementation.Validator;
import com.dalmefen.notesv3library.validation.interfaces.IValidationManager;
import com.dalmefen.notesv3library.validation.interfaces.IValidationRuleFactory;
import com.dalmefen.notesv3library.validation.interfaces.IValidator;

public interface INotesV3ElementServiceProvider {

    IElementResourceHandler provideElementResourceHandler();

    IElementBehaviorHandler provideElementBehaviorHandler();

    IElementLookupService provideElementLookupService();

    IElementChangeHandler provideElementChangeHandler();

    IElementDependencyLookupService provideElementDependencyLookupService();

    IElementPropertyLookupService provideElementPropertyLookupService();

    /**
     * The default handler is a NotesV3ValidatedViewChangeHandler. Because it is created anew on
     * each call, override this method if one handler must keep state across render passes.
     */
    default IElementViewChangeHandler provideElementViewChangeHandler() {
        return new NotesV3ValidatedViewChangeHandler();
    }

    /**
     * The defaults are independent. Overriding the rule factory does not change what the default
     * provideValidator or provideValidationManager create.
     */
    default IValidationRuleFactory provideValidationRuleFactory() {
        return new ValidationRuleFactory();
    }

    default IFormStateHandler provideFormStateHandler() {
        return new FormStateHandler();
    }

    default IValidator provideValidator() {
        return new Validator();
    }

    default IValidationManager provideValidationManager() {
        return new ValidationManager();
    }

    /**
     * The element-holder and view-type factories are also new instances per call. Override both
     * together if custom holders need matching view types.
     */
    default IElementHolderFactory provideElementHolderFactory() {
        return new ElementHolderFactory();
    }

    default IViewTypeFactory provideViewTypeFactory() {
        return new ViewTypeFactory();
    }
}
