/*
 * Reads and writes go straight to a SharedPreferences file looked up on each access, so a store
 * object caches nothing and two stores with the same prefix and name share their data. Lists are
 * stored as JSON text under one key and parsed with Gson on read.
 */
package com.dalmefen.hospice.util.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * IPreferencesStore on the app's SharedPreferences: each named store is the private
 * SharedPreferences file of that name (with an optional prefix). The store made with no name is
 * the default one, "HospicePrefs"; use getStoreByName for a named one.
 */
open class PreferenceStore(
    private val name: String = DEFAULT_STORE,
    private val prefix: String = ""
) : IPreferencesStore, KoinComponent {

    /**
     * Resolved lazily from Koin, so Koin must already hold a Context before the first read or
     * write.
     */
    private val context: Context by inject()

    /**
     * With prefix "secure_" and name "AuthPrefs" the file is "secure_AuthPrefs".
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(prefix + name, Context.MODE_PRIVATE)

    /**
     * Passes this store's prefix on, so a store named from a secure store keeps the secure_
     * prefix.
     */
    override fun getStoreByName(name: String): IPreferencesStore = PreferenceStore(name, prefix)

    override fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    override fun getStringArray(key: String, defaultValue: ArrayList<String>): ArrayList<String> {
        // A missing key returns defaultValue without parsing; a stored JSON null makes Gson return
        // null, which also gives defaultValue.
        val json = preferences.getString(key, null) ?: return defaultValue
        return Gson().fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type)
            ?: defaultValue
    }

    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun edit(): IPreferencesStore.IPreferencesEditor = Editor(preferences.edit())

    private class Editor(private val editor: SharedPreferences.Editor) : IPreferencesStore.IPreferencesEditor {

        // This is Kotlin's scope function apply, which returns this Editor so calls chain; it is
        // not the no-argument apply() member further down.
        override fun putString(key: String, value: String?) = apply { editor.putString(key, value) }

        override fun putBoolean(key: String, value: Boolean) = apply { editor.putBoolean(key, value) }

        override fun putInt(key: String, value: Int) = apply { editor.putInt(key, value) }

        override fun putStringArray(key: String, json: String) = apply { editor.putString(key, json) }

        override fun remove(key: String) = apply { editor.remove(key) }

        override fun clear() = apply { editor.clear() }

        override fun apply() = editor.apply()

        override fun commitNow(): Boolean = editor.commit()
    }

    companion object {
        const val DEFAULT_STORE = "HospicePrefs"
    }
}
