/*
 * Results the PIN and biometric contracts return to the splash screen.
 */
package com.dalmefen.hospice.screen.splashscreen

sealed interface SplashScreenResult {
    object ShowPinActivity : SplashScreenResult
    object PinRegistered : SplashScreenResult
}
