package com.dalmefen.hospice.util.prefs

/**
 * The store for what must stay private to the signed-in user: auth state, PIN, agency, provider
 * and location choices. Its named stores are kept apart from the plain preference stores.
 */
interface ISecurePreferencesStore {

    fun getStoreByName(name: String): IPreferencesStore
}
