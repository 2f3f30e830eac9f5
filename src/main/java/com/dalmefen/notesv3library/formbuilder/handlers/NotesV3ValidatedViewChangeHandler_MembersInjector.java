/*
 * Sets the two injected fields of NotesV3ValidatedViewChangeHandler. create builds an injector
 * that holds one Provider per field. injectMembers takes a value from each provider and writes it
 * into the instance through the static setters, which can also be called alone to set a single
 * field.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.formbuilder.interfaces.IEventEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesV3ValidatedViewChangeHandler_MembersInjector
    implements MembersInjector<NotesV3ValidatedViewChangeHandler> {
  private final Provider<IEventEmitter> mEventEmitterProvider;

  private final Provider<IElementLookupService> mElementLookupServiceProvider;

  public NotesV3ValidatedViewChangeHandler_MembersInjector(
      Provider<IEventEmitter> mEventEmitterProvider,
      Provider<IElementLookupService> mElementLookupServiceProvider) {
    this.mEventEmitterProvider = mEventEmitterProvider;
    this.mElementLookupServiceProvider = mElementLookupServiceProvider;
  }

  public static MembersInjector<NotesV3ValidatedViewChangeHandler> create(
      Provider<IEventEmitter> mEventEmitterProvider,
      Provider<IElementLookupService> mElementLookupServiceProvider) {
    return new NotesV3ValidatedViewChangeHandler_MembersInjector(
        mEventEmitterProvider, mElementLookupServiceProvider);
  }

  @Override
  public void injectMembers(NotesV3ValidatedViewChangeHandler instance) {
    // get() is called on every injectMembers call; whether each call returns the same object
    // depends on the provider's scope.
    injectMEventEmitter(instance, mEventEmitterProvider.get());
    injectMElementLookupService(instance, mElementLookupServiceProvider.get());
  }

  public static void injectMEventEmitter(
      NotesV3ValidatedViewChangeHandler instance, IEventEmitter mEventEmitter) {
    // Assigns the package-private field directly, which only works because this class shares the
    // handler's package.
    instance.mEventEmitter = mEventEmitter;
  }

  public static void injectMElementLookupService(
      NotesV3ValidatedViewChangeHandler instance, IElementLookupService mElementLookupService) {
    instance.mElementLookupService = mElementLookupService;
  }
}
