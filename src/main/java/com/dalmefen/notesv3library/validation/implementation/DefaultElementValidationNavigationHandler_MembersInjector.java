/*
 * Dagger members injector that fills the mContext field of
 * DefaultElementValidationNavigationHandler from a Context provider. create wraps the provider,
 * and injectMembers asks it for a value on each call and hands that value to injectMContext.
 */
package com.dalmefen.notesv3library.validation.implementation;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultElementValidationNavigationHandler_MembersInjector implements MembersInjector<DefaultElementValidationNavigationHandler> {
  private final Provider<Context> mContextProvider;

  public DefaultElementValidationNavigationHandler_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<DefaultElementValidationNavigationHandler> create(
      Provider<Context> mContextProvider) {
    return new DefaultElementValidationNavigationHandler_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(DefaultElementValidationNavigationHandler instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(DefaultElementValidationNavigationHandler instance,
      Context mContext) {
    // The direct assignment works because mContext has package-private access and this class is in
    // the same package.
    instance.mContext = mContext;
  }
}
