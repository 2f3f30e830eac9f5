/*
 * Dagger members injector that fills the holder's two @Inject handler fields from the providers it
 * was built with.
 */
package com.dalmefen.notesv3library.formbuilder.elements.singleselectdropdown;

import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleSelectDropdownElementHolder_MembersInjector implements MembersInjector<SingleSelectDropdownElementHolder> {
  private final Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider;

  private final Provider<IElementDependencyHandler> mElementDependencyHandlerProvider;

  /**
   * Only keeps the providers; no value is fetched until injectMembers runs.
   */
  public SingleSelectDropdownElementHolder_MembersInjector(
      Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider,
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
    this.mFormBehaviorHandlerProvider = mFormBehaviorHandlerProvider;
    this.mElementDependencyHandlerProvider = mElementDependencyHandlerProvider;
  }

  /**
   * Takes the same arguments as the constructor and returns a new injector built from them.
   */
  public static MembersInjector<SingleSelectDropdownElementHolder> create(
      Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider,
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
    return new SingleSelectDropdownElementHolder_MembersInjector(mFormBehaviorHandlerProvider, mElementDependencyHandlerProvider);
  }

  @Override
  public void injectMembers(SingleSelectDropdownElementHolder instance) {
    // Each provider is asked for a value on every call, behavior handler first, so whether
    // instances are shared depends on the providers.
    injectMFormBehaviorHandler(instance, mFormBehaviorHandlerProvider.get());
    injectMElementDependencyHandler(instance, mElementDependencyHandlerProvider.get());
  }

  /**
   * Writes the field directly, which needs the holder's field to be non-private and in this
   * package; the next setter does the same for the dependency handler.
   */
  public static void injectMFormBehaviorHandler(SingleSelectDropdownElementHolder instance,
                                                IFormBehaviorHandler mFormBehaviorHandler) {
    instance.mFormBehaviorHandler = mFormBehaviorHandler;
  }

  public static void injectMElementDependencyHandler(SingleSelectDropdownElementHolder instance,
                                                     IElementDependencyHandler mElementDependencyHandler) {
    instance.mElementDependencyHandler = mElementDependencyHandler;
  }
}
