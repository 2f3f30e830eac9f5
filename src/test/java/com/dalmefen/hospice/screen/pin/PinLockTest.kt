/*
 * Checks the lock the app shows when its process comes back from the background. It drives
 * ProcessLifecycleOwner's lifecycle by hand and reads the activities Robolectric records as
 * started. The test signs in, brings the process to the foreground once and clears what that
 * start-up launched. It then runs three rounds of background and back: with the check reset it
 * expects PinActivity, with enableBiometrics on it expects BiometricActivity, and after
 * disablePinCheck it expects nothing.
 */
package com.dalmefen.hospice.screen.pin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.biometrics.BiometricActivity
import com.dalmefen.hospice.screen.dashboard.signedIn
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PinLockTest : AppTest() {

    /**
     * Read again on each use; the cast gives the test handleLifecycleEvent, which the plain
     * Lifecycle type does not have.
     */
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    /** The app's process goes to the background and comes back, as Android reports it. */
    private fun backgroundAndBack() = listOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME)
        .forEach { process.handleLifecycleEvent(it) }

    @Test
    fun `coming back from the background locks the app with the PIN, or biometrics when enabled, unless the check is off`() {
        signedIn()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val lock = koin<PinSecurityHelper>()
        // Starts the process in the foreground first, so the ON_STOP and ON_START of each later
        // round count as a return from the background.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // nextStartedActivity pops one recorded intent per call, so looping until null empties the
        // queue and the next round sees only its own launches.
        while (app.nextStartedActivity != null) Unit

        // Each round that expects a lock resets the check first; the last round turns the check
        // off instead.
        lock.resetPinCheck()
        backgroundAndBack()
        val pin = app.nextStartedActivity
        assertEquals(PinActivity::class.java.name, pin.component?.className)
        assertTrue(pin.getBooleanExtra(RuntimeEnvironment.getApplication().getString(R.string.launchDashboard), false))
        while (app.nextStartedActivity != null) Unit

        koin<IPreferencesStore>().getStoreByName("ProfilePrefs").edit().putBoolean("enableBiometrics", true).commitNow()
        lock.resetPinCheck()
        backgroundAndBack()
        assertEquals(BiometricActivity::class.java.name, app.nextStartedActivity.component?.className)
        while (app.nextStartedActivity != null) Unit

        lock.disablePinCheck()
        backgroundAndBack()
        // Null means no activity at all was started by the return.
        assertNull(app.nextStartedActivity)
    }
}
