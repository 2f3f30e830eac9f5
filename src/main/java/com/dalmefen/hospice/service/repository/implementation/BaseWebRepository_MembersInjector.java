/*
 * Sets the auth helper on a BaseWebRepository that already exists, for any entity type.
 * injectMembers asks the provider for one value and passes it to the static setter, which assigns
 * the field directly.
 */
package com.dalmefen.hospice.service.repository.implementation;

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity;
import com.dalmefen.hospice.util.auth.IAuthHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebRepository_MembersInjector<T extends IBaseEntity> implements MembersInjector<BaseWebRepository<T>> {
  private final Provider<IAuthHelper> mAuthUtilProvider;

  public BaseWebRepository_MembersInjector(Provider<IAuthHelper> mAuthUtilProvider) {
    this.mAuthUtilProvider = mAuthUtilProvider;
  }

  /**
   * T is only checked at compile time, so one injector class serves every entity type.
   */
  public static <T extends IBaseEntity> MembersInjector<BaseWebRepository<T>> create(
      Provider<IAuthHelper> mAuthUtilProvider) {
    return new BaseWebRepository_MembersInjector<T>(mAuthUtilProvider);
  }

  @Override
  public void injectMembers(BaseWebRepository<T> instance) {
    // get() is called once for each injectMembers call.
    injectMAuthUtil(instance, mAuthUtilProvider.get());
  }

  public static <T extends IBaseEntity> void injectMAuthUtil(BaseWebRepository<T> instance,
      IAuthHelper mAuthUtil) {
    // This is a plain field write, so the field must not be private.
    instance.mAuthUtil = mAuthUtil;
  }
}
