/*
 * Tests the dashboard's Menu tab and the screens it opens. menu signs in, builds the dashboard
 * into the shared dashboard field and selects the Menu tab. open then taps an entry and waits
 * until the current fragment has the expected type, so it can only run after menu. The tests cover
 * the version label and profile details, the password, PIN, biometric and auto-download settings
 * and their failure paths, the help and support actions, and logging out both offline and online.
 * The PIN screen is built on its own from the started intent, and every child result is handed
 * back to the dashboard with receiveResult.
 */
package com.dalmefen.hospice.screen.menu

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.biometrics.BiometricActivity
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.dashboard.currentFragment
import com.dalmefen.hospice.screen.dashboard.putPermissions
import com.dalmefen.hospice.screen.dashboard.signedIn
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.screen.menu.helpsupport.HelpSupportFragment
import com.dalmefen.hospice.screen.menu.myprofile.MyProfileFragment
import com.dalmefen.hospice.screen.menu.settings.SettingsFragment
import com.dalmefen.hospice.screen.pin.PinActivity
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.pin.IPinKeyStore
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest : AppTest() {

    /**
     * This field is set by menu and read by open and by the tests, so each test must call menu
     * before touching it.
     */
    private lateinit var dashboard: DashboardActivity

    /** The Menu tab of a signed-in session's dashboard. */
    private fun menu(): View {
        signedIn()
        putPermissions()
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.menu
        waitUntil { dashboard.currentFragment() is MenuFragment }
        return dashboard.currentFragment()!!.requireView()
    }

    /** Taps [id] on the menu and returns the view of the screen it opens, once it is a [T]. */
    private inline fun <reified T> open(menu: View, id: Int): View {
        menu.findViewById<View>(id)!!.performClick()
        waitUntil { dashboard.currentFragment() is T }
        return dashboard.currentFragment()!!.requireView()
    }

    @Test
    fun `the menu shows the app version, and my profile the user's details`() {
        val menu = menu()
        // The label is the app_version string, one space, then the app's version name.
        assertEquals(dashboard.getString(R.string.app_version) + " 1.42.1", menu.findViewById<TextView>(R.id.tvAppVersion)!!.text.toString())

        // The user record is stored after the menu has opened, so the profile has to load it when
        // it is shown; the gender enum maps value 2 to Female.
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee","gender":2,
            "preferredPhone":"5555550123","addressLine1":"1 Main St","addressLine2":"Suite 2","city":"Springfield","state":"IL","zipCode":"62701"}""")
        servers.store.putDoc("enums", "gender", """[{"name":"Female","value":2,"enumType":"gender"}]""")
        val profile = open<MyProfileFragment>(menu, R.id.myProfileLayout)
        val name = profile.findViewById<TextView>(R.id.name_value)!!
        waitUntil { name.text.isNotEmpty() }
        // The name is shown as last name, comma, first name. The address joins only the two
        // address lines with a comma and leaves out city, state and zip.
        assertEquals("Lee, Ann", name.text.toString())
        assertEquals("nurse@hospice.example", profile.findViewById<TextView>(R.id.email_value)!!.text.toString())
        assertEquals("1 Main St, Suite 2", profile.findViewById<TextView>(R.id.address_value)!!.text.toString())
        assertEquals("Female", profile.findViewById<TextView>(R.id.gender_value)!!.text.toString())
    }

    @Test
    fun `settings open the password page, change the PIN after the old one, turn on biometrics and auto-download`() {
        val settings = open<SettingsFragment>(menu(), R.id.settingsLayout)
        val shadow = shadowOf(dashboard)

        settings.findViewById<View>(R.id.change_password_label)!!.performClick()
        val browser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Changing the password leaves the app through a VIEW intent whose URL contains
        // change-password.
        assertTrue(browser.data.toString().contains("change-password"))

        settings.findViewById<View>(R.id.change_pin_label)!!.performClick()
        val changePin = shadow.nextStartedActivityForResult
        assertEquals(PinActivity::class.java.name, changePin.intent.component?.className)
        // Robolectric records started activities but does not run them, so the PIN screen is built
        // from the requested intent by hand.
        val pin = Robolectric.buildActivity(PinActivity::class.java, changePin.intent).setup().get()
        // Fills the four one-digit boxes from the string, then runs the main looper 1100 ms ahead
        // so any delayed work can finish before the next label check.
        fun type(digits: String) {
            listOf(R.id.pinText1, R.id.pinText2, R.id.pinText3, R.id.pinText4).forEachIndexed { i, id -> pin.findViewById<EditText>(id)!!.setText(digits[i].toString()) }
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        }
        // The flow is one verify step and then two setup steps. 1234 must be accepted as the
        // current PIN, and 4321 is then entered and confirmed.
        assertEquals(pin.getString(R.string.verify_pin_code), pin.findViewById<TextView>(R.id.pin_label)!!.text.toString())
        type("1234")
        assertEquals(pin.getString(R.string.setup_pin_code), pin.findViewById<TextView>(R.id.pin_label)!!.text.toString())
        type("4321")
        type("4321")
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        // The PIN screen's own RESULT_OK is checked, then passed to the dashboard by hand, because
        // the two activities are not linked in this test.
        shadow.receiveResult(changePin.intent, Activity.RESULT_OK, null)
        assertEquals(dashboard.getString(R.string.pin_change_successful), ShadowToast.getTextOfLatestToast())
        // Reading the key store back shows that the new PIN was saved, not just reported.
        assertEquals("4321", koin<IPinKeyStore>().getPin())

        val biometrics = settings.findViewById<CompoundButton>(R.id.biometric_switch)!!
        biometrics.performClick()
        // Turning the switch on must start the biometric screen for a result; the success toast
        // and registration only follow a RESULT_OK.
        val request = shadow.nextStartedActivityForResult
        assertEquals(BiometricActivity::class.java.name, request.intent.component?.className)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(dashboard.getString(R.string.biometrics_success), ShadowToast.getTextOfLatestToast())
        assertTrue(koin<IPinKeyStore>().hasUserRegisteredBiometrics())

        val autoDownload = settings.findViewById<CompoundButton>(R.id.autoDownload_switch)!!
        assertFalse(autoDownload.isChecked)
        autoDownload.performClick()
        // Turning auto-download on must write a visitDownloadToggle doc for u1 on the server and
        // set the a1-AutoDownloadFlag preference, and the switch stays checked.
        waitUntil { servers.store.doc("visitDownloadToggle", "u1") != null }
        val prefs = koin<IPreferencesStore>().getStoreByName("ProfilePrefs")
        waitUntil { prefs.getBoolean("a1-AutoDownloadFlag", false) }
        assertTrue(autoDownload.isChecked)
    }

    @Test
    fun `a refused biometric request or auto-download change turns its switch back`() {
        val settings = open<SettingsFragment>(menu(), R.id.settingsLayout)
        val shadow = shadowOf(dashboard)
        val biometrics = settings.findViewById<CompoundButton>(R.id.biometric_switch)!!
        biometrics.performClick()
        // A cancelled result must uncheck the switch, show the failure toast and leave biometrics
        // unregistered.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertFalse(biometrics.isChecked)
        assertEquals(dashboard.getString(R.string.biometrics_failure), ShadowToast.getTextOfLatestToast())
        assertFalse(koin<IPinKeyStore>().hasUserRegisteredBiometrics())

        // The network is removed before the auto-download tap, so the update fails and an alert
        // dialog is awaited.
        shadowOf(dashboard.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val autoDownload = settings.findViewById<CompoundButton>(R.id.autoDownload_switch)!!
        autoDownload.performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(dashboard.getString(R.string.failed_to_update_info), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(autoDownload.isChecked)
        // The failed change must leave no doc on the server and the switch unchecked.
        assertEquals(null, servers.store.doc("visitDownloadToggle", "u1"))
    }

    @Test
    fun `help and support shows the version, dials support and writes an email`() {
        val help = open<HelpSupportFragment>(menu(), R.id.helpSupportLayout)
        assertEquals("App Version 1.42.1", help.findViewById<TextView>(R.id.app_version)!!.text.toString())

        help.findViewById<View>(R.id.call_us)!!.performClick()
        // Without the telephony feature the tap only shows a toast; after the feature and
        // CALL_PHONE are granted, the same tap starts a dial intent.
        assertEquals(dashboard.getString(R.string.no_call_feature), ShadowToast.getTextOfLatestToast())
        shadowOf(dashboard.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        shadowOf(dashboard.application).grantPermissions(android.Manifest.permission.CALL_PHONE)
        help.findViewById<View>(R.id.call_us)!!.performClick()
        val dial = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+15555550100", dial.data.toString())

        help.findViewById<View>(R.id.email_us)!!.performClick()
        val chooser = shadowOf(dashboard).nextStartedActivity
        // The email is wrapped in a chooser, so the SEND intent and its subject are read from the
        // chooser's EXTRA_INTENT.
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals(dashboard.getString(R.string.app_feedback), email.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun `log out from the menu ends the session and goes to login, offline it says so and stays`() {
        val menu = menu()
        val manager = dashboard.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        // The current network info is kept so that the online state can be restored later; a null
        // network then makes the app look offline.
        val online = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        menu.findViewById<View>(R.id.logoutLayout)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A lambda is used because each confirmation is a new dialog; the wait ends when the
        // latest dialog shows the no-internet message.
        val message = { (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)?.text?.toString() }
        waitUntil { message() == dashboard.getString(R.string.logout_failed_no_internet) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the failed offline attempt the session must still be authenticated.
        assertTrue(koin<IAuthHelper>().isAuthenticated())

        // With the network restored, the same tap and confirm must end the session, and the first
        // activity started is expected to be the identity login.
        connectivity.setActiveNetworkInfo(online)
        menu.findViewById<View>(R.id.logoutLayout)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var next: String? = null
        // The class name is captured inside the wait because nextStartedActivity removes the
        // intent it returns.
        waitUntil { shadowOf(dashboard).nextStartedActivity?.component?.className?.also { next = it } != null }
        assertEquals(IdentityLoginActivity::class.java.name, next)
        assertFalse(koin<IAuthHelper>().isAuthenticated())
    }
}
