/*
 * Checks dashboard start-up under Robolectric: signedIn() and putPermissions() seed the server
 * store, the activity is built, and the test polls for the permission load, profile save,
 * notification channel, clinical setting and shown fragment. A second test makes the permission
 * load fail first, retries it from the dialog, then opens a dashboard in work-offline mode.
 */
package com.dalmefen.hospice.screen.dashboard

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.landingpage.LandingPageFragment
import com.dalmefen.hospice.screen.menu.MenuFragment
import com.dalmefen.hospice.service.database.room.daos.UserProfileDao
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The nav host's child fragment manager holds the shown destination, so its first fragment is the
 * current screen; null between transactions, and a cast failure if the container holds no
 * NavHostFragment.
 */
fun DashboardActivity.currentFragment(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.fragments.firstOrNull()

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest : AppTest() {

    @Test
    fun `the dashboard creates the message channel, fetches the profile and the clinical settings, loads the permissions (its expired token refreshed on the way) and shows Home with the bottom tabs`() {
        // Tokens issued at sign-in live 5 seconds and later ones 3600, so only the first needs
        // refreshing.
        servers.identity.accessTokenSeconds = 5
        signedIn()
        servers.identity.accessTokenSeconds = 3600
        val expired = koin<IAuthHelper>().getAuthState().accessToken
        // Waits until the server store no longer accepts the sign-in token, so the dashboard
        // starts with an expired one.
        waitUntil { servers.identity.validClaims("Bearer $expired") == null }
        putPermissions()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val permissions = koin<IHospicePermissionHandler>()
        waitUntil { permissions.hasPermission(PermissionEnum.ParentPermission.SCHEDULE, PermissionEnum.PermissionAction.VIEW) }
        // The token now in use validates, so a refresh took place during start-up.
        assertNotNull(servers.identity.validClaims("Bearer " + koin<IAuthHelper>().getAuthState().accessToken))
        waitUntil { awaitIo { koin<UserProfileDao>().getUserProfiles() }.map { it.firstName } == listOf("Ann") }
        assertNotNull(dashboard.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("message_notifications"))
        // The clinical settings give signatureDate true for provider p1, and that value ends up in
        // the secure UserPrefs store.
        waitUntil { koin<ISecurePreferencesStore>().getStoreByName("UserPrefs").getBoolean("signatureDate", false) }

        val tabs = dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        assertEquals(listOf("Home", "Schedule", "Patients", "Messages", "Menu"), (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.btnRouteVisits)!!.visibility)
        assertTrue(dashboard.currentFragment() is LandingPageFragment)

        // Setting selectedItemId switches tabs as a tap would.
        tabs.selectedItemId = R.id.menu
        waitUntil { dashboard.currentFragment() is MenuFragment }
        tabs.selectedItemId = R.id.home
        waitUntil { dashboard.currentFragment() is LandingPageFragment }
    }

    @Test
    fun `a failed permission load asks to try again and trying again loads them, in work-offline mode the dashboard says so`() {
        signedIn()
        // Without the permissionDependencies document the load fails and the retry dialog shows.
        putPermissions(dependencies = false)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(dashboard.getString(R.string.permission_failed_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The data is restored before the positive button is pressed, so the retry succeeds.
        putPermissions()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val permissions = koin<IHospicePermissionHandler>()
        waitUntil { permissions.hasPermission(PermissionEnum.ParentPermission.SCHEDULE, PermissionEnum.PermissionAction.VIEW) }

        // A dashboard built after this reads the flag at start: it shows the offline alert and
        // disables the route button.
        koin<IPreferencesStore>().getStoreByName("ProfilePrefs").edit().putBoolean("enabledWorkOfflineMode", true).commitNow()
        val offline = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(offline.getString(R.string.offline_mode_on_alert_message), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(offline.findViewById<View>(R.id.btnRouteVisits)!!.isEnabled)
    }
}
