/*
 * Hosts the edit-physician navigation flow for one patient. onCreate copies the physician list,
 * patient id and patient name from the intent extras into an activity-scoped
 * EditPhysicianViewModel. It then inflates the navigation graph with EditPhysicianFragment as its
 * start and ties the toolbar to the nav controller. The options menu's add item opens the search
 * screen unless the view model already holds five or more additional physicians.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityEditPhysicianBinding
import com.dalmefen.hospice.domain.models.Physician

class EditPhysicianActivity : BaseActivity() {
    private lateinit var binding: ActivityEditPhysicianBinding
    /**
     * viewModels() scopes the model to this activity, so its contents survive configuration
     * changes and recreation.
     */
    private val viewmodel: EditPhysicianViewModel by viewModels()

    override fun initPresenter(): Presenter? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPhysicianBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val physician = intent.extras?.getParcelableArrayList<Physician>("physician")
        val patientId = intent.extras?.getString("PatientId")
        val patientName = intent.extras?.getString("PatientName")
        // The list is seeded only when empty, because after recreation the view model still holds
        // its list and another addAll would duplicate every physician.
        if (viewmodel.getPhysicianList().isEmpty()) {
            viewmodel.getPhysicianList().addAll(physician!!)
        }
        viewmodel.setPatientId(patientId)
        viewmodel.setPatientName(patientName)
        val navHost = (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
        val inflator = navHost.navController.navInflater
        val graph = inflator.inflate(R.navigation.edit_physician_nav_graph)
        graph.setStartDestination(R.id.EditPhysicianFragment)
        val navController = navHost.navController
        // An empty set of top-level destinations gives every screen, including the start screen,
        // an up arrow. The fallback returns false, so navigating up with nothing left to pop does
        // not leave the activity.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.toolBar.setupWithNavController(navController,appBarConfiguration)
        // This replaces the click listener installed by setupWithNavController, so the arrow acts
        // like Back and can finish the activity from the first screen.
        binding.toolBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.fragmentContainer)
        val appBarConfiguration = AppBarConfiguration.Builder(setOf())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        // navigateUp pops within the graph; when there is nothing to pop, the activity's default
        // up handling is used.
        return navController.navigateUp() ||
                super.onSupportNavigateUp()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.edit_physician_menu, menu)
        // Returning true is required for the inflated menu to be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The count is checked before navigating: with 5 additional physicians a toast
            // appears, and with 4 the search screen opens.
            R.id.add_physician -> if (viewmodel.getAdditionalPhysician().size >= 5) {
                Toast.makeText(applicationContext, getString(R.string.you_cannot_add_more_than_five), Toast.LENGTH_LONG).show()
            } else {

                val navBundle = Bundle()
                // The search destination receives "type" set to 3 in its arguments bundle.
                navBundle.putInt("type", 3)
                findNavController(R.id.fragmentContainer).navigate(R.id.action_EditPhysicianFragment_to_SearchPhysicianFragment, navBundle)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
