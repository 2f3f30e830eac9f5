/*
 * Covers the identity-server login screen. installBrowser registers a browser package so AppAuth
 * has an app to open its authorization page. loginAs taps Login and, when a page is expected,
 * takes the serialized AuthorizationRequest from the started intent, calls the stub server's
 * authorize URL directly and turns the redirect into an AuthorizationResponse that is fed back as
 * the activity result. Either way it then waits for the next activity the login screen starts and
 * returns that activity's class name. The tests use it for a fresh login, for an expired token
 * that must be refreshed, and for an offline PIN session.
 */
package com.dalmefen.hospice.screen.identitylogin

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.dashboard.signedIn
import com.dalmefen.hospice.screen.selectProvider.SelectProviderActivity
import com.dalmefen.hospice.screen.selectagency.SelectAgencyActivity
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** A web browser on the device, as AppAuth looks for one (a full browser: http and https, with a signature). */
fun installBrowser(context: Context) {
    val pm = shadowOf(context.packageManager)
    val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
    pm.installPackage(PackageInfo().apply {
        packageName = browser.packageName
        applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature(byteArrayOf(1, 2, 3)))
    })
    pm.addActivityIfNotPresent(browser)
    // The filter accepts VIEW with the browsable and default categories for both http and https.
    // Without it the package would hold an activity that no browser intent resolves to.
    pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
    })
}

@RunWith(RobolectricTestRunner::class)
class IdentityLoginActivityTest : AppTest() {

    /**
     * Taps Login; when the app opens the identity server's page, answers it as [userId] would. Returns
     * the screen reached.
     */
    private fun loginAs(userId: String, expectPage: Boolean = true): String? {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        installBrowser(app)
        val login = Robolectric.buildActivity(IdentityLoginActivity::class.java).setup().get()
        val button = login.findViewById<TextView>(R.id.loginTextView)!!
        button.performClick()
        // The label switches to the wait text at once on the tap, before any network answer, so
        // this check is synchronous.
        assertEquals(login.getString(R.string.wait_to_login), button.text.toString())

        val shadow = shadowOf(login)
        if (expectPage) {
            // Peeking leaves the intent queued; the page is started asynchronously, so the test
            // must wait for it before taking it.
            waitUntil { shadow.peekNextStartedActivityForResult() != null }
            val started = shadow.nextStartedActivityForResult
            // Robolectric also records a start-for-result in the plain started queue. This call
            // discards that entry so the final wait does not return the authorization activity
            // instead of the screen reached.
            shadow.nextStartedActivity
            // The request is rebuilt from the JSON in the authRequest extra, so the URI, state and
            // redirect are the ones AppAuth generated.
            val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
            // The user id is added as login_hint to the request's own authorize URI, telling the
            // stub server which user signs in.
            val authorize = URL(request.toUri().buildUpon().appendQueryParameter("login_hint", userId).build().toString())
            // Redirects are not followed, so the Location header, which is the redirect URI with
            // the authorization result, can be read and parsed.
            val redirect = (authorize.openConnection() as HttpURLConnection).run { instanceFollowRedirects = false; getHeaderField("Location") }
            shadow.receiveResult(started.intent, Activity.RESULT_OK, AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build().toIntent())
        }

        var next: String? = null
        // The class name is captured inside the wait because nextStartedActivity removes the
        // intent from the queue; reading it again afterwards would give the next intent or null.
        waitUntil { shadow.nextStartedActivity?.component?.className?.also { next = it } != null }
        return next
    }

    @Test
    fun `login through the identity server goes on to agency selection, a logged-in user whose expired token is refreshed with one agency goes to provider selection`() {
        // Two accounts are stored, and with two the first login is expected to stop at agency
        // selection; once one is deleted below, the second login goes on to provider selection.
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        servers.store.put("accounts", """{"id":"a1","name":"North Hospice","createdOn":"2024-01-01"}""")
        servers.store.put("accounts", """{"id":"a2","name":"South Hospice","createdOn":"2024-02-01"}""")
        assertEquals(SelectAgencyActivity::class.java.name, loginAs("u1"))

        servers.store.delete("accounts", "a2")
        // A five-second token lifetime makes the session's access token expire soon after logIn.
        // The lifetime goes back to an hour so that the refreshed token stays valid.
        servers.identity.accessTokenSeconds = 5
        logIn("u1")
        servers.identity.accessTokenSeconds = 3600
        val expired = koin<IAuthHelper>().getAuthState().accessToken
        // The test waits until the stub rejects the old bearer token, so the second login meets a
        // token that has truly expired and must refresh it.
        waitUntil { servers.identity.validClaims("Bearer $expired") == null }
        // With expectPage false no authorization page is answered, so the refresh has to happen
        // without a browser round trip.
        assertEquals(SelectProviderActivity::class.java.name, loginAs("u1", expectPage = false))
        val fresh = koin<IAuthHelper>().getAuthState().accessToken
        assertNotEquals(expired, fresh)
        assertNotNull(servers.identity.validClaims("Bearer $fresh"))
        // The one remaining account is expected to be saved as AgencyId in the secure agency
        // store.
        val agency = koin<ISecurePreferencesStore>().getStoreByName("agency")
        assertEquals("a1", agency.getString("AgencyId", null))
    }

    @Test
    fun `logged in with a PIN and offline, Login goes on to the dashboard`() {
        signedIn()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // A null active network makes the device look offline, so Login has to continue with the
        // existing PIN session.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertEquals(DashboardActivity::class.java.name, loginAs("u1", expectPage = false))
    }
}
