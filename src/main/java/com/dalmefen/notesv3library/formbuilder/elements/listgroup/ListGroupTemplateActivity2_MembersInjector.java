/*
 * Injects the event emitter and the form element provider into ListGroupTemplateActivity2 by
 * assigning its package-visible fields from two Providers. injectMembers fills the emitter first,
 * then the provider. Each call takes new values from get(), so whether activity instances share
 * them depends on provider scoping. The static setters let either field be set on its own.
 */
package com.dalmefen.notesv3library.formbuilder.elements.listgroup;

import com.dalmefen.notesv3library.formbuilder.interfaces.IEventEmitter;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListGroupTemplateActivity2_MembersInjector implements MembersInjector<ListGroupTemplateActivity2> {
  private final Provider<IEventEmitter> mEventEmitterProvider;

  private final Provider<IFormElementProvider> mFormElementProvider;

  public ListGroupTemplateActivity2_MembersInjector(Provider<IEventEmitter> mEventEmitterProvider,
      Provider<IFormElementProvider> mFormElementProvider) {
    this.mEventEmitterProvider = mEventEmitterProvider;
    this.mFormElementProvider = mFormElementProvider;
  }

  public static MembersInjector<ListGroupTemplateActivity2> create(
      Provider<IEventEmitter> mEventEmitterProvider,
      Provider<IFormElementProvider> mFormElementProvider) {
    return new ListGroupTemplateActivity2_MembersInjector(mEventEmitterProvider, mFormElementProvider);
  }

  @Override
  public void injectMembers(ListGroupTemplateActivity2 instance) {
    // Both fields are filled before onCreate goes on to build the adapter and register the
    // receiver, which read them.
    injectMEventEmitter(instance, mEventEmitterProvider.get());
    injectMFormElementProvider(instance, mFormElementProvider.get());
  }

  public static void injectMEventEmitter(ListGroupTemplateActivity2 instance,
      IEventEmitter mEventEmitter) {
    instance.mEventEmitter = mEventEmitter;
  }

  public static void injectMFormElementProvider(ListGroupTemplateActivity2 instance,
      IFormElementProvider mFormElementProvider) {
    instance.mFormElementProvider = mFormElementProvider;
  }
}
