/*
 * Checks that PermissionChecker reports a runtime permission as held only after the test
 * application has been granted it. Each test runs under Robolectric with a plain Application and a
 * Koin graph that is started before the test and stopped after it.
 */
package com.dalmefen.hospice.util.permission

import android.Manifest
import android.app.Application
import android.content.Context
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionCheckerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The only binding is the test Application as Context, so any Context asked of Koin during
        // the test is that application. The graph is stopped in tearDown so that the next test's
        // startKoin does not find one still running.
        startKoin { modules(module { single<Context> { app } }) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a permission counts only once it is granted`() {
        val checker = PermissionChecker()
        assertFalse(checker.hasPermission(Manifest.permission.CAMERA))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(checker.hasPermission(Manifest.permission.CAMERA))
    }
}
