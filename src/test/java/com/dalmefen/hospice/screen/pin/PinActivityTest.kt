/*
 * Drives PinActivity through setting, confirming, entering and resetting a PIN. Each test signs in
 * through AppTest.signIn with a stored PIN and opens the activity with its launchDashboard extra.
 * It then types four digits into the four fields and reads the label, the latest toast, the
 * started activity and the PIN store resolved through koin. The screen acts after delays, so
 * typing idles the main looper by 1100 ms unless a test needs the state from before those delayed
 * steps.
 */
package com.dalmefen.hospice.screen.pin

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.pin.IPinKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * AppTest supplies signIn, koin, waitUntil and the fake server store.
 */
@RunWith(RobolectricTestRunner::class)
class PinActivityTest : AppTest() {

    private fun signedIn(pin: String = "1234") {
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        // The PIN given here is the one stored for the signed-in user.
        signIn("u1", Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1", pin)
    }

    private fun open(launchDashboard: Boolean = false): PinActivity {
        val app = RuntimeEnvironment.getApplication()
        // The extra's key is read from a string resource, the same way the activity looks it up.
        val intent = Intent(app, PinActivity::class.java).putExtra(app.getString(R.string.launchDashboard), launchDashboard)
        return Robolectric.buildActivity(PinActivity::class.java, intent).setup().get()
    }

    /** Types [pin]; with [settle], lets the screen's delayed steps (250 ms, 1 s) run too. */
    private fun PinActivity.type(pin: String, settle: Boolean = true) {
        // Digit i of pin goes into field i, so pin must hold at least four characters.
        listOf(R.id.pinText1, R.id.pinText2, R.id.pinText3, R.id.pinText4).forEachIndexed { i, id ->
            findViewById<EditText>(id)!!.setText(pin[i].toString())
        }
        // 1100 ms passes both the 250 ms and the 1 s delayed steps.
        if (settle) ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
    }

    private fun PinActivity.label() = findViewById<TextView>(R.id.pin_label)!!.text.toString()

    @Test
    fun `a new PIN is set and confirmed, a PIN used before and a mismatch are refused`() {
        signedIn("1234")
        // With no stored PIN, the screen starts in setup mode.
        koin<IPinKeyStore>().deletePin()
        val pin = open(launchDashboard = true)
        assertEquals(pin.getString(R.string.setup_pin_code), pin.label())

        // 1234 was set at sign-in, so it is refused as a PIN used before.
        pin.type("1234")
        assertEquals(pin.getString(R.string.pin_code_reselected), pin.label())
        // The next entry brings back the setup label, and only the entry after it moves on to
        // confirmation.
        pin.type("5678")
        assertEquals(pin.getString(R.string.setup_pin_code), pin.label())
        pin.type("5678")
        assertEquals(pin.getString(R.string.confirm_pin_code), pin.label())
        // A confirmation that differs starts setup over.
        pin.type("5679")
        assertEquals(pin.getString(R.string.setup_pin_code), pin.label())
        pin.type("5678")
        pin.type("5678")

        // With launchDashboard set, a confirmed PIN starts the dashboard, closes the screen and
        // saves the new PIN.
        assertEquals(DashboardActivity::class.java.name, shadowOf(pin).nextStartedActivity.component?.className)
        assertTrue(pin.isFinishing)
        assertEquals("5678", koin<IPinKeyStore>().getPin())
    }

    @Test
    fun `the right PIN unlocks`() {
        signedIn("1234")
        val pin = open()
        assertEquals(pin.getString(R.string.enter_pin_code), pin.label())
        pin.type("1234")
        assertTrue(pin.isFinishing)
        // Without launchDashboard, unlocking just returns RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
    }

    @Test
    fun `wrong PINs count down and the fifth wipes the PIN and logs out`() {
        signedIn("1234")
        val pin = open()
        for (left in 4 downTo 2) {
            // settle is false so the label is read before the delayed steps reset it; the looper
            // is idled right after the checks.
            pin.type("0000", settle = false)
            assertEquals(pin.getString(R.string.invalid_pin_attempt_try_again), pin.label())
            assertEquals("$left ${pin.getString(R.string.pin_attempts_remaining)}", ShadowToast.getTextOfLatestToast())
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        }
        // The fourth wrong entry brings the data-reset warning instead of a count.
        pin.type("0000")
        assertEquals(pin.getString(R.string.pin_data_reset_warning), ShadowToast.getTextOfLatestToast())
        // The fifth wrong entry wipes the PIN and signs out.
        pin.type("0000")

        var next: String? = null
        // getNextStartedActivity removes the intent from the queue, so the class name is kept the
        // first time it is non-null.
        waitUntil { shadowOf(pin).nextStartedActivity?.component?.className?.also { next = it } != null }
        assertEquals(IdentityLoginActivity::class.java.name, next)
        assertEquals(pin.getString(R.string.pin_data_reset), ShadowToast.getTextOfLatestToast())
        assertFalse(koin<IPinKeyStore>().hasUserRegisteredPin())
        assertFalse(koin<IAuthHelper>().isAuthenticated())
    }

    @Test
    fun `log out from the PIN screen ends the session and goes to login`() {
        signedIn()
        val pin = open()
        // Logging out asks for confirmation, and the test confirms with the dialog's positive
        // button.
        pin.findViewById<TextView>(R.id.logoutTextView)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        var next: String? = null
        waitUntil { shadowOf(pin).nextStartedActivity?.component?.className?.also { next = it } != null }
        assertEquals(IdentityLoginActivity::class.java.name, next)
        assertEquals(pin.getString(R.string.logout_successful), ShadowToast.getTextOfLatestToast())
        // The confirmed logout leaves no authenticated session.
        assertFalse(koin<IAuthHelper>().isAuthenticated())
    }
}
