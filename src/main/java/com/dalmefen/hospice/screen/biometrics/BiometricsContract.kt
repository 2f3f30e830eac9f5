/*
 * Declares the screen's MVP contract. View lists what the presenter may ask the screen to do (read
 * the launch flag, prompt, navigate, toast, confirm logout), and Presenter receives the view's
 * click and authentication-result events.
 */
package com.dalmefen.hospice.screen.biometrics

import com.dalmefen.hospice.base.BaseView

import java.security.Signature

interface BiometricsContract {
    interface View : BaseView {
        fun getAppLaunchInfo()
        fun promptBiometrics(signature: Signature)
        fun navigateToPin()
        fun navigateToMain()
        fun registerClickListener()
        suspend fun showLogoutConfirmation(confirmed : () -> Unit, cancelled : () -> Unit)
        fun toastBiometricsError()
        fun toastBiometricsUnknownError()
    }

    interface Presenter {
        fun onBiometricsLoginClicked()
        fun onLogoutClicked()
        fun onBiometricsAuthenticationError()
        fun onBiometricsAuthenticationSuccess()
        fun onBiometricsAuthenticationUnknownError()
    }
}
