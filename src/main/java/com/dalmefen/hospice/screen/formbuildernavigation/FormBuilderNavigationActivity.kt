/*
 * Hosts the form builder navigation graph. onCreate reads the component type from the launch
 * extras, stores it in the shared view model and sets the graph with those extras as start
 * arguments, starting at problem statements for plan of care. A back-press callback pops fragments
 * while any remain below the current one. At the root it finishes, first returning goals and
 * interventions as the result when plan of care has any.
 */
package com.dalmefen.hospice.screen.formbuildernavigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityFormBuilderNavigationLayoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class FormBuilderNavigationActivity : BaseActivity() {

    private lateinit var mBinding: ActivityFormBuilderNavigationLayoutBinding

    private val mViewModel by viewModel<FormBuildNavigationViewModel>()

    override fun initPresenter(): Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityFormBuilderNavigationLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        enableUpNavigation()
        intent.extras?.apply {
            // A missing key gives null, and the graph is then never set.
            setupNavigation(getString("navigate_to_component_type"))
        }

        // Tied to this activity's lifecycle, so the callback stops handling back presses once the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
    }

    private fun setupNavigation(navigateToComponent: String?) {
        // Firstly to setup navigation host
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        val navigationHostInflater = navController.navInflater
        val navigationHostGraph = navigationHostInflater.inflate(R.navigation.form_builder_navigation_graph)

        if (navigateToComponent != null) {
            // Secondly to apply navigate to component
            mViewModel.component = navigateToComponent

            // the plan of care component starts at the problem statements
            if (navigateToComponent == "planofCareDocumentButton") {
                // Changed before setGraph, because the controller reads the start destination when
                // the graph is set.
                navigationHostGraph.setStartDestination(R.id.problemStatementsFragment)
            }

            // The launch extras become the start destination's arguments.
            navController.setGraph(navigationHostGraph, intent.extras)
        }
    }

    private fun handleBackPressEvent() {
        val navController = findNavController(R.id.fragmentContainer)

        // Popping is checked first, so a result is only sent from the root fragment.
        when {
            // A previous entry (the graph's own entry is not counted) means a fragment below the
            // current one to pop back to.
            navController.previousBackStackEntry != null -> {
                navController.popBackStack()
            }

            mViewModel.component == "planofCareDocumentButton"
                    && (mViewModel.mGoalsToBeDocument.isNotEmpty() || mViewModel.mInterventionsToBeDocument.isNotEmpty()) -> {
                // return the documented goals and interventions to the caller
                val bundle = Bundle().apply {
                    // The component type is echoed so the caller can tell which component
                    // returned.
                    putString("navigate_to_component_type", mViewModel.component)
                    putString("goals_extra_key", mViewModel.getGoalsString())
                    putString("interventions_extra_key", mViewModel.getInterventionsString())
                }
                val intent = Intent().apply {
                    putExtras(bundle)
                }
                // Set before finish so the caller receives RESULT_OK with both strings.
                setResult(Activity.RESULT_OK, intent)
                finish()

            }
            else -> {  // when there are no goals or interventions to return
                // No result is set, so the caller receives RESULT_CANCELED with no data.
                finish()
            }
        }
    }

    /**
     * Created enabled, so every back press routes through handleBackPressEvent.
     */
    private val mOnBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            handleBackPressEvent()
        }
    }

}
