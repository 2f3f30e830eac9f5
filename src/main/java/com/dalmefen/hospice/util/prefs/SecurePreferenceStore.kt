package com.dalmefen.hospice.util.prefs

/**
 * ISecurePreferencesStore on private SharedPreferences files of their own ("secure_" + name), so
 * a secure store never shares a file with the plain store of the same name (both have a
 * "SelectedPinPrefs", for one).
 */
class SecurePreferenceStore : ISecurePreferencesStore {

    override fun getStoreByName(name: String): IPreferencesStore = PreferenceStore(name, PREFIX)

    companion object {
        const val PREFIX = "secure_"
    }
}
