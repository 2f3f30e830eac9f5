/*
 * Declares how a user's PIN, its biometrics flag and the history of recently chosen PINs are
 * stored and checked.
 */
package com.dalmefen.hospice.util.pin

interface IPinKeyStore {

    fun hasUserRegisteredPin(): Boolean

    fun hasUserRegisteredBiometrics(): Boolean

    fun savePin(pin: String)

    fun saveIntoSelectedPins(pin: String)

    fun isPinReselected(pin: String): Boolean

    fun getPin(): String

    fun deletePin()

    fun getSelectedPinArray(): java.util.ArrayList<String>
}
