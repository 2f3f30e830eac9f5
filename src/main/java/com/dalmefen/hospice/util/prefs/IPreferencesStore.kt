package com.dalmefen.hospice.util.prefs

/**
 * A key-value store of the app's preferences, split into named stores ("ProfilePrefs",
 * "AuthPrefs", "agency", ...). getStoreByName gives the store of that name; reads fall back to
 * the given default when the key is absent, writes go through an editor.
 */
interface IPreferencesStore {

    fun getStoreByName(name: String): IPreferencesStore

    fun getString(key: String, defaultValue: String?): String?

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getInt(key: String, defaultValue: Int): Int

    /**
     * Reads a list stored with IPreferencesEditor.putStringArray (a JSON array of strings).
     */
    fun getStringArray(key: String, defaultValue: ArrayList<String>): ArrayList<String>

    fun contains(key: String): Boolean

    fun edit(): IPreferencesEditor

    interface IPreferencesEditor {

        fun putString(key: String, value: String?): IPreferencesEditor

        fun putBoolean(key: String, value: Boolean): IPreferencesEditor

        fun putInt(key: String, value: Int): IPreferencesEditor

        /**
         * Stores a list given as its JSON array text.
         */
        fun putStringArray(key: String, json: String): IPreferencesEditor

        fun remove(key: String): IPreferencesEditor

        fun clear(): IPreferencesEditor

        /**
         * Writes the changes in the background.
         */
        fun apply()

        /**
         * Writes the changes now; true when they were stored.
         */
        fun commitNow(): Boolean
    }
}
