package com.dalmefen.hospice.screen.patientlist

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.testing.AppTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric

/** Chart permissions (resource, action): medications, visits, patient chart view/edit, physicians, pharmacies, DME, supplies, documents, allergies, consents. */
val CHART_PERMISSIONS = listOf(56 to 1, 53 to 1, 51 to 1, 51 to 3, 4 to 1, 6 to 1, 7 to 1, 9 to 1, 10 to 1, 57 to 1, 19 to 1)

/** A nurse signed in (session of the start screens) with [permissions] fetched by the app from the server. */
fun AppTest.nurseSignedIn(permissions: List<Pair<Int, Int>> = CHART_PERMISSIONS, userId: String = "u1") {
    org.robolectric.shadows.ShadowLog.stream = System.out
    servers.store.put("users", """{"id":"$userId","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee","agencyId":"a1",
        "userId":"$userId","userLocations":[{"id":"l1","name":"North Branch","providerId":"p1","providerName":"North"},{"id":"l2","name":"South Branch","providerId":"p1","providerName":"North"}]}""")
    servers.store.putDoc("permissionDependencies", "", "{}")
    servers.store.put("permissionGroups", """{"groupName":"Clinical","parentPermissions":[4,6,7,9,10,19,50,51,53,54,56,57],"availableActions":[1,2,3,4]}""")
    permissions.forEach { (resource, action) ->
        servers.store.put("permissions", """{"userId":"$userId","resource":"$resource","action":$action,"value":true}""")
    }
    signIn(userId, Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
    // the dashboard fetches the permissions when it opens (openPatients waits for them)
    koin<IHospicePermissionHandler>().clearPermissions()
    grantedPermissions = permissions
}

private var grantedPermissions: List<Pair<Int, Int>> = emptyList()

/** The dashboard with its Patients tab chosen (bottom navigation), once the list screen shows. */
fun AppTest.openPatients(): DashboardActivity {
    val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    val handler = koin<IHospicePermissionHandler>()
    waitUntil { grantedPermissions.all { (r, a) -> handler.hasPermission(PermissionEnum.ParentPermission.fromValue(r), PermissionEnum.PermissionAction.fromValue(a)) } }
    activity.find<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.patients
    waitUntil { activity.tab() is PatientListFragment && activity.tab()!!.view != null }
    return activity
}

/** The screen of the dashboard's tab area. */
fun DashboardActivity.tab(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** The screen shown inside the patient chart (phone layout). */
fun DashboardActivity.chartScreen(): Fragment? = runCatching {
    val host = tab() ?: return null
    val chart = host.childFragmentManager.findFragmentById(R.id.patientChartFragmentContainer) as NavHostFragment
    chart.childFragmentManager.primaryNavigationFragment
}.getOrNull()

inline fun <reified T : Fragment> AppTest.awaitChartScreen(activity: DashboardActivity): T {
    waitUntil { activity.chartScreen() is T && activity.chartScreen()!!.view != null }
    return activity.chartScreen() as T
}

/** Lays the list out (as a screen of the given height would) and returns its rows. */
fun RecyclerView.rows(height: Int = 4000): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, height)
    return (0 until childCount).map { getChildAt(it) }
}

/** The texts of the shown TextViews under [view]. */
fun texts(view: View?): List<String> = when {
    view == null || view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is RecyclerView -> view.rows(2000).flatMap { texts(it) }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!


/** Lets go of a pull on [swipe], as the widget does at the end of the gesture: spinner on, then its refresh listener. */
fun androidx.swiperefreshlayout.widget.SwipeRefreshLayout.pull() {
    isRefreshing = true
    val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(this) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Turns the app's work-offline mode on, as the menu's switch does. */
fun AppTest.workOffline() = awaitIo {
    com.dalmefen.hospice.domain.interactors.SaveWorkOfflineStateUseCase().execute(com.dalmefen.hospice.domain.interactors.SaveWorkOfflineStateUseCase.Params(true))
}

/** The device loses its network connection. */
fun noNetwork() {
    val connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
    org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null)
}
