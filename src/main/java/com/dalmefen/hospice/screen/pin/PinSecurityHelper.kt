/*
 * Contract for switching, skipping and resetting PIN checks around app resume and stop.
 */
package com.dalmefen.hospice.screen.pin

interface PinSecurityHelper {
    fun initialize()
    fun enablePinCheck()
    fun disablePinCheck()
    fun ignoreNextPinCheck()
    fun resetPinCheck()

    fun onAppResumed()
    fun onAppStopped()
}
