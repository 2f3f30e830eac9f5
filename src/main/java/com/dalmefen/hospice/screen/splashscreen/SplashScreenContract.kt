/*
 * Links the splash screen and its presenter: the view offers one navigation target per route, and
 * the presenter takes the launch intent and PIN-registration events.
 */
package com.dalmefen.hospice.screen.splashscreen

import android.content.Intent
import com.dalmefen.hospice.base.BaseView

interface SplashScreenContract {

    interface View : BaseView {
        fun navigateToDashboard()
        fun navigateToLogin()
        fun navigateToPin()
        fun navigateToBiometrics()
        fun navigateToSelectAgency()
    }

    interface Presenter {
        fun takeIntent(intent: Intent)
        fun onPinRegistered()
    }

}
