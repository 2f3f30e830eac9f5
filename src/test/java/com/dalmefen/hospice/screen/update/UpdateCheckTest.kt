/*
 * Checks the update prompt on the login screen. playStore() registers Play Core's
 * FakeAppUpdateManager as the app's AppUpdateManager through Koin. The test then launches
 * IdentityLoginActivity twice: with no update set it must show no manual-update dialog, and with
 * an update set it must show one. Tapping that dialog's button must start a view intent for the
 * app's store page.
 */
package com.dalmefen.hospice.screen.update

import android.content.Intent
import android.widget.TextView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.testing.AppTest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The Play Store stand-in: Play Core's own FakeAppUpdateManager, which answers "no update" unless the
 * test sets one.
 */
fun AppTest.playStore(): FakeAppUpdateManager {
    val fake = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
    // override = true replaces the app's binding, and this must run before the activity is built
    // so that the activity's injection receives this instance.
    loadKoinModules(module(override = true) { single<AppUpdateManager> { fake } })
    return fake
}

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest : AppTest() {

    @Test
    fun `the login screen checks the Play Store, and only an available update asks to go there`() {
        val playStore = playStore()
        val quiet = Robolectric.buildActivity(IdentityLoginActivity::class.java).setup().get()
        // Running the main looper lets the update check finish before absence of the dialog is
        // asserted.
        ShadowLooper.idleMainLooper()
        assertNull(quiet.supportFragmentManager.findFragmentByTag("AppManualUpdateDialogFragment"))

        // Makes the manager report an available update with version code 2 for the immediate flow.
        playStore.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        // A new login screen is built because the update check happens when the screen starts.
        val login = Robolectric.buildActivity(IdentityLoginActivity::class.java).setup().get()
        waitUntil { login.supportFragmentManager.findFragmentByTag("AppManualUpdateDialogFragment") != null }
        val dialog = login.supportFragmentManager.findFragmentByTag("AppManualUpdateDialogFragment") as AppManualUpdateDialogFragment
        val view = dialog.requireView()
        assertEquals(login.getString(R.string.update_available_message), view.findViewById<TextView>(R.id.update_message_label)!!.text.toString())
        view.findViewById<TextView>(R.id.update_button)!!.performClick()
        val market = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        // The store page is addressed by the app's package id.
        assertEquals("market://details?id=com.dalmefen.hospice", market.data.toString())
    }
}
