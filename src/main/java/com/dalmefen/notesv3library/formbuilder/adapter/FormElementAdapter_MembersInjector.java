/*
 * Fills the dependency fields of an existing FormElementAdapter for Dagger. The constructor, or
 * the static create factory, stores one Provider per dependency. injectMembers then calls get() on
 * each provider in a fixed order and passes the result to a static setter. Each setter writes one
 * field of the adapter. The setters are static and need no injector instance, so they can also set
 * a single field on their own.
 */
package com.dalmefen.notesv3library.formbuilder.adapter;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementResourceHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementViewChangeHandler;
import com.dalmefen.notesv3library.formbuilder.adapter.elementholder.IElementHolderFactory;
import com.dalmefen.notesv3library.formbuilder.adapter.viewtype.IViewTypeFactory;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormStateHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so a component can inject into an adapter that was created
 * with new rather than by Dagger.
 */
public final class FormElementAdapter_MembersInjector implements MembersInjector<FormElementAdapter> {
    /**
     * Providers are kept instead of instances, so each injection gets whatever the provider
     * returns at that moment, a new or a shared instance depending on the binding's scope.
     */
    private final Provider<IElementChangeHandler> mElementChangeHandlerProvider;
    private final Provider<IElementBehaviorHandler> mElementBehaviorHandlerProvider;
    private final Provider<IElementLookupService> mElementLookupServiceProvider;
    private final Provider<IElementResourceHandler> mElementResourceHandlerProvider;
    private final Provider<IElementViewChangeHandler> mElementViewChangeHandlerProvider;
    private final Provider<IFormStateHandler> mFormStateHandlerProvider;
    private final Provider<IViewTypeFactory> mViewTypeFactoryProvider;
    private final Provider<IElementHolderFactory> mElementHolderFactoryProvider;

    /**
     * Only stores the providers; no dependency is obtained until injectMembers runs.
     */
    public FormElementAdapter_MembersInjector(
            Provider<IElementChangeHandler> mElementChangeHandlerProvider,
            Provider<IElementBehaviorHandler> mElementBehaviorHandlerProvider,
            Provider<IElementLookupService> mElementLookupServiceProvider,
            Provider<IElementResourceHandler> mElementResourceHandlerProvider,
            Provider<IElementViewChangeHandler> mElementViewChangeHandlerProvider,
            Provider<IFormStateHandler> mFormStateHandlerProvider,
            Provider<IViewTypeFactory> mViewTypeFactoryProvider,
            Provider<IElementHolderFactory> mElementHolderFactoryProvider) {
        this.mElementChangeHandlerProvider = mElementChangeHandlerProvider;
        this.mElementBehaviorHandlerProvider = mElementBehaviorHandlerProvider;
        this.mElementLookupServiceProvider = mElementLookupServiceProvider;
        this.mElementResourceHandlerProvider = mElementResourceHandlerProvider;
        this.mElementViewChangeHandlerProvider = mElementViewChangeHandlerProvider;
        this.mFormStateHandlerProvider = mFormStateHandlerProvider;
        this.mViewTypeFactoryProvider = mViewTypeFactoryProvider;
        this.mElementHolderFactoryProvider = mElementHolderFactoryProvider;
    }

    /**
     * Factory form of the constructor that returns the injector as a MembersInjector; the
     * arguments follow the constructor's order.
     */
    public static MembersInjector<FormElementAdapter> create(
            Provider<IElementChangeHandler> mElementChangeHandlerProvider,
            Provider<IElementBehaviorHandler> mElementBehaviorHandlerProvider,
            Provider<IElementLookupService> mElementLookupServiceProvider,
            Provider<IElementResourceHandler> mElementResourceHandlerProvider,
            Provider<IElementViewChangeHandler> mElementViewChangeHandlerProvider,
            Provider<IFormStateHandler> mFormStateHandlerProvider,
            Provider<IViewTypeFactory> mViewTypeFactoryProvider,
            Provider<IElementHolderFactory> mElementHolderFactoryProvider) {
        return new FormElementAdapter_MembersInjector(
                mElementChangeHandlerProvider,
                mElementBehaviorHandlerProvider,
                mElementLookupServiceProvider,
                mElementResourceHandlerProvider,
                mElementViewChangeHandlerProvider,
                mFormStateHandlerProvider,
                mViewTypeFactoryProvider,
                mElementHolderFactoryProvider);
    }

    /**
     * Each provider's get() is called once per injection, in field order; an exception from one
     * provider stops the sequence and leaves the later fields as they were.
     */
    @Override
    public void injectMembers(FormElementAdapter instance) {
        injectMElementChangeHandler(instance, mElementChangeHandlerProvider.get());
        injectMElementBehaviorHandler(instance, mElementBehaviorHandlerProvider.get());
        injectMElementLookupService(instance, mElementLookupServiceProvider.get());
        injectMElementResourceHandler(instance, mElementResourceHandlerProvider.get());
        injectMElementViewChangeHandler(instance, mElementViewChangeHandlerProvider.get());
        injectMFormStateHandler(instance, mFormStateHandlerProvider.get());
        injectMViewTypeFactory(instance, mViewTypeFactoryProvider.get());
        injectMElementHolderFactory(instance, mElementHolderFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so the field must not be private and this class must stay in
     * FormElementAdapter's package.
     */
    public static void injectMElementChangeHandler(
            FormElementAdapter instance, IElementChangeHandler mElementChangeHandler) {
        instance.mElementChangeHandler = mElementChangeHandler;
    }

    public static void injectMElementBehaviorHandler(
            FormElementAdapter instance, IElementBehaviorHandler mElementBehaviorHandler) {
        instance.mElementBehaviorHandler = mElementBehaviorHandler;
    }

    public static void injectMElementLookupService(
            FormElementAdapter instance, IElementLookupService mElementLookupService) {
        instance.mElementLookupService = mElementLookupService;
    }

    public static void injectMElementResourceHandler(
            FormElementAdapter instance, IElementResourceHandler mElementResourceHandler) {
        instance.mElementResourceHandler = mElementResourceHandler;
    }

    public static void injectMElementViewChangeHandler(
            FormElementAdapter instance, IElementViewChangeHandler mElementViewChangeHandler) {
        instance.mElementViewChangeHandler = mElementViewChangeHandler;
    }

    public static void injectMFormStateHandler(
            FormElementAdapter instance, IFormStateHandler mFormStateHandler) {
        instance.mFormStateHandler = mFormStateHandler;
    }

    public static void injectMViewTypeFactory(
            FormElementAdapter instance, IViewTypeFactory mViewTypeFactory) {
        instance.mViewTypeFactory = mViewTypeFactory;
    }

    public static void injectMElementHolderFactory(
            FormElementAdapter instance, IElementHolderFactory mElementHolderFactory) {
        instance.mElementHolderFactory = mElementHolderFactory;
    }
}
