package com.dalmefen.hospice.testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.dalmefen.hospice.CoreApplication
import com.dalmefen.hospice.domain.interactors.FetchCurrentUserUseCase
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.domain.interactors.SaveAgencyToSharedPrefUseCase
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.screen.selectProvider.SelectProviderModel
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.auth.IAuthRequestBuilder
import com.dalmefen.hospice.util.pin.IPinKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Before
import com.dalmefen.hospice.util.signalr.ManagedSignalRConnection
import com.squareup.picasso.PicassoProvider
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import stubs.server.StubServers
import java.net.HttpURLConnection
import java.net.URL

/**
 * Base of the app tests: the app runs as the manifest starts it (CoreApplication and its Koin graph), and
 * talks to the stub servers under its own host names. Each test starts with an empty server store.
 */
abstract class AppTest {

    val servers: StubServers get() = shared

    @Before
    fun clearServers() = servers.store.clear()

    /**
     * Each test is a new start of the app, but the JVM keeps the process-wide caches of the last one (the
     * managed realm over the last test's files, the session over its preferences, the hub connection with its
     * token and listeners): they are let go here.
     */
    @Before
    fun newProcess() {
        for ((owner, field) in listOf(CoreApplication::class.java to "managedRealm", SessionUtil::class.java to "sessionInstance",
                ManagedSignalRConnection::class.java to "sInstance")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Android creates the manifest's content providers as the app starts; Robolectric's tests don't, so the
     * androidx-startup provider (WorkManager's initialiser) and Picasso's are created here, after the last test's WorkManager
     * is let go. The app runs in its own default process, as on a device, online on a validated network.
     */
    @Before
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        WorkManagerImpl.setDelegate(null)
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("com.dalmefen.hospice.androidx-startup")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.dalmefen.hospice.com.squareup.picasso")
    }

    @After
    fun stopApp() = stopKoin()

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Runs [block] off the main thread and lets the main looper run until it is done. */
    fun <T> awaitIo(block: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        waitUntil { job.isCompleted }
        return runBlocking { job.await() }
    }

    /** Lets the main looper (and the app's background work) run until [done] holds, for up to [seconds]. */
    fun waitUntil(seconds: Int = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Logs [userId] in through the app's own AppAuth code: its login request, the identity stand-in's
     * authorize answer for that user, then the app's code exchange (AuthHelper.onAuthorizationSuccess).
     */
    fun logIn(userId: String) {
        val request = koin<IAuthRequestBuilder>().generateLoginRequest()
        val authorize = URL(request.toUri().buildUpon().appendQueryParameter("login_hint", userId).build().toString())
        val redirect = (authorize.openConnection() as HttpURLConnection).run {
            instanceFollowRedirects = false
            getHeaderField("Location")
        }
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
        awaitIo { koin<IAuthHelper>().onAuthorizationSuccess(response.toIntent()) }
    }

    /**
     * A whole session as the start screens leave it: logged in, the current user fetched, the agency,
     * providers and locations chosen, and the PIN set.
     */
    fun signIn(userId: String, agency: Agency, providerIds: String, locationIds: String, pin: String = "1234") {
        logIn(userId)
        awaitIo {
            FetchCurrentUserUseCase().execute(Unit)
            SaveAgencyToSharedPrefUseCase().execute(SaveAgencyToSharedPrefUseCase.Params(agency))
        }
        SelectProviderModel().apply {
            setSelectedProviderIds(providerIds)
            setProviderSelected(true)
            setSelectedLocationIds(locationIds)
            setLocationSelected(true)
        }
        koin<IPinKeyStore>().savePin(pin)
    }

    companion object {
        private val shared: StubServers by lazy {
            StubServers.start(443, StubServers.sslContext(System.getProperty("stub.keystore"), "changeit"))
        }
    }
}
