/*
 * Keeps a user's PIN and a rolling history of their last chosen PINs in secure preference stores,
 * keyed by the email claim of the current ID token. savePin records the PIN in the history before
 * storing the PIN itself. getPin first moves any history left in the plain preference store into
 * the secure one, then reads the PIN.
 */
package com.dalmefen.hospice.util.pin

import com.auth0.android.jwt.JWT
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.exceptions.AuthenticationException
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PinKeyStore : IPinKeyStore, KoinComponent {

    private val mAuthHelper: IAuthHelper by inject()

    private val mSecurePrefs : ISecurePreferencesStore by inject()

    private val mPrefs: IPreferencesStore by inject()

    /**
     * The store getters look up their store on every access, while the two editors below are
     * created once, from the store returned at first use.
     */
    private val mProfileStoreNameStore get() = mPrefs.getStoreByName("ProfilePrefs")

    private val mSecureAuthPrefsStore get() = mSecurePrefs.getStoreByName("SecureAuthPrefs")

    private val mSelectedPinPrefsStore get() = mSecurePrefs.getStoreByName("SelectedPinPrefs")

    private val mUnsecureSelectedPinPrefsStore get() = mPrefs.getStoreByName("SelectedPinPrefs")

    private val mSecureAuthPrefsEditor: IPreferencesStore.IPreferencesEditor by lazy { mSecureAuthPrefsStore.edit() }

    private val mSelectedPinPrefsEditor: IPreferencesStore.IPreferencesEditor by lazy { mSelectedPinPrefsStore.edit() }

    /**
     * Going through getPin also triggers the history migration.
     */
    override fun hasUserRegisteredPin(): Boolean {
        val pinValue = getPin()
        return pinValue.isNotEmpty()
    }

    /**
     * This flag is read from the plain profile store, not the secure one, and is false when it was
     * never written.
     */
    override fun hasUserRegisteredBiometrics(): Boolean
            = mProfileStoreNameStore.getBoolean("enableBiometrics", false)

    override fun savePin(pin: String) {

        // The history is updated before the PIN itself, both under the same email key.
        saveIntoSelectedPins(pin)

        val userPinKey = getUserPinKeyAsString()

        mSecureAuthPrefsEditor.putString(userPinKey, pin).apply()
    }

    override fun saveIntoSelectedPins(pin: String) {

        val arrayList = getSelectedPinArray()

        // This keeps a sliding window of five entries: with [a,b,c,d,e] stored, saving f drops a
        // and leaves [b,c,d,e,f].
        if (arrayList.isNotEmpty() && arrayList.size == LIMIT_FOR_LAST_SELECTED_PINS) {
            arrayList.removeAt(0)
        }
        arrayList.add(pin)

        // The whole list is stored as one JSON string.
        val json = Gson().toJson(arrayList)

        val userPinKey = getUserPinKeyAsString()

        mSelectedPinPrefsEditor.putStringArray(userPinKey, json).apply()
    }

    override fun isPinReselected(pin: String): Boolean {
        val arrayList = getSelectedPinArray()
        return if (arrayList.isNotEmpty()) {
            arrayList.contains(pin)
        } else false
    }

    override fun getSelectedPinArray(): ArrayList<String> {
        val userPinKey = getUserPinKeyAsString()
        return mSelectedPinPrefsStore.getStringArray(userPinKey, ArrayList())
    }

    override fun getPin(): String {

        val userPinKey = getUserPinKeyAsString()

        // The migration runs on every read, so callers such as hasUserRegisteredPin also move the
        // old history.
        restoreSelectedPinArray(userPinKey)

        val securedPin = mSecureAuthPrefsStore.getString(userPinKey, "")

        // A missing value comes back as an empty string, which hasUserRegisteredPin treats as no
        // PIN.
        return securedPin.orEmpty()
    }

    override fun deletePin() {
        val userPinKey = getUserPinKeyAsString()
        // Only the PIN is cleared; the reselection history under the same key is kept.
        mSecureAuthPrefsEditor.putString(userPinKey, null).apply()
    }

    /***
     * Moves previously selected pins from the unsecure store into the secure one.
     */
    private fun restoreSelectedPinArray(key: String) {

        val arrayList = mUnsecureSelectedPinPrefsStore.getStringArray(key, ArrayList())

        // Each old entry goes through saveIntoSelectedPins, so the five-entry limit applies to the
        // merged list: three secure entries plus four old ones leave the last five. The plain copy
        // is then removed synchronously, so the next read does not merge it again.
        if (arrayList.isNotEmpty()) {
            for (item in arrayList) {
                saveIntoSelectedPins(item)
            }

            mUnsecureSelectedPinPrefsStore.edit().remove(key).commitNow()
        }
    }

    private fun getUserPinKeyAsString(): String {

        try {
            // A missing ID token ends in the outer catch and yields the empty key.
            val tokenRaw = mAuthHelper.getAuthState().idToken ?: throw AuthenticationException("Not Authenticated")

            var email: String? = ""

            // A token that fails to parse, or that has no email claim, also yields the empty key,
            // so all such cases share one stored PIN and one history.
            try {
                val jwt = JWT(tokenRaw)
                email = jwt.getClaim(JWT_CLAIM_EMAIL).asString()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }

            return email.orEmpty()

        } catch (e: AuthenticationException) {
            return ""
        }
    }

    companion object {
        private const val PIN_CHECK = "pinCheck"
        private const val JWT_CLAIM_EMAIL = "email"
        private const val LIMIT_FOR_LAST_SELECTED_PINS = 5
    }
}
