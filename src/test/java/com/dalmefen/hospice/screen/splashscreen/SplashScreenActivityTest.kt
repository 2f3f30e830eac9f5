/*
 * Checks where the splash screen sends the user for each session state: with no session it goes to
 * identity login, and with a logged-in user whose details were fetched it goes to agency
 * selection. A full sign-in goes to the PIN screen, and with the biometrics preference on it goes
 * to the biometric screen. A user whose details can't be fetched gets a toast and no navigation.
 * Each check builds a fresh splash through screenAfterSplash and polls for the activity it starts.
 * Session state builds up within the second test, so the order of its steps matters.
 */
package com.dalmefen.hospice.screen.splashscreen

import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.screen.biometrics.BiometricActivity
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.dalmefen.hospice.screen.pin.PinActivity
import com.dalmefen.hospice.screen.selectagency.SelectAgencyActivity
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest : AppTest() {

    /**
     * Builds and sets up a new splash activity, then polls until it starts another activity, and
     * returns that activity's class name.
     */
    private fun screenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: String? = null
        // nextStartedActivity removes the intent from the shadow's queue, and `also` records its
        // class name before the null check, so the poll ends at the first activity started and
        // next stays null while none is.
        waitUntil { shadowOf(splash).nextStartedActivity?.component?.className?.also { next = it } != null }
        return next
    }

    @Test
    fun `with no session the splash goes to the login screen`() {
        assertEquals(IdentityLoginActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun `a whole session goes to the PIN screen (biometrics when enabled), a login without providers to agency selection`() {
        // One user record in the server store, under the same id that logIn uses.
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        logIn("u1")
        // Runs the current-user fetch to completion before the splash is built, so the splash
        // starts with the user's details already loaded.
        awaitIo { com.dalmefen.hospice.domain.interactors.FetchCurrentUserUseCase().execute(Unit) }
        assertEquals(SelectAgencyActivity::class.java.name, screenAfterSplash())

        // Completing sign-in with an agency and two further ids moves the same session's route
        // from agency selection to the PIN screen.
        signIn("u1", Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
        assertEquals(PinActivity::class.java.name, screenAfterSplash())

        // With the profile store's enableBiometrics flag on, the same signed-in session is
        // expected to route to the biometric screen.
        koin<IPreferencesStore>().getStoreByName("ProfilePrefs").edit().putBoolean("enableBiometrics", true).commitNow()
        assertEquals(BiometricActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun `a logged-in user whose details can't be fetched stays on the splash with a toast, not sent to login`() {
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        logIn("u1")
        // Removing the user after logIn makes the splash's details fetch find no record.
        servers.store.delete("users", "u1")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The poll also ends on any navigation, so a wrong route is caught by the next assertion
        // rather than left waiting.
        waitUntil { org.robolectric.shadows.ShadowToast.shownToastCount() > 0 || shadowOf(splash).peekNextStartedActivity() != null }
        // No started activity at all, so neither login nor any other screen was opened.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount())
    }
}
