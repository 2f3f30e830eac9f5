/*
 * Reads session values from named stores of an injected secure preferences store, and clears the
 * agency store. Callers use the companion's properties, which all go through one lazily created
 * instance. The store is resolved through Koin the first time it is read, so Koin must be started
 * by then. Missing keys read as empty strings.
 */
package com.dalmefen.hospice.util

import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SessionUtil private constructor() : KoinComponent {

    private val preferencesStore: ISecurePreferencesStore by inject()

    private fun invalidateAgencyInfo() {
        // Clears only the agency store, so agencyId and agencyName then read as empty while the
        // providers and locations stores stay as they are.
        preferencesStore.getStoreByName("agency").edit().clear().apply()
    }

    private fun provideAgencyId(): String {
        return preferencesStore
            .getStoreByName("agency")
            .getString("AgencyId", "") ?: ""
    }

    private fun provideAgencyName(): String {
        return preferencesStore
            .getStoreByName("agency")
            .getString("AgencyName", "") ?: ""
    }

    private fun provideProviderIds(): String {
        return preferencesStore
            .getStoreByName("providers")
            .getString("ProviderIds", "") ?: ""
    }

    fun provideLocationIds(): String {
        return preferencesStore
            .getStoreByName("locations")
            .getString("LocationsIds", "") ?: ""
    }

    companion object {

        private var sessionInstance: SessionUtil? = null
        val instance: SessionUtil
            get() {
                if (sessionInstance == null) sessionInstance = SessionUtil()
                return sessionInstance as SessionUtil
            }

        fun clearAgencyInfo() {
            instance.invalidateAgencyInfo()
        }

        @JvmStatic
        val agencyId: String
            get() = instance.provideAgencyId()

        @JvmStatic
        val agencyName: String
            get() = instance.provideAgencyName()

        /**
         * "a,b" gives ["a", "b"], but an empty or missing value gives a one-element array holding
         * "", not an empty array.
         */
        @JvmStatic
        val providerIds: Array<String>
            get() = instance.provideProviderIds().split(",").toTypedArray()

        @JvmStatic
        val locationIds: Array<String>
            get() = instance.provideLocationIds().split(",").toTypedArray()
    }
}
