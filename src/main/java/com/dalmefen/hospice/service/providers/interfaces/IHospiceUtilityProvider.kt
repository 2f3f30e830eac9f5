/*
 * Exposes shared helper services through one provider, covering validation, preferences, Realm
 * conversion, resources, network state, permissions and auth. Callers fetch each helper on demand
 * instead of constructing it.
 */
package com.dalmefen.hospice.service.providers.interfaces

import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionAPIManager
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.RealmElementConverter
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.net.INetworkStateObserver
import com.dalmefen.hospice.util.net.INetworkStatus
import com.dalmefen.hospice.util.permission.IPermissionChecker
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import com.dalmefen.hospice.util.res.IResourceProvider
import com.dalmefen.notesv3library.validation.interfaces.IValidationManager

interface IHospiceUtilityProvider{
    // Validation
    fun provideValidationManager(): IValidationManager
    // Prefs
    fun providePreferencesStore(): IPreferencesStore
    /**
     * This is a separate accessor from the plain preferences store above, with its own interface
     * type.
     */
    fun provideSecurePreferencesStore(): ISecurePreferencesStore
    // Converters
    fun provideRealmElementConverter(): RealmElementConverter
    // Resources
    fun provideResourceProvider(): IResourceProvider
    // Network
    fun provideNetworkStatus(): INetworkStatus
    /**
     * The network state observer has its own accessor and type, apart from the network status
     * above.
     */
    fun provideNetworkStateObserver(): INetworkStateObserver
    // Permissions
    fun providePermissionChecker(): IPermissionChecker
    /**
     * Permission access is split across three accessors: a general checker, this hospice
     * permission API manager and the permission handler below.
     */
    fun provideHospicePermissions(): IHospicePermissionAPIManager
    fun provideHospicePermissionHandler(): IHospicePermissionHandler
    // Auth
    fun provideAuthHelper(): IAuthHelper
}
