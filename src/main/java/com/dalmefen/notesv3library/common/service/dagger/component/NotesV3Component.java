/*
 * Declares the Dagger graph for the library, with bindings from an AppServiceModule and a
 * FormBuilderModule. Each inject method fills the @Inject members of an object that already
 * exists. A built component is pushed with NotesV3Injector.init, and NotesV3Injector.get() returns
 * null until that happens, so inject calls must wait for it. Both modules take constructor
 * arguments, so the builder must be given instances of them before build.
 */
package com.dalmefen.notesv3library.common.service.dagger.component;

import com.dalmefen.notesv3library.common.model.notes.modelschema.ReferenceType;
import com.dalmefen.notesv3library.common.screen.form.FormModel;
import com.dalmefen.notesv3library.common.screen.tabdetails.TabDetailsFragment;
import com.dalmefen.notesv3library.common.screen.tabdetails.TabDetailsModel;
import com.dalmefen.notesv3library.common.screen.tabdetails.TabDetailsPresenter;
import com.dalmefen.notesv3library.common.screen.tablist.TabListFragment;
import com.dalmefen.notesv3library.common.service.backgroundtasks.GetElementsTask;
import com.dalmefen.notesv3library.common.service.dagger.module.AppServiceModule;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule;
import com.dalmefen.notesv3library.common.util.FormSchemaFlattener;
import com.dalmefen.notesv3library.common.util.implementation.ListGroupUtility;
import com.dalmefen.notesv3library.formbuilder.adapter.FormElementAdapter;
import com.dalmefen.notesv3library.formbuilder.adapter.viewtype.ViewTypeFactory;
import com.dalmefen.notesv3library.formbuilder.elements.button.ButtonElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.listgroup.ListGroupElementHolder2;
import com.dalmefen.notesv3library.formbuilder.elements.listgroup.ListGroupTemplateActivity2;
import com.dalmefen.notesv3library.formbuilder.elements.multiselect.MultiSelectOptionHolder;
import com.dalmefen.notesv3library.formbuilder.elements.multiselectgetalldropdown.MultiSelectGetAllDropdownElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.section.SectionElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.singleselectdropdown.SingleSelectDropdownElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.singleselectgetalldropdown.SingleSelectGetAllDropdownElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.subsection.SubSectionElementHolder;
import com.dalmefen.notesv3library.formbuilder.handlers.ElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.ElementDependencyRegistry;
import com.dalmefen.notesv3library.formbuilder.handlers.FormBehaviorHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.MultiSelectOptionHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.NotesV3ValidatedViewChangeHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.SingleSelectOptionHandler;
import com.dalmefen.notesv3library.validation.implementation.DefaultElementValidationNavigationHandler;
import com.dalmefen.notesv3library.validation.implementation.GuidedValidationManager;
import com.dalmefen.notesv3library.validation.implementation.ValidationRuleFactory;
import com.dalmefen.notesv3library.validation.implementation.Validator;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppServiceModule.class, FormBuilderModule.class})
public interface NotesV3Component {

    // A members-injection method takes an existing object and sets its injected members from this
    // graph; it never constructs the object.
    void inject(FormModel target);

    void inject(TabDetailsFragment target);

    void inject(TabDetailsModel target);

    void inject(TabDetailsPresenter target);

    void inject(TabListFragment target);

    void inject(GetElementsTask target);

    void inject(FormSchemaFlattener target);

    // FormBuilderModule builds ListGroupUtility with new, so an instance reached through
    // IListGroupUtility gets its @Inject members only if this method is called on it.
    void inject(ListGroupUtility target);

    void inject(FormElementAdapter target);

    void inject(ViewTypeFactory target);

    void inject(ButtonElementHolder target);

    void inject(ListGroupElementHolder2 target);

    void inject(ListGroupTemplateActivity2 target);

    void inject(MultiSelectOptionHolder target);

    void inject(MultiSelectGetAllDropdownElementHolder target);

    void inject(SectionElementHolder target);

    void inject(SingleSelectDropdownElementHolder target);

    void inject(SingleSelectGetAllDropdownElementHolder target);

    void inject(SubSectionElementHolder target);

    // FormBuilderModule also binds these handler and registry types as new instances. Injecting an
    // object here only fills its members and does not make it the instance bound to the interface.
    void inject(ElementDependencyHandler target);

    void inject(ElementDependencyRegistry target);

    void inject(FormBehaviorHandler target);

    void inject(MultiSelectOptionHandler target);

    void inject(NotesV3ValidatedViewChangeHandler target);

    void inject(SingleSelectOptionHandler target);

    void inject(DefaultElementValidationNavigationHandler target);

    void inject(GuidedValidationManager target);

    void inject(ValidationRuleFactory target);

    void inject(Validator target);

    // The nested LookupUtility is named through its outer type, ReferenceType, and follows the
    // same rule as the other targets.
    void inject(ReferenceType.LookupUtility target);
}
