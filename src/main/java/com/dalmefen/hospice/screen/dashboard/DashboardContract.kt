/*
 * Sets the contract between the dashboard screen and its presenter. The presenter handles tab
 * selection, logout requests and saving or restoring instance state, while the view renders the
 * screen, navigates to login and shows dialogs that report choices through callbacks.
 */
package com.dalmefen.hospice.screen.dashboard

import android.os.Bundle

import com.dalmefen.hospice.base.BaseView

interface DashboardContract {
    interface View : BaseView {
        fun enableRouteVisitButton(enabled: Boolean)
        fun renderOrientationAndElevation()
        fun loadLandingPageData()
        fun renderDashboardFragment()
        fun createNotificationChannel()
        fun navigateToLoginScreen()
        suspend fun showLogoutFailedDialog(logoutFailedState: LogoutFailedState, onLogoutClicked: () -> Unit)
        /**
         * The two callbacks carry the user's choice back as either a retry of the fetch or a
         * logout.
         */
        suspend fun showPermissionFailedDialog(
            hasPermissions: Boolean,
            onRetryFetchClicked: () -> Unit,
            onLogoutClicked: () -> Unit
        )
    }

    interface Presenter {
        fun onBottomMenuItemSelected(dashboardTab: DashboardTab)
        fun onLogoutRequested()
        /**
         * The bundle is nullable, so implementations must handle having no saved state.
         */
        fun takeSavedInstanceState(bundle: Bundle?)
        fun onSaveInstanceState(bundle: Bundle)
    }
}
