/*
 * Pairs the login screen's view and presenter: the presenter drives permission requests,
 * navigation and label updates on the view, and receives the permission grant, the login tap and
 * the two authorization outcomes.
 */
package com.dalmefen.hospice.screen.identitylogin

import android.content.Intent
import com.dalmefen.hospice.base.BaseView

interface IdentityLoginContract {

    interface View : BaseView {

        fun requestLocationPermission()

        /**
         * The launched intent's result comes back as onAuthorizationSuccess or
         * onAuthorizationCancelled.
         */
        fun navigateToIdentityLogin(authIntent: Intent)

        fun navigateToDashboardActivity()

        fun navigateToPinActivity()

        fun navigateToSelectAgencyActivity()

        fun navigateToLocationsActivity()

        fun showLoginLabel()

        fun setAppVersion()

        fun showWaitMessageLabel()
    }

    interface Presenter {

        fun onLocationPermissionGranted()

        fun onLoginButtonClicked()

        fun onAuthorizationSuccess(data: Intent)

        fun onAuthorizationCancelled()
    }
}
