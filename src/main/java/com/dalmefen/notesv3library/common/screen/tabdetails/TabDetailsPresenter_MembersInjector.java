/*
 * Dagger members injector that fills the presenter's two @Inject fields. Each injectMembers call
 * asks both providers for a value and assigns them through the static helpers, behavior provider
 * first. Whether a value is new or shared depends on the provider's binding.
 */
package com.dalmefen.notesv3library.common.screen.tabdetails;

import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorProvider;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabDetailsPresenter_MembersInjector implements MembersInjector<TabDetailsPresenter> {
  private final Provider<IFormBehaviorProvider> mFormBehaviorProvider;

  private final Provider<IFormElementProvider> mFormElementProvider;

  public TabDetailsPresenter_MembersInjector(Provider<IFormBehaviorProvider> mFormBehaviorProvider,
      Provider<IFormElementProvider> mFormElementProvider) {
    this.mFormBehaviorProvider = mFormBehaviorProvider;
    this.mFormElementProvider = mFormElementProvider;
  }

  public static MembersInjector<TabDetailsPresenter> create(
      Provider<IFormBehaviorProvider> mFormBehaviorProvider,
      Provider<IFormElementProvider> mFormElementProvider) {
    return new TabDetailsPresenter_MembersInjector(mFormBehaviorProvider, mFormElementProvider);
  }

  @Override
  public void injectMembers(TabDetailsPresenter instance) {
    // The presenter's constructor triggers this through the injector, so both fields are set
    // before the constructor goes on to use them.
    injectMFormBehaviorProvider(instance, mFormBehaviorProvider.get());
    injectMFormElementProvider(instance, mFormElementProvider.get());
  }

  public static void injectMFormBehaviorProvider(TabDetailsPresenter instance,
      IFormBehaviorProvider mFormBehaviorProvider) {
    // This assigns the field directly, so the field must stay non-private and the class must stay
    // in the presenter's package.
    instance.mFormBehaviorProvider = mFormBehaviorProvider;
  }

  public static void injectMFormElementProvider(TabDetailsPresenter instance,
      IFormElementProvider mFormElementProvider) {
    instance.mFormElementProvider = mFormElementProvider;
  }
}
