/*
 * Declares the screen operations a PIN presenter can drive: reading and clearing the entry,
 * errors, attempt and reset warnings, entry state changes, logout and dismissal.
 */
package com.dalmefen.hospice.screen.pin

import android.content.Intent
import com.dalmefen.hospice.base.BaseView

interface PinView : BaseView {

    fun dispatchLogoutRequest(intent: Intent)

    fun showError(message: Int)

    fun transitionToPinEntryState(pinEntryState: PinModel.PinEntryState)

    fun getPin(): String

    fun logout()

    fun toastRemainingAttempts(attempts: Int)

    fun toastDataResetWarning()

    fun clearPin()

    fun showLogoutAlert()

    fun dismiss()

}
