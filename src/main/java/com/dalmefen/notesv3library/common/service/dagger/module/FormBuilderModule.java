package com.dalmefen.notesv3library.common.service.dagger.module;

import android.content.Context;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementPropertyLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementResourceHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementViewChangeHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.INotesV3ElementServiceProvider;
import com.dalmefen.notesv3library.common.util.implementation.ListGroupUtility;
import com.dalmefen.notesv3library.common.util.interfaces.IListGroupUtility;
import com.dalmefen.notesv3library.formbuilder.adapter.elementholder.IElementHolderFactory;
import com.dalmefen.notesv3library.formbuilder.adapter.viewtype.IViewTypeFactory;
import com.dalmefen.notesv3library.formbuilder.handlers.ElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.ElementDependencyRegistry;
import com.dalmefen.notesv3library.formbuilder.handlers.EventEmitter;
import com.dalmefen.notesv3library.formbuilder.handlers.FormBehaviorProvider;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyRegistry;
import com.dalmefen.notesv3library.formbuilder.interfaces.IEventEmitter;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorProvider;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormStateHandler;
import com.dalmefen.notesv3library.formbuilder.providers.FormElementProvider;
import com.dalmefen.notesv3library.validation.interfaces.IValidationManager;
import com.dalmefen.notesv3library.validation.interfaces.IValidationRuleFactory;
import com.dalmefen.notesv3library.validation.interfaces.IValidator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Service Module for providing injectable dependencies for the Form Builder
 *
 * @module Notes V3 Service
 */

@Module
public class FormBuilderModule {

    /**
     * Attributes
     */
    private Context mContext;

    private INotesV3ElementServiceProvider mElementServiceProvider;

    private IFormBehaviorProvider mFormBehaviorProvider;

    private IFormElementProvider mFormElementProvider;

    /**
     * Form Builder Module Constructor
     *
     * @param context The application context
     * @param provider The INotesV3ElementServiceProvider
     */
    public FormBuilderModule(Context context, INotesV3ElementServiceProvider provider) {

        mContext = context;
        // Not checked here. A null provider only fails later, with a NullPointerException on the
        // first delegated binding that is requested.
        mElementServiceProvider = provider;

        // Created by the module rather than by Dagger, so that provideFormBehaviorHandler and
        // provideFormBehaviorProvider both draw on this one instance.
        mFormBehaviorProvider = new FormBehaviorProvider();

        // Kept for the module's lifetime. provideFormElementProvider hands out this same object
        // every time.
        mFormElementProvider = new FormElementProvider();
    }

    /**
     * Provides the service provided {@link IElementChangeHandler}
     *
     * @return The service provider element change handler
     */
    @Provides
    @Singleton
    public IElementChangeHandler provideElementChangeHandler() {

        // The host's result must not be null. None of these methods is @Nullable, so a null return
        // throws a NullPointerException when the binding is injected.
        return mElementServiceProvider.provideElementChangeHandler();
    }

    /**
     * Provides the service provided {@link IElementBehaviorHandler}
     *
     * @return The service provided element behavior handler
     */
    @Provides
    @Singleton
    public IElementBehaviorHandler provideElementBehaviorHandler() {

        return mElementServiceProvider.provideElementBehaviorHandler();
    }

    /**
     * Provides the service provided {@link IFormStateHandler}
     *
     * @return The service provided form state handler
     */
    @Provides
    @Singleton
    public IFormStateHandler provideFormStateHandler() {

        return mElementServiceProvider.provideFormStateHandler();
    }

    /**
     * Provides the service provided {@link IElementLookupService}
     *
     * @return The service provided element lookup service
     */
    @Provides
    @Singleton
    public IElementLookupService provideElementLookupService() {

        return mElementServiceProvider.provideElementLookupService();
    }

    /**
     * Provides the service provided {@link IElementResourceHandler}
     *
     * @return The service provided element resource handler
     */
    @Provides
    @Singleton
    public IElementResourceHandler provideElementResourceHandler() {

        return mElementServiceProvider.provideElementResourceHandler();
    }

    /**
     * Provides the {@link IEventEmitter}
     *
     * @return the event emitter
     */
    @Provides
    @Singleton
    public IEventEmitter provideEventEmitter() {
        // A new emitter per component, not per injection, because of @Singleton. Everything in one
        // component shares it.
        return new EventEmitter();
    }

    /**
     * Provides the {@link IFormBehaviorHandler}
     *
     * @return the form behavior handler
     */
    @Provides
    @Singleton
    public IFormBehaviorHandler provideFormBehaviorHandler() {
        // Comes from the module-owned behavior provider, so it belongs to the same object that is
        // injected as IFormBehaviorProvider.
        return mFormBehaviorProvider.provideFormBehaviorHandler();
    }

    /**
     * Provides the {@link IFormBehaviorProvider}
     *
     * @return the form behavior provider
     */
    @Provides
    @Singleton
    public IFormBehaviorProvider provideFormBehaviorProvider() {
        return mFormBehaviorProvider;
    }

    /**
     * Provides the {@link IElementDependencyLookupService}
     *
     * @return the element dependency lookup service
     */
    @Provides
    @Singleton
    public IElementDependencyLookupService provideElementDependencyLookupService() {
        return mElementServiceProvider.provideElementDependencyLookupService();
    }

    /**
     * Provides the {@link IListGroupUtility}
     *
     * @return the list group utility
     */
    @Provides
    @Singleton
    public IListGroupUtility provideListGroupUtility() {
        // ListGroupUtility is also an inject target in NotesV3Component. Objects returned from
        // @Provides methods do not get their @Inject fields filled, so this instance has them set
        // only if inject is called on it.
        return new ListGroupUtility();
    }

    /**
     * Provides the {@link IFormElementProvider}
     *
     * @return the form element provider
     */
    @Provides
    @Singleton
    public IFormElementProvider provideFormElementProvider() {
        return mFormElementProvider;
    }

    /**
     * Provides the {@link IElementDependencyHandler}
     *
     * @return the element dependency handler
     */
    @Provides
    @Singleton
    public IElementDependencyHandler provideDependencyHandler() {
        // ElementDependencyHandler is also an inject target in NotesV3Component. Its @Inject
        // fields are not filled by this method.
        return new ElementDependencyHandler();
    }

    /**
     * Provides the {@link IElementDependencyRegistry}
     *
     * @return the element dependency registry
     */
    @Provides
    @Singleton
    public IElementDependencyRegistry provideElementDependencyRegistry() {
        // ElementDependencyRegistry is also an inject target in NotesV3Component. Its @Inject
        // fields stay unset unless inject is called on this instance.
        return new ElementDependencyRegistry();
    }

    /**
     * Provides the {@link IElementViewChangeHandler}
     *
     * @return the element view change handler
     */
    @Provides
    @Singleton
    public IElementViewChangeHandler provideElementViewChangeHandler() {
        return mElementServiceProvider.provideElementViewChangeHandler();
    }

    /**
     * Provides the {@link IValidationRuleFactory}
     *
     * @return The validation rule factory
     */
    @Provides
    @Singleton
    public IValidationRuleFactory provideValidationRuleFactory() {
        return mElementServiceProvider.provideValidationRuleFactory();
    }

    /**
     * Provides the {@link IElementPropertyLookupService}
     *
     * @return The element property lookup service
     */
    @Provides
    @Singleton
    public IElementPropertyLookupService provideElementPropertyLookupService() {
        return mElementServiceProvider.provideElementPropertyLookupService();
    }

    /**
     * Like the other delegated bindings, this asks the host once per component and must not return
     * null.
     */
    @Provides
    @Singleton
    public IElementHolderFactory provideElementHolderFactory() {
        return mElementServiceProvider.provideElementHolderFactory();
    }

    /**
     * Taken from the host provider, not built here. It is one instance per component and must not
     * be null.
     */
    @Provides
    @Singleton
    public IViewTypeFactory provideViewTypeFactory() {
        return mElementServiceProvider.provideViewTypeFactory();
    }

    /**
     * Provides the {@link IValidator}
     *
     * @return The validator
     */
    @Provides
    @Singleton
    public IValidator provideValidator() {
        return mElementServiceProvider.provideValidator();
    }

    /**
     * Provides the {@link IValidationManager}
     *
     * @return The validation manager
     */
    @Provides
    @Singleton
    public IValidationManager provideValidationManager() {
        return mElementServiceProvider.provideValidationManager();
    }
}
