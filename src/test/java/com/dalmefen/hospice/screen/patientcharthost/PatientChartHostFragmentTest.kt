/*
 * Runs the patient chart on a landscape tablet configuration, where the chart host has a right
 * pane next to the patient detail screen. `rightPane` reads the primary fragment of the
 * NavHostFragment in that pane from the dashboard's current tab. The first test checks that the
 * pane shows PatientInfoFragment on opening and that a grid tap swaps the pane's content while the
 * detail screen stays resumed. The second loads the list, clears servers.store, switches to
 * work-offline mode and checks that the chart still opens from the patient kept on the device.
 */
package com.dalmefen.hospice.screen.patientcharthost

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.levelofcare.PatientLevelOfCareListFragment
import com.dalmefen.hospice.screen.patientdetail.PatientDetailFragment
import com.dalmefen.hospice.screen.patientdetail.openChartOf
import com.dalmefen.hospice.screen.patientdetail.storePatient
import com.dalmefen.hospice.screen.patientdetail.tapGrid
import com.dalmefen.hospice.screen.patientinfo.PatientInfoFragment
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.screen.patientlist.tab
import com.dalmefen.hospice.testing.AppTest
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.find
import com.dalmefen.hospice.screen.patientlist.openPatients
import com.dalmefen.hospice.screen.patientlist.rows
import com.dalmefen.hospice.screen.patientlist.workOffline
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sw800dp landscape qualifiers select the tablet layout, which holds the right-pane container.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
class PatientChartHostFragmentTest : AppTest() {

    /**
     * `runCatching` turns a missing tab (the `!!`) or a container that is absent or not a
     * NavHostFragment (the cast) into null, so `waitUntil` can keep polling.
     */
    private fun DashboardActivity.rightPane(): Fragment? = runCatching {
        (tab()!!.childFragmentManager.findFragmentById(R.id.patientChartRightFragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
    }.getOrNull()

    @Test
    fun `on a tablet the chart opens beside the patient's screens, and grid items open in the right pane`() {
        storePatient()
        nurseSignedIn()
        val (activity, chart) = openChartOf()
        // The right pane starts on the patient info screen before any grid item is tapped.
        waitUntil { activity.rightPane() is PatientInfoFragment }
        chart.tapGrid("Level of Care History")
        waitUntil { activity.rightPane() is PatientLevelOfCareListFragment }
        // The grid tap must change only the right pane: the tab stays the chart host and the
        // detail screen stays resumed on the left.
        assert(activity.tab() is PatientChartHostFragment && chart.isResumed && chart is PatientDetailFragment)
    }

    @Test
    fun `on a tablet in work-offline mode the chart opens from the patient kept on the device`() {
        storePatient()
        nurseSignedIn()
        val activity = openPatients()
        val list = activity.find<RecyclerView>(R.id.patientListRecyclerView)
        waitUntil { list.rows().isNotEmpty() }
        // With the store emptied, the chart can only open from what the device kept after the list
        // loaded.
        servers.store.clear()
        workOffline()
        list.rows()[0].performClick()
        waitUntil { activity.rightPane() is PatientInfoFragment }
        // The detail screen must still appear in the chart even with no server data.
        awaitChartScreen<PatientDetailFragment>(activity)
    }
}
