package com.dalmefen.notesv3library.common.service.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context through the module's provideApplicationContext. Nothing is cached here: each get() calls the
 * module method again; the component wraps this factory in DoubleCheck.
 */
public final class AppServiceModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppServiceModule module;

  public AppServiceModule_ProvideApplicationContextFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AppServiceModule module) {
    return proxyProvideApplicationContext(module);
  }

  public static AppServiceModule_ProvideApplicationContextFactory create(AppServiceModule module) {
    return new AppServiceModule_ProvideApplicationContextFactory(module);
  }

  public static Context proxyProvideApplicationContext(AppServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
