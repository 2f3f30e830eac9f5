/*
 * Signs a user in, makes the Robolectric biometric manager report that authentication is
 * unavailable, opens BiometricActivity and confirms logout in its dialog. The test then expects
 * IdentityLoginActivity as the next started activity, the logout toast, and the auth helper from
 * Koin to report no session.
 */
package com.dalmefen.hospice.screen.biometrics

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.dashboard.signedIn
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.auth.IAuthHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BiometricActivityTest : AppTest() {

    @Test
    fun `log out from the biometric screen (a device without biometric hardware) ends the session and goes to login`() {
        signedIn()
        val context = RuntimeEnvironment.getApplication()
        // setCanAuthenticate(false) reproduces a device without biometric hardware, as the test
        // name describes.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(false)
        val intent = BiometricActivity.newIntent(RuntimeEnvironment.getApplication(), true)
        val screen = Robolectric.buildActivity(BiometricActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.logout)!!.performClick()
        // The dialog may appear asynchronously, so it is awaited as showing before its positive
        // button is pressed.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        var next: String? = null
        // The class name is captured inside the condition because nextStartedActivity removes the
        // intent once read.
        waitUntil { shadowOf(screen).nextStartedActivity?.component?.className?.also { next = it } != null }
        assertEquals(IdentityLoginActivity::class.java.name, next)
        assertEquals(screen.getString(R.string.logout_successful), ShadowToast.getTextOfLatestToast())
        assertFalse(koin<IAuthHelper>().isAuthenticated())
    }
}
