/*
 * Dagger MembersInjector for FormBehaviorHandler. It keeps one Provider per injected field, and
 * injectMembers takes an instance from each provider and assigns it to the matching field. Each
 * static inject method writes a single field, so they can also be called one at a time. The direct
 * field writes depend on the handler's fields not being private and on both classes sharing a
 * package.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import android.content.Context;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyRegistry;
import com.dalmefen.notesv3library.formbuilder.interfaces.IEventEmitter;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormBehaviorHandler_MembersInjector implements MembersInjector<FormBehaviorHandler> {
  /**
   * Despite its name, this holds a Provider rather than the element provider itself; get() is
   * called on each injection.
   */
  private final Provider<IFormElementProvider> mFormElementProvider;

  private final Provider<IElementBehaviorHandler> mElementBehaviorHandlerProvider;

  private final Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider;

  private final Provider<IElementDependencyRegistry> mElementDependencyRegistryProvider;

  private final Provider<IElementChangeHandler> mElementChangeHandlerProvider;

  private final Provider<IEventEmitter> mEventEmitterProvider;

  private final Provider<Context> mContextProvider;

  public FormBehaviorHandler_MembersInjector(
      Provider<IFormElementProvider> mFormElementProvider,
      Provider<IElementBehaviorHandler> mElementBehaviorHandlerProvider,
      Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider,
      Provider<IElementDependencyRegistry> mElementDependencyRegistryProvider,
      Provider<IElementChangeHandler> mElementChangeHandlerProvider,
      Provider<IEventEmitter> mEventEmitterProvider,
      Provider<Context> mContextProvider) {
    this.mFormElementProvider = mFormElementProvider;
    this.mElementBehaviorHandlerProvider = mElementBehaviorHandlerProvider;
    this.mElementDependencyLookupServiceProvider = mElementDependencyLookupServiceProvider;
    this.mElementDependencyRegistryProvider = mElementDependencyRegistryProvider;
    this.mElementChangeHandlerProvider = mElementChangeHandlerProvider;
    this.mEventEmitterProvider = mEventEmitterProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same seven providers in the same
   * order.
   */
  public static MembersInjector<FormBehaviorHandler> create(
      Provider<IFormElementProvider> mFormElementProvider,
      Provider<IElementBehaviorHandler> mElementBehaviorHandlerProvider,
      Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider,
      Provider<IElementDependencyRegistry> mElementDependencyRegistryProvider,
      Provider<IElementChangeHandler> mElementChangeHandlerProvider,
      Provider<IEventEmitter> mEventEmitterProvider,
      Provider<Context> mContextProvider) {
    return new FormBehaviorHandler_MembersInjector(mFormElementProvider, mElementBehaviorHandlerProvider, mElementDependencyLookupServiceProvider, mElementDependencyRegistryProvider, mElementChangeHandlerProvider, mEventEmitterProvider, mContextProvider);
  }

  @Override
  public void injectMembers(FormBehaviorHandler instance) {
    injectMFormElementProvider(instance, mFormElementProvider.get());
    injectMElementBehaviorHandler(instance, mElementBehaviorHandlerProvider.get());
    injectMElementDependencyLookupService(instance, mElementDependencyLookupServiceProvider.get());
    injectMElementDependencyRegistry(instance, mElementDependencyRegistryProvider.get());
    injectMElementChangeHandler(instance, mElementChangeHandlerProvider.get());
    injectMEventEmitter(instance, mEventEmitterProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Each of these static methods assigns one field directly and does not check for null.
   */
  public static void injectMFormElementProvider(FormBehaviorHandler instance,
      IFormElementProvider mFormElementProvider) {
    instance.mFormElementProvider = mFormElementProvider;
  }

  public static void injectMElementBehaviorHandler(FormBehaviorHandler instance,
      IElementBehaviorHandler mElementBehaviorHandler) {
    instance.mElementBehaviorHandler = mElementBehaviorHandler;
  }

  public static void injectMElementDependencyLookupService(FormBehaviorHandler instance,
      IElementDependencyLookupService mElementDependencyLookupService) {
    instance.mElementDependencyLookupService = mElementDependencyLookupService;
  }

  public static void injectMElementDependencyRegistry(FormBehaviorHandler instance,
      IElementDependencyRegistry mElementDependencyRegistry) {
    instance.mElementDependencyRegistry = mElementDependencyRegistry;
  }

  public static void injectMElementChangeHandler(FormBehaviorHandler instance,
      IElementChangeHandler mElementChangeHandler) {
    instance.mElementChangeHandler = mElementChangeHandler;
  }

  public static void injectMEventEmitter(FormBehaviorHandler instance, IEventEmitter mEventEmitter) {
    instance.mEventEmitter = mEventEmitter;
  }

  public static void injectMContext(FormBehaviorHandler instance, Context mContext) {
    instance.mContext = mContext;
  }
}
