/*
 * Registers app-wide singletons in a Koin module so that utility services resolve by interface.
 * Most definitions ask Koin for a HospiceUtilityProvider through get() and pass it to one of the
 * top-level functions below, which returns the matching service from that provider. The rest build
 * their instance directly or call a factory. Koin creates single definitions lazily, so none of
 * this runs until something first injects the type. After that, each type keeps one instance for
 * the life of the Koin container.
 */
package com.dalmefen.hospice.service.koin.module

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.dalmefen.hospice.base.configs.HospiceBuildConfig
import com.dalmefen.hospice.base.configs.IBuildConfig
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.screen.pin.PinSecurityHelperImpl
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionAPIManager
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.service.providers.implementation.HospiceUtilityProvider
import com.dalmefen.hospice.util.RealmElementConverter
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.net.INetworkStateObserver
import com.dalmefen.hospice.util.net.INetworkStatus
import com.dalmefen.hospice.util.permission.IPermissionChecker
import com.dalmefen.hospice.util.pin.IPinKeyStore
import com.dalmefen.hospice.util.pin.PinKeyStore
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import com.dalmefen.hospice.util.res.IResourceProvider
import com.dalmefen.notesv3library.validation.interfaces.IValidationManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Every get() here needs a HospiceUtilityProvider definition in a module loaded into the same Koin
 * application. If none exists, the failure shows up only when one of these types is first
 * requested, not at startKoin.
 */
val UtilityModule = module {

    single<IAuthHelper> {
        provideAuthHelper(hospiceUtilityProvider = get())
    }

    single<INetworkStatus> {
        provideNetworkStatus(hospiceUtilityProvider = get())
    }

    single<INetworkStateObserver> {
        provideNetworkStateObserver(hospiceUtilityProvider = get())
    }

    single<IResourceProvider> {
        provideResourceProvider(hospiceUtilityProvider = get())
    }

    single<IPermissionChecker> {
        providePermissionChecker(hospiceUtilityProvider = get())
    }

    single<IHospicePermissionAPIManager> {
        provideHospicePermission(hospiceUtilityProvider = get())
    }

    single<IHospicePermissionHandler> {
        provideHospicePermissionHandler(hospiceUtilityProvider = get())
    }

    single<RealmElementConverter> {
        provideRealmElementConverter(hospiceUtilityProvider = get())
    }

    single<ISecurePreferencesStore> {
        provideSecurePreferencesStore(hospiceUtilityProvider = get())
    }

    single<IPreferencesStore> {
        providePreferencesStore(hospiceUtilityProvider = get())
    }

    single<IAppDispatchers> {
        provideAppDispatcher()
    }

    // bind also registers this one PinKeyStore instance under IPinKeyStore, so code that asks for
    // either type gets the same object and shares its state.
    single {
        PinKeyStore()
    } bind IPinKeyStore::class

    // Anything that injects a plain LifecycleOwner receives the process-wide owner. Its lifecycle
    // follows the whole app moving between foreground and background, not any single activity or
    // fragment.
    single {
        ProcessLifecycleOwner.get()
    } bind LifecycleOwner::class

    single {
        PinSecurityHelperImpl()
    } bind PinSecurityHelper::class

    single<IValidationManager> {
        provideValidationManager(
            hospiceUtilityProvider = get()
        )
    }

    single {
        HospiceBuildConfig()
    } bind IBuildConfig::class

    // androidApplication() throws unless androidContext was set when Koin started. Because this is
    // a single, the factory is called once.
    single<AppUpdateManager> { AppUpdateManagerFactory.create(androidApplication()) }
}

/**
 * Each of these helpers only forwards to the provider, so any caching is up to the provider. They
 * are public, so calling them outside Koin skips the singleton and asks the provider again.
 */
fun provideAuthHelper(
    hospiceUtilityProvider: HospiceUtilityProvider
): IAuthHelper {
    return hospiceUtilityProvider.provideAuthHelper()
}

fun providePreferencesStore(
    hospiceUtilityProvider: HospiceUtilityProvider
): IPreferencesStore {
    return hospiceUtilityProvider.providePreferencesStore()
}

fun provideSecurePreferencesStore(
    hospiceUtilityProvider: HospiceUtilityProvider
): ISecurePreferencesStore {
    return hospiceUtilityProvider.provideSecurePreferencesStore()
}

fun provideNetworkStatus(
    hospiceUtilityProvider: HospiceUtilityProvider
): INetworkStatus {
    return hospiceUtilityProvider.provideNetworkStatus()
}

fun provideNetworkStateObserver(
    hospiceUtilityProvider: HospiceUtilityProvider
): INetworkStateObserver {
    return hospiceUtilityProvider.provideNetworkStateObserver()
}

fun provideResourceProvider(
    hospiceUtilityProvider: HospiceUtilityProvider
): IResourceProvider {
    return hospiceUtilityProvider.provideResourceProvider()
}

fun providePermissionChecker(
    hospiceUtilityProvider: HospiceUtilityProvider
): IPermissionChecker {
    return hospiceUtilityProvider.providePermissionChecker()
}

fun provideHospicePermission(
    hospiceUtilityProvider: HospiceUtilityProvider
): IHospicePermissionAPIManager {
    // The Koin definition for IHospicePermissionAPIManager reaches the provider through this
    // wrapper, which calls provideHospicePermissions rather than a method with its own name.
    return hospiceUtilityProvider.provideHospicePermissions()
}

fun provideHospicePermissionHandler(
    hospiceUtilityProvider: HospiceUtilityProvider
): IHospicePermissionHandler {
    return hospiceUtilityProvider.provideHospicePermissionHandler()
}

fun provideRealmElementConverter(
    hospiceUtilityProvider: HospiceUtilityProvider
): RealmElementConverter {
    return hospiceUtilityProvider.provideRealmElementConverter()
}

fun provideValidationManager(
    hospiceUtilityProvider: HospiceUtilityProvider
): IValidationManager {
    return hospiceUtilityProvider.provideValidationManager()
}
