/*
 * Builds ReleaseVersionInterceptor instances for dependency injection. get resolves the
 * preferences store and the database from their providers on each call and passes them to
 * newInstance, so each call returns a new interceptor. The static newInstance also lets callers
 * build one from values they already hold, without providers.
 */
package com.dalmefen.hospice.service.api.interceptors;

import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase;
import com.dalmefen.hospice.util.prefs.IPreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReleaseVersionInterceptor_Factory implements Factory<ReleaseVersionInterceptor> {
  private final Provider<IPreferencesStore> preferencesStoreProvider;

  private final Provider<IHospiceDatabase> hospiceDatabaseProvider;

  public ReleaseVersionInterceptor_Factory(
      Provider<IPreferencesStore> preferencesStoreProvider,
      Provider<IHospiceDatabase> hospiceDatabaseProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.hospiceDatabaseProvider = hospiceDatabaseProvider;
  }

  @Override
  public ReleaseVersionInterceptor get() {
    // Argument order must match the interceptor constructor: preferences store first, then
    // database.
    return newInstance(preferencesStoreProvider.get(), hospiceDatabaseProvider.get());
  }

  public static ReleaseVersionInterceptor_Factory create(
      Provider<IPreferencesStore> preferencesStoreProvider,
      Provider<IHospiceDatabase> hospiceDatabaseProvider) {
    return new ReleaseVersionInterceptor_Factory(preferencesStoreProvider, hospiceDatabaseProvider);
  }

  public static ReleaseVersionInterceptor newInstance(IPreferencesStore preferencesStore,
      IHospiceDatabase hospiceDatabase) {
    return new ReleaseVersionInterceptor(preferencesStore, hospiceDatabase);
  }
}
