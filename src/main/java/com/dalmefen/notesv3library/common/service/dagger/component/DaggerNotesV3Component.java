/*
 * Connects the form-builder, screen and validation classes to one shared set of services. Builder
 * takes a FormBuilderModule and an AppServiceModule, build() passes both to the private
 * constructor, and initialize() wraps each module factory in a caching provider. Each public
 * inject overload calls a private helper that takes the services it needs from those providers and
 * writes them into the given object's fields. Each provider caches its first result, so every
 * object injected through one component instance gets the same service objects, and any state
 * those services hold is shared across adapters, holders, handlers and validators. Five overloads
 * leave their argument untouched.
 */
package com.dalmefen.notesv3library.common.service.dagger.component;

import android.content.Context;

import com.dalmefen.notesv3library.common.model.notes.modelschema.ReferenceType;
import com.dalmefen.notesv3library.common.model.notes.modelschema.ReferenceType_LookupUtility_MembersInjector;
import com.dalmefen.notesv3library.common.screen.form.FormModel;
import com.dalmefen.notesv3library.common.screen.tabdetails.TabDetailsFragment;
import com.dalmefen.notesv3library.common.screen.tabdetails.TabDetailsModel;
import com.dalmefen.notesv3library.common.screen.tabdetails.TabDetailsModel_MembersInjector;
import com.dalmefen.notesv3library.common.screen.tabdetails.TabDetailsPresenter;
import com.dalmefen.notesv3library.common.screen.tabdetails.TabDetailsPresenter_MembersInjector;
import com.dalmefen.notesv3library.common.screen.tablist.TabListFragment;
import com.dalmefen.notesv3library.common.service.backgroundtasks.GetElementsTask;
import com.dalmefen.notesv3library.common.service.backgroundtasks.GetElementsTask_MembersInjector;
import com.dalmefen.notesv3library.common.service.dagger.module.AppServiceModule;
import com.dalmefen.notesv3library.common.service.dagger.module.AppServiceModule_ProvideApplicationContextFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideDependencyHandlerFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideElementBehaviorHandlerFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideElementChangeHandlerFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideElementDependencyLookupServiceFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideElementDependencyRegistryFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideElementHolderFactoryFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideElementLookupServiceFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideElementPropertyLookupServiceFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideElementResourceHandlerFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideElementViewChangeHandlerFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideEventEmitterFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideFormBehaviorHandlerFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideFormBehaviorProviderFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideFormElementProviderFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideFormStateHandlerFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideValidationRuleFactoryFactory;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule_ProvideViewTypeFactoryFactory;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementPropertyLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementResourceHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementViewChangeHandler;
import com.dalmefen.notesv3library.common.util.FormSchemaFlattener;
import com.dalmefen.notesv3library.common.util.FormSchemaFlattener_MembersInjector;
import com.dalmefen.notesv3library.common.util.implementation.ListGroupUtility;
import com.dalmefen.notesv3library.common.util.implementation.ListGroupUtility_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.adapter.FormElementAdapter;
import com.dalmefen.notesv3library.formbuilder.adapter.FormElementAdapter_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.adapter.elementholder.IElementHolderFactory;
import com.dalmefen.notesv3library.formbuilder.adapter.viewtype.IViewTypeFactory;
import com.dalmefen.notesv3library.formbuilder.adapter.viewtype.ViewTypeFactory;
import com.dalmefen.notesv3library.formbuilder.adapter.viewtype.ViewTypeFactory_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.elements.button.ButtonElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.button.ButtonElementHolder_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.elements.listgroup.ListGroupElementHolder2;
import com.dalmefen.notesv3library.formbuilder.elements.listgroup.ListGroupElementHolder2_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.elements.listgroup.ListGroupTemplateActivity2;
import com.dalmefen.notesv3library.formbuilder.elements.listgroup.ListGroupTemplateActivity2_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.elements.multiselect.MultiSelectOptionHolder;
import com.dalmefen.notesv3library.formbuilder.elements.multiselect.MultiSelectOptionHolder_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.elements.multiselectgetalldropdown.MultiSelectGetAllDropdownElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.section.SectionElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.section.SectionElementHolder_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.elements.singleselectdropdown.SingleSelectDropdownElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.singleselectdropdown.SingleSelectDropdownElementHolder_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.elements.singleselectgetalldropdown.SingleSelectGetAllDropdownElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.subsection.SubSectionElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.subsection.SubSectionElementHolder_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.handlers.ElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.ElementDependencyHandler_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.handlers.ElementDependencyRegistry;
import com.dalmefen.notesv3library.formbuilder.handlers.ElementDependencyRegistry_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.handlers.FormBehaviorHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.FormBehaviorHandler_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.handlers.MultiSelectOptionHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.NotesV3ValidatedViewChangeHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.NotesV3ValidatedViewChangeHandler_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.handlers.SingleSelectOptionHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.SingleSelectOptionHandler_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyRegistry;
import com.dalmefen.notesv3library.formbuilder.interfaces.IEventEmitter;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorProvider;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormStateHandler;
import com.dalmefen.notesv3library.validation.implementation.DefaultElementValidationNavigationHandler;
import com.dalmefen.notesv3library.validation.implementation.DefaultElementValidationNavigationHandler_MembersInjector;
import com.dalmefen.notesv3library.validation.implementation.GuidedValidationManager;
import com.dalmefen.notesv3library.validation.implementation.ValidationRuleFactory;
import com.dalmefen.notesv3library.validation.implementation.ValidationRuleFactory_MembersInjector;
import com.dalmefen.notesv3library.validation.implementation.Validator;
import com.dalmefen.notesv3library.validation.implementation.Validator_MembersInjector;
import com.dalmefen.notesv3library.validation.interfaces.IValidationRuleFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps one caching provider per service binding. Instances come only from Builder.build(),
 * because the constructor is private.
 */
public final class DaggerNotesV3Component implements NotesV3Component {
  /**
   * Element dependency handler shared by the section, subsection, list-group and both
   * single-select dropdown holders, both option handlers, TabDetailsModel and ViewTypeFactory.
   * After the first get(), every one of them receives the same object.
   */
  private Provider<IElementDependencyHandler> provideDependencyHandlerProvider;

  /**
   * Form behavior handler given to the button holder, the multi-select option holder and both
   * single-select dropdown holders.
   */
  private Provider<IFormBehaviorHandler> provideFormBehaviorHandlerProvider;

  /**
   * Dependency lookup service shared by MultiSelectOptionHolder, FormBehaviorHandler,
   * ElementDependencyHandler, ElementDependencyRegistry and ViewTypeFactory.
   */
  private Provider<IElementDependencyLookupService> provideElementDependencyLookupServiceProvider;

  /**
   * This Context is the only binding taken from AppServiceModule. Only FormBehaviorHandler and
   * DefaultElementValidationNavigationHandler receive it.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Event emitter shared by ListGroupTemplateActivity2, FormBehaviorHandler and
   * NotesV3ValidatedViewChangeHandler, which all receive the same cached instance.
   */
  private Provider<IEventEmitter> provideEventEmitterProvider;

  /**
   * Form element provider given to ListGroupTemplateActivity2, FormBehaviorHandler,
   * TabDetailsPresenter, both option handlers, ElementDependencyHandler and Validator.
   */
  private Provider<IFormElementProvider> provideFormElementProvider;

  /**
   * Element behavior handler shared by FormBehaviorHandler, FormElementAdapter and
   * ElementDependencyHandler.
   */
  private Provider<IElementBehaviorHandler> provideElementBehaviorHandlerProvider;

  /**
   * Element lookup service, the most widely shared binding. GetElementsTask, ListGroupUtility,
   * FormElementAdapter, Validator, ValidationRuleFactory, NotesV3ValidatedViewChangeHandler,
   * ViewTypeFactory and FormSchemaFlattener all get this one instance.
   */
  private Provider<IElementLookupService> provideElementLookupServiceProvider;

  /**
   * Dependency registry shared by FormBehaviorHandler, ElementDependencyHandler and
   * TabDetailsModel.
   */
  private Provider<IElementDependencyRegistry> provideElementDependencyRegistryProvider;

  /**
   * Element change handler shared by FormBehaviorHandler, ListGroupUtility, FormElementAdapter and
   * both option handlers.
   */
  private Provider<IElementChangeHandler> provideElementChangeHandlerProvider;

  /**
   * Only TabDetailsPresenter receives the form behavior provider.
   */
  private Provider<IFormBehaviorProvider> provideFormBehaviorProvider;

  /**
   * Resource handler used only by FormElementAdapter.
   */
  private Provider<IElementResourceHandler> provideElementResourceHandlerProvider;

  /**
   * View change handler used only by FormElementAdapter.
   */
  private Provider<IElementViewChangeHandler> provideElementViewChangeHandlerProvider;

  /**
   * Form state handler used only by FormElementAdapter.
   */
  private Provider<IFormStateHandler> provideFormStateHandlerProvider;

  /**
   * View type factory used only by FormElementAdapter.
   */
  private Provider<IViewTypeFactory> provideViewTypeFactoryProvider;

  /**
   * Element holder factory used only by FormElementAdapter.
   */
  private Provider<IElementHolderFactory> provideElementHolderFactoryProvider;

  /**
   * Validation rule factory used only by Validator.
   */
  private Provider<IValidationRuleFactory> provideValidationRuleFactoryProvider;

  /**
   * Property lookup service shared by Validator, ValidationRuleFactory and
   * ReferenceType.LookupUtility.
   */
  private Provider<IElementPropertyLookupService> provideElementPropertyLookupServiceProvider;

  /**
   * Only Builder.build() reaches this constructor, and it does so after checking both modules, so
   * initialize() never reads a null module.
   */
  private DaggerNotesV3Component(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder with neither module set. Both setters must be called before build(), or
   * build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.provider wraps each module factory so the module's provide method runs only on the
   * first get(), and that result is cached for this component. Nothing is built here, so the
   * assignment order does not decide when services are created. A component built separately has
   * its own caches and therefore its own service instances.
   */
  private void initialize(final Builder builder) {
    this.provideElementLookupServiceProvider = DoubleCheck.provider(FormBuilderModule_ProvideElementLookupServiceFactory.create(builder.formBuilderModule));
    this.provideDependencyHandlerProvider = DoubleCheck.provider(FormBuilderModule_ProvideDependencyHandlerFactory.create(builder.formBuilderModule));
    this.provideFormBehaviorHandlerProvider = DoubleCheck.provider(FormBuilderModule_ProvideFormBehaviorHandlerFactory.create(builder.formBuilderModule));
    this.provideElementDependencyLookupServiceProvider = DoubleCheck.provider(FormBuilderModule_ProvideElementDependencyLookupServiceFactory.create(builder.formBuilderModule));
    this.provideEventEmitterProvider = DoubleCheck.provider(FormBuilderModule_ProvideEventEmitterFactory.create(builder.formBuilderModule));
    this.provideFormElementProvider = DoubleCheck.provider(FormBuilderModule_ProvideFormElementProviderFactory.create(builder.formBuilderModule));
    this.provideElementBehaviorHandlerProvider = DoubleCheck.provider(FormBuilderModule_ProvideElementBehaviorHandlerFactory.create(builder.formBuilderModule));
    this.provideElementDependencyRegistryProvider = DoubleCheck.provider(FormBuilderModule_ProvideElementDependencyRegistryFactory.create(builder.formBuilderModule));
    this.provideElementChangeHandlerProvider = DoubleCheck.provider(FormBuilderModule_ProvideElementChangeHandlerFactory.create(builder.formBuilderModule));
    // This provider draws on appServiceModule. Every other line here draws on formBuilderModule.
    this.provideApplicationContextProvider = DoubleCheck.provider(AppServiceModule_ProvideApplicationContextFactory.create(builder.appServiceModule));
    this.provideFormBehaviorProvider = DoubleCheck.provider(FormBuilderModule_ProvideFormBehaviorProviderFactory.create(builder.formBuilderModule));
    this.provideElementResourceHandlerProvider = DoubleCheck.provider(FormBuilderModule_ProvideElementResourceHandlerFactory.create(builder.formBuilderModule));
    this.provideElementViewChangeHandlerProvider = DoubleCheck.provider(FormBuilderModule_ProvideElementViewChangeHandlerFactory.create(builder.formBuilderModule));
    this.provideFormStateHandlerProvider = DoubleCheck.provider(FormBuilderModule_ProvideFormStateHandlerFactory.create(builder.formBuilderModule));
    this.provideViewTypeFactoryProvider = DoubleCheck.provider(FormBuilderModule_ProvideViewTypeFactoryFactory.create(builder.formBuilderModule));
    this.provideElementHolderFactoryProvider = DoubleCheck.provider(FormBuilderModule_ProvideElementHolderFactoryFactory.create(builder.formBuilderModule));
    this.provideValidationRuleFactoryProvider = DoubleCheck.provider(FormBuilderModule_ProvideValidationRuleFactoryFactory.create(builder.formBuilderModule));
    this.provideElementPropertyLookupServiceProvider = DoubleCheck.provider(FormBuilderModule_ProvideElementPropertyLookupServiceFactory.create(builder.formBuilderModule));
  }

  @Override
  public void inject(FormModel formModel) {
    // This component cannot inject to anything of that type.
  }

  @Override
  public void inject(TabDetailsFragment tabDetailsFragment) {
    // This component cannot inject to anything of that type.
  }

  @Override
  public void inject(TabListFragment tabListFragment) {
    // This component cannot inject to anything of that type.
  }

  @Override
  public void inject(MultiSelectGetAllDropdownElementHolder multiSelectGetAllDropdownElementHolder) {
    // This component cannot inject to anything of that type.
  }

  @Override
  public void inject(GetElementsTask getElementsTask) {
    // Each overload that does work hands its argument to the private helper of the matching name.
    // The helper returns the same object, and the result is ignored here.
    injectGetElementsTask(getElementsTask);
  }

  @Override
  public void inject(SubSectionElementHolder subSectionElementHolder) {
    // Subsection and section holders get the same shared dependency handler.
    injectSubSectionElementHolder(subSectionElementHolder);
  }

  @Override
  public void inject(SectionElementHolder sectionElementHolder) {
    injectSectionElementHolder(sectionElementHolder);
  }

  @Override
  public void inject(ButtonElementHolder buttonElementHolder) {
    injectButtonElementHolder(buttonElementHolder);
  }

  @Override
  public void inject(MultiSelectOptionHolder multiSelectOptionHolder) {
    injectMultiSelectOptionHolder(multiSelectOptionHolder);
  }

  @Override
  public void inject(ListGroupTemplateActivity2 listGroupTemplateActivity2) {
    // The activity receives the shared event emitter and form element provider.
    injectListGroupTemplateActivity2(listGroupTemplateActivity2);
  }

  @Override
  public void inject(FormBehaviorHandler formBehaviorHandler) {
    // FormBehaviorHandler receives seven services, more than any class except FormElementAdapter.
    injectFormBehaviorHandler(formBehaviorHandler);
  }

  @Override
  public void inject(TabDetailsPresenter tabDetailsPresenter) {
    injectTabDetailsPresenter(tabDetailsPresenter);
  }

  @Override
  public void inject(ListGroupUtility listGroupUtility) {
    injectListGroupUtility(listGroupUtility);
  }

  @Override
  public void inject(FormElementAdapter formElementAdapter) {
    injectFormElementAdapter(formElementAdapter);
  }

  @Override
  public void inject(SingleSelectOptionHandler singleSelectOptionHandler) {
    injectSingleSelectOptionHandler(singleSelectOptionHandler);
  }

  @Override
  public void inject(MultiSelectOptionHandler multiSelectOptionHandler) {
    // MultiSelectOptionHandler has its own helper, but that helper fills the same three fields a
    // SingleSelectOptionHandler gets.
    injectMultiSelectOptionHandler(multiSelectOptionHandler);
  }

  @Override
  public void inject(GuidedValidationManager guidedValidationManager) {
    // This component cannot inject to anything of that type.
  }

  @Override
  public void inject(ListGroupElementHolder2 listGroupElementHolder2) {
    // The list-group holder receives only the shared dependency handler.
    injectListGroupElementHolder2(listGroupElementHolder2);
  }

  @Override
  public void inject(ElementDependencyHandler elementDependencyHandler) {
    // ElementDependencyHandler is itself a target here and receives four services, including the
    // registry.
    injectElementDependencyHandler(elementDependencyHandler);
  }

  @Override
  public void inject(ElementDependencyRegistry elementDependencyRegistry) {
    injectElementDependencyRegistry(elementDependencyRegistry);
  }

  @Override
  public void inject(TabDetailsModel tabDetailsModel) {
    injectTabDetailsModel(tabDetailsModel);
  }

  @Override
  public void inject(Validator validator) {
    injectValidator(validator);
  }

  @Override
  public void inject(ValidationRuleFactory validationRuleFactory) {
    injectValidationRuleFactory(validationRuleFactory);
  }

  @Override
  public void inject(ReferenceType.LookupUtility lookupUtility) {
    // The parameter type is the LookupUtility class nested in ReferenceType.
    injectLookupUtility(lookupUtility);
  }

  @Override
  public void inject(NotesV3ValidatedViewChangeHandler notesV3ValidatedViewChangeHandler) {
    injectNotesV3ValidatedViewChangeHandler(notesV3ValidatedViewChangeHandler);
  }

  @Override
  public void inject(
      DefaultElementValidationNavigationHandler defaultElementValidationNavigationHandler) {
    injectDefaultElementValidationNavigationHandler(defaultElementValidationNavigationHandler);
  }

  @Override
  public void inject(ViewTypeFactory viewTypeFactory) {
    injectViewTypeFactory(viewTypeFactory);
  }

  @Override
  public void inject(SingleSelectDropdownElementHolder singleSelectDropdownElementHolder) {
    injectSingleSelectDropdownElementHolder(singleSelectDropdownElementHolder);
  }

  @Override
  public void inject(
      SingleSelectGetAllDropdownElementHolder singleSelectGetAllDropdownElementHolder) {
    injectSingleSelectGetAllDropdownElementHolder(singleSelectGetAllDropdownElementHolder);
  }

  @Override
  public void inject(FormSchemaFlattener formSchemaFlattener) {
    injectFormSchemaFlattener(formSchemaFlattener);
  }

  /**
   * Sets only the element lookup service. The first get() on any provider may run the module's
   * provide method; later calls return the cached object.
   */
  private GetElementsTask injectGetElementsTask(GetElementsTask instance) {
    GetElementsTask_MembersInjector.injectMElementLookupService(instance, provideElementLookupServiceProvider.get());
    return instance;
  }

  /**
   * Needs only the dependency handler.
   */
  private SubSectionElementHolder injectSubSectionElementHolder(SubSectionElementHolder instance) {
    SubSectionElementHolder_MembersInjector.injectMElementDependencyHandler(instance, provideDependencyHandlerProvider.get());
    return instance;
  }

  /**
   * Receives the same instance the subsection holder gets.
   */
  private SectionElementHolder injectSectionElementHolder(SectionElementHolder instance) {
    SectionElementHolder_MembersInjector.injectMElementDependencyHandler(instance, provideDependencyHandlerProvider.get());
    return instance;
  }

  /**
   * Only the shared form behavior handler is set.
   */
  private ButtonElementHolder injectButtonElementHolder(ButtonElementHolder instance) {
    ButtonElementHolder_MembersInjector.injectMFormBehaviorHandler(instance, provideFormBehaviorHandlerProvider.get());
    return instance;
  }

  /**
   * Sets two fields: the form behavior handler and the dependency lookup service.
   */
  private MultiSelectOptionHolder injectMultiSelectOptionHolder(MultiSelectOptionHolder instance) {
    MultiSelectOptionHolder_MembersInjector.injectMFormBehaviorHandler(instance, provideFormBehaviorHandlerProvider.get());
    MultiSelectOptionHolder_MembersInjector.injectMElementDependencyLookupService(instance, provideElementDependencyLookupServiceProvider.get());
    return instance;
  }

  /**
   * Wires the emitter first and then the form element provider. Both come from caching providers,
   * so the order only matters the first time each is created.
   */
  private ListGroupTemplateActivity2 injectListGroupTemplateActivity2(
      ListGroupTemplateActivity2 instance) {
    ListGroupTemplateActivity2_MembersInjector.injectMEventEmitter(instance, provideEventEmitterProvider.get());
    ListGroupTemplateActivity2_MembersInjector.injectMFormElementProvider(instance, provideFormElementProvider.get());
    return instance;
  }

  /**
   * Sets seven fields in a fixed order. Because each value comes from a caching provider, the
   * order only decides which module provide method runs first when none has run yet.
   */
  private FormBehaviorHandler injectFormBehaviorHandler(FormBehaviorHandler instance) {
    FormBehaviorHandler_MembersInjector.injectMFormElementProvider(instance, provideFormElementProvider.get());
    FormBehaviorHandler_MembersInjector.injectMElementBehaviorHandler(instance, provideElementBehaviorHandlerProvider.get());
    FormBehaviorHandler_MembersInjector.injectMElementDependencyLookupService(instance, provideElementDependencyLookupServiceProvider.get());
    FormBehaviorHandler_MembersInjector.injectMElementDependencyRegistry(instance, provideElementDependencyRegistryProvider.get());
    FormBehaviorHandler_MembersInjector.injectMElementChangeHandler(instance, provideElementChangeHandlerProvider.get());
    FormBehaviorHandler_MembersInjector.injectMEventEmitter(instance, provideEventEmitterProvider.get());
    // The Context set here comes from AppServiceModule's binding.
    FormBehaviorHandler_MembersInjector.injectMContext(instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * TabDetailsPresenter is the only receiver of the form behavior provider. It also gets the
   * shared form element provider.
   */
  private TabDetailsPresenter injectTabDetailsPresenter(TabDetailsPresenter instance) {
    TabDetailsPresenter_MembersInjector.injectMFormBehaviorProvider(instance, provideFormBehaviorProvider.get());
    TabDetailsPresenter_MembersInjector.injectMFormElementProvider(instance, provideFormElementProvider.get());
    return instance;
  }

  /**
   * ListGroupUtility receives the shared lookup service and change handler.
   */
  private ListGroupUtility injectListGroupUtility(ListGroupUtility instance) {
    ListGroupUtility_MembersInjector.injectMElementLookupService(instance, provideElementLookupServiceProvider.get());
    ListGroupUtility_MembersInjector.injectMElementChangeHandler(instance, provideElementChangeHandlerProvider.get());
    return instance;
  }

  /**
   * FormElementAdapter receives eight services. Five of them (resource handler, view change
   * handler, form state handler, view type factory and element holder factory) go to no other
   * class through this component.
   */
  private FormElementAdapter injectFormElementAdapter(FormElementAdapter instance) {
    FormElementAdapter_MembersInjector.injectMElementChangeHandler(instance, provideElementChangeHandlerProvider.get());
    FormElementAdapter_MembersInjector.injectMElementBehaviorHandler(instance, provideElementBehaviorHandlerProvider.get());
    FormElementAdapter_MembersInjector.injectMElementLookupService(instance, provideElementLookupServiceProvider.get());
    FormElementAdapter_MembersInjector.injectMElementResourceHandler(instance, provideElementResourceHandlerProvider.get());
    FormElementAdapter_MembersInjector.injectMElementViewChangeHandler(instance, provideElementViewChangeHandlerProvider.get());
    FormElementAdapter_MembersInjector.injectMFormStateHandler(instance, provideFormStateHandlerProvider.get());
    FormElementAdapter_MembersInjector.injectMViewTypeFactory(instance, provideViewTypeFactoryProvider.get());
    FormElementAdapter_MembersInjector.injectMElementHolderFactory(instance, provideElementHolderFactoryProvider.get());
    return instance;
  }

  /**
   * Sets the form element provider, the dependency handler and the change handler.
   */
  private SingleSelectOptionHandler injectSingleSelectOptionHandler(SingleSelectOptionHandler instance) {
    SingleSelectOptionHandler_MembersInjector.injectMFormElementProvider(instance, provideFormElementProvider.get());
    SingleSelectOptionHandler_MembersInjector.injectMElementDependencyHandler(instance, provideDependencyHandlerProvider.get());
    SingleSelectOptionHandler_MembersInjector.injectMElementChangeHandler(instance, provideElementChangeHandlerProvider.get());
    return instance;
  }

  /**
   * Uses SingleSelectOptionHandler's injector methods instead of its own. A
   * MultiSelectOptionHandler therefore ends up with the same three fields, each holding the same
   * shared instance a SingleSelectOptionHandler gets.
   */
  private MultiSelectOptionHandler injectMultiSelectOptionHandler(MultiSelectOptionHandler instance) {
    SingleSelectOptionHandler_MembersInjector.injectMFormElementProvider(instance, provideFormElementProvider.get());
    SingleSelectOptionHandler_MembersInjector.injectMElementDependencyHandler(instance, provideDependencyHandlerProvider.get());
    SingleSelectOptionHandler_MembersInjector.injectMElementChangeHandler(instance, provideElementChangeHandlerProvider.get());
    return instance;
  }

  /**
   * Only the dependency handler is set on the list-group holder.
   */
  private ListGroupElementHolder2 injectListGroupElementHolder2(ListGroupElementHolder2 instance) {
    ListGroupElementHolder2_MembersInjector.injectMElementDependencyHandler(instance, provideDependencyHandlerProvider.get());
    return instance;
  }

  /**
   * Fills the registry, the form element provider, the behavior handler and the dependency lookup
   * service, in that order.
   */
  private ElementDependencyHandler injectElementDependencyHandler(ElementDependencyHandler instance) {
    ElementDependencyHandler_MembersInjector.injectMElementDependencyRegistry(instance, provideElementDependencyRegistryProvider.get());
    ElementDependencyHandler_MembersInjector.injectMFormElementProvider(instance, provideFormElementProvider.get());
    ElementDependencyHandler_MembersInjector.injectMElementBehaviorHandler(instance, provideElementBehaviorHandlerProvider.get());
    ElementDependencyHandler_MembersInjector.injectMElementDependencyLookupService(instance, provideElementDependencyLookupServiceProvider.get());
    return instance;
  }

  /**
   * The registry receives only the dependency lookup service.
   */
  private ElementDependencyRegistry injectElementDependencyRegistry(
      ElementDependencyRegistry instance) {
    ElementDependencyRegistry_MembersInjector.injectMElementDependencyLookupService(instance, provideElementDependencyLookupServiceProvider.get());
    return instance;
  }

  /**
   * TabDetailsModel gets the same registry and dependency handler objects that the handlers and
   * holders share.
   */
  private TabDetailsModel injectTabDetailsModel(TabDetailsModel instance) {
    TabDetailsModel_MembersInjector.injectMElementDependencyRegistry(instance, provideElementDependencyRegistryProvider.get());
    TabDetailsModel_MembersInjector.injectMElementDependencyHandler(instance, provideDependencyHandlerProvider.get());
    return instance;
  }

  /**
   * Validator receives four services: the rule factory, element lookup, property lookup and the
   * form element provider.
   */
  private Validator injectValidator(Validator instance) {
    Validator_MembersInjector.injectMValidationRuleFactory(instance, provideValidationRuleFactoryProvider.get());
    Validator_MembersInjector.injectMElementLookupService(instance, provideElementLookupServiceProvider.get());
    Validator_MembersInjector.injectMElementPropertyLookupService(instance, provideElementPropertyLookupServiceProvider.get());
    Validator_MembersInjector.injectMFormElementProvider(instance, provideFormElementProvider.get());
    return instance;
  }

  /**
   * The rule factory shares the lookup and property services with Validator.
   */
  private ValidationRuleFactory injectValidationRuleFactory(ValidationRuleFactory instance) {
    ValidationRuleFactory_MembersInjector.injectMElementLookupService(instance, provideElementLookupServiceProvider.get());
    ValidationRuleFactory_MembersInjector.injectMElementPropertyLookupService(instance, provideElementPropertyLookupServiceProvider.get());
    return instance;
  }

  /**
   * Sets only the property lookup service on the nested utility.
   */
  private ReferenceType.LookupUtility injectLookupUtility(ReferenceType.LookupUtility instance) {
    ReferenceType_LookupUtility_MembersInjector.injectMElementPropertyLookupService(instance, provideElementPropertyLookupServiceProvider.get());
    return instance;
  }

  /**
   * Sets the shared event emitter and element lookup service.
   */
  private NotesV3ValidatedViewChangeHandler injectNotesV3ValidatedViewChangeHandler(
      NotesV3ValidatedViewChangeHandler instance) {
    NotesV3ValidatedViewChangeHandler_MembersInjector.injectMEventEmitter(instance, provideEventEmitterProvider.get());
    NotesV3ValidatedViewChangeHandler_MembersInjector.injectMElementLookupService(instance, provideElementLookupServiceProvider.get());
    return instance;
  }

  /**
   * Receives only the application Context.
   */
  private DefaultElementValidationNavigationHandler injectDefaultElementValidationNavigationHandler(
      DefaultElementValidationNavigationHandler instance) {
    DefaultElementValidationNavigationHandler_MembersInjector.injectMContext(instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * ViewTypeFactory receives the lookup service, the dependency lookup service and the dependency
   * handler.
   */
  private ViewTypeFactory injectViewTypeFactory(ViewTypeFactory instance) {
    ViewTypeFactory_MembersInjector.injectMElementLookupService(instance, provideElementLookupServiceProvider.get());
    ViewTypeFactory_MembersInjector.injectMElementDependencyLookupService(instance, provideElementDependencyLookupServiceProvider.get());
    ViewTypeFactory_MembersInjector.injectMElementDependencyHandler(instance, provideDependencyHandlerProvider.get());
    return instance;
  }

  /**
   * Sets the form behavior handler and the dependency handler.
   */
  private SingleSelectDropdownElementHolder injectSingleSelectDropdownElementHolder(
      SingleSelectDropdownElementHolder instance) {
    SingleSelectDropdownElementHolder_MembersInjector.injectMFormBehaviorHandler(instance, provideFormBehaviorHandlerProvider.get());
    SingleSelectDropdownElementHolder_MembersInjector.injectMElementDependencyHandler(instance, provideDependencyHandlerProvider.get());
    return instance;
  }

  /**
   * Reuses SingleSelectDropdownElementHolder's injector methods, so this holder receives the same
   * form behavior handler and dependency handler a SingleSelectDropdownElementHolder gets.
   */
  private SingleSelectGetAllDropdownElementHolder injectSingleSelectGetAllDropdownElementHolder(
      SingleSelectGetAllDropdownElementHolder instance) {
    SingleSelectDropdownElementHolder_MembersInjector.injectMFormBehaviorHandler(instance, provideFormBehaviorHandlerProvider.get());
    SingleSelectDropdownElementHolder_MembersInjector.injectMElementDependencyHandler(instance, provideDependencyHandlerProvider.get());
    return instance;
  }

  /**
   * FormSchemaFlattener receives only the shared element lookup service.
   */
  private FormSchemaFlattener injectFormSchemaFlattener(FormSchemaFlattener instance) {
    FormSchemaFlattener_MembersInjector.injectMElementLookupService(instance, provideElementLookupServiceProvider.get());
    return instance;
  }

  /**
   * Collects the two modules. build() checks both and then passes itself to the constructor, and
   * initialize() reads the fields directly.
   */
  public static final class Builder {
    /**
     * Stays null until formBuilderModule(...) is called, and build() rejects a null value.
     */
    private FormBuilderModule formBuilderModule;

    /**
     * Stays null until appServiceModule(...) is called, and build() rejects a null value.
     */
    private AppServiceModule appServiceModule;

    private Builder() {
    }

    /**
     * Example: builder().formBuilderModule(m).build() throws an IllegalStateException whose
     * message is AppServiceModule's canonical name followed by " must be set". The
     * FormBuilderModule check runs first, so when both modules are missing the message names
     * FormBuilderModule.
     */
    public NotesV3Component build() {
      if (formBuilderModule == null) {
        throw new IllegalStateException(FormBuilderModule.class.getCanonicalName() + " must be set");
      }
      if (appServiceModule == null) {
        throw new IllegalStateException(AppServiceModule.class.getCanonicalName() + " must be set");
      }
      // The Builder can be reused. Each build() makes a new component with its own provider
      // caches, while the module objects are shared between those components.
      return new DaggerNotesV3Component(this);
    }

    /**
     * checkNotNull throws a NullPointerException right away, so a null module is reported here
     * rather than at build(). Calling the setter again replaces the earlier module.
     */
    public Builder formBuilderModule(FormBuilderModule formBuilderModule) {
      this.formBuilderModule = Preconditions.checkNotNull(formBuilderModule);
      return this;
    }

    /**
     * Same contract as the other setter: a null argument throws at once, and a repeat call
     * overwrites the stored module.
     */
    public Builder appServiceModule(AppServiceModule appServiceModule) {
      this.appServiceModule = Preconditions.checkNotNull(appServiceModule);
      return this;
    }
  }
}
