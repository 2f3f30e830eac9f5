/*
 * Sets the app dispatchers on a VisitLocalServiceProvider that already exists. injectMembers asks
 * the provider for one value and passes it to the static setter, which assigns the field directly.
 */
package com.dalmefen.hospice.service.database.room.localServiceProviders;

import com.dalmefen.hospice.util.coroutines.IAppDispatchers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitLocalServiceProvider_MembersInjector implements MembersInjector<VisitLocalServiceProvider> {
  private final Provider<IAppDispatchers> appDispatchersProvider;

  public VisitLocalServiceProvider_MembersInjector(Provider<IAppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  public static MembersInjector<VisitLocalServiceProvider> create(
      Provider<IAppDispatchers> appDispatchersProvider) {
    return new VisitLocalServiceProvider_MembersInjector(appDispatchersProvider);
  }

  @Override
  public void injectMembers(VisitLocalServiceProvider instance) {
    // get() is called once for each injectMembers call, so each instance gets whatever the
    // provider returns at that moment.
    injectAppDispatchers(instance, appDispatchersProvider.get());
  }

  public static void injectAppDispatchers(VisitLocalServiceProvider instance,
      IAppDispatchers appDispatchers) {
    // This is a plain field write, so the field must not be private.
    instance.appDispatchers = appDispatchers;
  }
}
