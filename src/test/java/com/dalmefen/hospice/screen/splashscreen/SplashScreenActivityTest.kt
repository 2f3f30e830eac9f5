package com.dalmefen.hospice.screen.splashscreen

import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `with no session the splash goes to the login screen`() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(IdentityLoginActivity::class.java.name, next.component?.className)
    }
}
