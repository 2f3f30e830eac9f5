/*
 * Supplies the behaviour handler field of a ButtonElementHolder from a Provider. It asks for a new
 * value on each injectMembers call and assigns the field directly. The static setter can also
 * assign the field without building an injector.
 */
package com.dalmefen.notesv3library.formbuilder.elements.button;

import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonElementHolder_MembersInjector implements MembersInjector<ButtonElementHolder> {
  private final Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider;

  public ButtonElementHolder_MembersInjector(
      Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider) {
    this.mFormBehaviorHandlerProvider = mFormBehaviorHandlerProvider;
  }

  public static MembersInjector<ButtonElementHolder> create(
      Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider) {
    return new ButtonElementHolder_MembersInjector(mFormBehaviorHandlerProvider);
  }

  @Override
  public void injectMembers(ButtonElementHolder instance) {
    injectMFormBehaviorHandler(instance, mFormBehaviorHandlerProvider.get());
  }

  /**
   * Writes the field directly, so the field must keep at least package access.
   */
  public static void injectMFormBehaviorHandler(ButtonElementHolder instance,
      IFormBehaviorHandler mFormBehaviorHandler) {
    instance.mFormBehaviorHandler = mFormBehaviorHandler;
  }
}
