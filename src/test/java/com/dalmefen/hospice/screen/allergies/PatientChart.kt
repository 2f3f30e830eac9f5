package com.dalmefen.hospice.screen.allergies

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.interactors.FetchPermissionsUseCase
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.patientdetail.PatientDetailFragment
import com.dalmefen.hospice.screen.patientlist.PatientListModel
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.testing.AppTest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The patient-chart tests of the patient data screens: a nurse signed in with the app's permissions
 * fetched from the server, and the dashboard showing one patient's chart (as the patient list opens it).
 */
abstract class PatientChartTest : AppTest() {

    lateinit var activity: DashboardActivity

    /** Signs the nurse in with the given (resource, action) permissions, fetched by the app. */
    fun nurseSignedIn(permissions: List<Pair<Int, Int>>, userId: String = "u1") {
        servers.store.put("users", """{"id":"$userId","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee","agencyId":"a1"}""")
        servers.store.putDoc("permissionDependencies", "", "{}")
        servers.store.put("permissionGroups", """{"groupName":"Clinical","parentPermissions":[4,6,7,9,10,19,50,51,53,54,56,57],"availableActions":[1,2,3,4]}""")
        permissions.forEach { (resource, action) ->
            servers.store.put("permissions", """{"userId":"$userId","resource":"$resource","action":$action,"value":true}""")
        }
        signIn(userId, Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
        awaitIo { FetchPermissionsUseCase().execute(FetchPermissionsUseCase.Param(userId)) }
    }

    /** Keeps patient pt1 (Rose Hill) in the store, with [extra] fields (",name":value...), and the enums its chart header reads. */
    fun putPatient(extra: String = "") {
        servers.store.put("patients", """{"id":"pt1","firstName":"Rose","lastName":"Hill","medicalRecordNumber":"MRN-pt1","dateOfBirth":"1940-02-02T00:00:00"$extra}""")
        servers.store.putDoc("enums", "codeStatus", """[{"name":"Full code","value":1},{"name":"DNR","value":2}]""")
        servers.store.putDoc("enums", "gender", """[{"name":"Female","value":2},{"name":"Male","value":1}]""")
        servers.store.putDoc("enums", "levelOfCare", """[{"name":"Routine","value":1}]""")
    }

    /**
     * Opens the chart of the patient kept in the store under [patientId] (the dashboard's patient-list action)
     * and waits for the chart header to show it.
     */
    fun openChart(patientId: String, firstName: String = "Rose", lastName: String = "Hill") {
        PatientListModel().setPatientChartPermissions()
        // The chart opens before the dashboard's home tab is drawn (the home screen is another part's).
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).create()
        activity = controller.get()
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
            .navigate(R.id.PatientChartHostFragment, bundleOf("patient" to Patient(id = patientId, firstName = firstName, lastName = lastName)))
        controller.start().postCreate(null).resume().visible()
        waitUntil { shown() is PatientDetailFragment && texts(shown()!!.view).any { it.contains("MRN-$patientId") } }
    }

    /** Taps the chart grid's tile of that label (shown by the chart-item permissions). */
    fun openFromGrid(label: String) {
        val detail = awaitScreen<PatientDetailFragment>()
        val grid = detail.requireView().find<RecyclerView>(R.id.itemsGridView)
        waitUntil {
            grid.measure(0, 0); grid.layout(0, 0, 1000, 3000)
            tile(grid, label) != null
        }
        tile(grid, label)!!.performClick()
    }

    private fun tile(grid: RecyclerView, label: String): View? =
        (0 until grid.childCount).mapNotNull { grid.getChildAt(it)?.find<View>(R.id.chartItemLayout) }.firstOrNull { it.contentDescription == label }

    /** The rows a list shows: each item bound by the list's own adapter, as it draws them. */
    @Suppress("UNCHECKED_CAST")
    fun rows(list: RecyclerView): List<View> {
        if (list.visibility != View.VISIBLE) return emptyList()
        val adapter = list.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return emptyList()
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    /** The chart's nav controller (phone layout). */
    fun chart() = activity.findNavController(R.id.patientChartFragmentContainer)

    /** The screen the chart shows now. */
    fun shown(): Fragment? = runCatching {
        val dashboard = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val host = dashboard.childFragmentManager.primaryNavigationFragment ?: return null
        val chart = host.childFragmentManager.findFragmentById(R.id.patientChartFragmentContainer) as NavHostFragment
        chart.childFragmentManager.primaryNavigationFragment
    }.getOrNull()

    inline fun <reified T : Fragment> awaitScreen(): T {
        waitUntil { shown() is T && shown()!!.view != null }
        return shown() as T
    }

    /** The texts of the shown TextViews under [view]. */
    fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The view of that id under this one (it must be there). */
fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
