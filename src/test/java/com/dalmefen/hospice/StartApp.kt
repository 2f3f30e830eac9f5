/*
 * Resolves the package's launcher activity through the package manager, starts it under
 * Robolectric, then follows the first activity it starts. It prints the visible, non-blank texts
 * of that second screen, so only one hop after launch is followed.
 */
package com.dalmefen.hospice

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.dalmefen.hospice.testing.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): with the stub servers running, launches the launcher intent with the app's own
 * CoreApplication and prints the screen it reaches, its activity and visible texts.
 * Run: mvn -q -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws NoSuchElementException when the package declares no launcher activity;
        // with several, the package manager's first match is used.
        val launch = launcher.setClassName(context, context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo.name)
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        println("Launched ${activity.javaClass.name}")
        var next: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue as it returns it, so it
        // is saved into next inside the condition rather than read again afterwards.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        activity = Robolectric.buildActivity(Class.forName(next!!.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        waitUntil { true }
        println("Screen reached: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        // An invisible view hides its whole subtree, so children of a GONE or INVISIBLE group are
        // never visited; texts come out in depth-first child order.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
