/*
 * Hosts the visit-detail navigation graph and picks its first screen from the extras of the
 * launching intent. onCreate inflates the binding, turns on the up button, then reads "Visit",
 * "patient" and "is_missed_visit". Only when a Visit is present does it inflate
 * visit_detail_graph, set its start destination and hand Visit and patient to that screen as graph
 * arguments.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityTaskDetailEditBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit

class TaskDetailEditActivity : BaseActivity() {
    private lateinit var mBinding: ActivityTaskDetailEditBinding
    override fun initPresenter(): Presenter? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTaskDetailEditBinding.inflate(layoutInflater)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setContentView(mBinding.root)
        val visit: Visit? = intent?.extras?.getParcelable("Visit")
        val patient: Patient? = intent?.extras?.getParcelable("patient")
        // getBoolean gives false when the key is absent, so this is null only when the intent has
        // no extras at all.
        val isMissedVisit: Boolean? = intent?.extras?.getBoolean("is_missed_visit")

        // Without a Visit no graph is set and the container stays empty.
        if (visit != null) {
            val host: NavHostFragment = supportFragmentManager
                .findFragmentById(R.id.taskDetailFragmentContainer) as NavHostFragment
            val navController = host.navController
            val navGraph: NavGraph = navController.navInflater.inflate(R.navigation.visit_detail_graph)
            // Only an explicit true opens the missed-visit screen; false or null falls through to
            // visit_detail.
            when (isMissedVisit) {
                true -> navGraph.setStartDestination(R.id.missedVisitFragment)
                else -> navGraph.setStartDestination(R.id.visit_detail)
            }
            // The start destination must be chosen before setGraph, because the graph navigates to
            // it at once with these arguments under the keys TaskDetailFragmentArgs reads.
            navController.setGraph(navGraph, bundleOf("Visit" to visit, "patient" to patient))
        }

    }
}
