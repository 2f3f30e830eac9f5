/*
 * Creates utility services such as preference stores, network status and observer, resources,
 * auth, permissions, validation and the realm element converter. Every method builds a new object
 * with no arguments and the provider keeps no state, so two calls never return the same instance.
 */
package com.dalmefen.hospice.service.providers.implementation

import com.dalmefen.hospice.service.permissions.implementation.HospicePermissionAPIManager
import com.dalmefen.hospice.service.permissions.implementation.HospicePermissionHandler
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionAPIManager
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.service.providers.interfaces.IHospiceUtilityProvider
import com.dalmefen.hospice.util.RealmElementConverter
import com.dalmefen.hospice.util.auth.AuthHelper
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.net.INetworkStateObserver
import com.dalmefen.hospice.util.net.INetworkStatus
import com.dalmefen.hospice.util.net.NetworkConnectionBroadcastReceiver
import com.dalmefen.hospice.util.net.NetworkStatus
import com.dalmefen.hospice.util.permission.IPermissionChecker
import com.dalmefen.hospice.util.permission.PermissionChecker
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import com.dalmefen.hospice.util.prefs.PreferenceStore
import com.dalmefen.hospice.util.prefs.SecurePreferenceStore
import com.dalmefen.hospice.util.res.IResourceProvider
import com.dalmefen.hospice.util.res.ResourceProvider
import com.dalmefen.notesv3library.validation.implementation.ValidationManager
import com.dalmefen.notesv3library.validation.interfaces.IValidationManager

class HospiceUtilityProvider : IHospiceUtilityProvider {
    override fun provideSecurePreferencesStore(): ISecurePreferencesStore {
        return SecurePreferenceStore()
    }

    override fun providePreferencesStore(): IPreferencesStore {
        return PreferenceStore()
    }

    override fun provideNetworkStatus(): INetworkStatus {
        return NetworkStatus()
    }

    override fun provideNetworkStateObserver(): INetworkStateObserver {
        return NetworkConnectionBroadcastReceiver()
    }

    override fun provideResourceProvider(): IResourceProvider {
        return ResourceProvider()
    }

    override fun provideAuthHelper(): IAuthHelper {
        return AuthHelper()
    }

    override fun provideHospicePermissions(): IHospicePermissionAPIManager {
        // Despite the name, this returns the API manager that fetches permission data, while the
        // handler that stores and reads it comes from provideHospicePermissionHandler.
        return HospicePermissionAPIManager()
    }

    override fun provideHospicePermissionHandler(): IHospicePermissionHandler {
        // The handler pulls its database from Koin on first use, so this can be called before Koin
        // starts but its methods cannot.
        return HospicePermissionHandler()
    }

    override fun provideRealmElementConverter(): RealmElementConverter {
        return RealmElementConverter()
    }

    override fun providePermissionChecker(): IPermissionChecker {
        return PermissionChecker()
    }

    override fun provideValidationManager(): IValidationManager {
        return ValidationManager()
    }
}
