/*
 * Shows a patient's chart in one or two nested navigation containers, fed by the Patient from the
 * navigation arguments. On phones, onCreateView points the single chart container straight at
 * those arguments. On tablets it asks the presenter for the patient by id, and getPatientInfo then
 * fills both the chart container and a right-hand details container. An activity-scoped
 * ToolBarViewModel links the edit icon to other screens: clicks go out to it, and its isVisible
 * data shows or hides the icon.
 */
package com.dalmefen.hospice.screen.patientcharthost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentPatientChartBinding
import com.dalmefen.hospice.databinding.PatientChartCustomActionBarBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.patientdetail.PatientDetailModel
import com.dalmefen.hospice.screen.patientphysicianlist.ToolBarViewModel
import com.dalmefen.hospice.util.Ui

class PatientChartHostFragment :
    BaseFragment(),
    PatientChartHostView {

    /**
     * Scoped to the activity, so every fragment of that activity shares this instance.
     */
    private val viewModel: ToolBarViewModel by activityViewModels()
    private lateinit var mPresenter: PatientChartHostPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView; reading mBinding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentPatientChartBinding? = null
    private val mBinding: FragmentPatientChartBinding get() = _binding!!
    var toolbar: Toolbar? = null
    var editImg: ImageView? = null

    /**
     * Read lazily from the fragment's arguments, which must hold a non-null Patient under
     * "patient", or the first access throws.
     */
    private val args: PatientChartHostFragmentArgs by navArgs()

    /**
     * Callback of PatientChartHostView that sets the chart graph from args.patient. On tablets it
     * also seeds the details graph.
     */
    override fun getPatientInfo(patient:Patient) {
    val patientChartFragment = childFragmentManager
        .findFragmentById(R.id.patientChartFragmentContainer) as NavHostFragment
        patientChartFragment.navController.setGraph(
        R.navigation.patient_chart_graph,
        bundleOf("patient" to args.patient)
        )
     if (isTablet()){
         // Only these three Medispan fields come from the fetched patient; every other field keeps
         // the value passed in the navigation arguments.
         args.patient.isMedispan = patient.isMedispan
         args.patient.medispanReconciliationDeadline = patient.medispanReconciliationDeadline
         args.patient.numberOfMedicationToReconcile = patient.numberOfMedicationToReconcile

         var patientChartRightFragment =  childFragmentManager
             .findFragmentById(R.id.patientChartRightFragmentContainer) as NavHostFragment
         patientChartRightFragment.navController.setGraph(
             R.navigation.patient_details_tablet_graph, bundleOf("patient" to args.patient)
         )
     }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentPatientChartBinding.inflate(inflater, container, false)

        // The safe call allows a layout without the edit icon; a click tells the shared view model
        // that editing was requested.
        mBinding.imgEdit?.setOnClickListener { viewModel.clickOnEdit(true) }


      // On tablets neither pane gets a graph until getPatientInfo runs. mPresenter must already be
      // set, or the lateinit access throws.
      if(isTablet()){
          mPresenter.getPatientById(args.patient.id)
      }else{
          val patientChartFragment = childFragmentManager
              .findFragmentById(R.id.patientChartFragmentContainer) as NavHostFragment
          patientChartFragment.navController.setGraph(
              R.navigation.patient_chart_graph,
              bundleOf("patient" to args.patient)
          )
      }
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and the binding
        // is cleared.
        viewModel.isVisible.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.imgEdit?.visibility = View.VISIBLE
            } else {
                mBinding.imgEdit?.visibility = View.GONE
            }
        }
        return mBinding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onCreated()
        val workOfflineModeEnabled = mPresenter.isWorkOfflineModeEnabled()
        // Example: with offline mode off and hasInternet false, the banner still shows. Only
        // online mode with a connection hides it.
        showOrHideOfflineBanner(workOfflineModeEnabled || !mPresenter.hasInternet)
        activity?.let {
            // The cast throws ClassCastException if any other activity hosts this fragment.
            with(it as DashboardActivity) {
                setSupportActionBar(mBinding.toolbar)
                if(Ui.isTablet(it)){
                    supportActionBar?.apply {
                        // Tablets replace the standard title with a custom view whose back arrow
                        // calls the activity's onBackPressed.
                        setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
                        setDisplayShowCustomEnabled(true)
                        val customActionBar = PatientChartCustomActionBarBinding.inflate(this@PatientChartHostFragment.layoutInflater)
                        setCustomView(customActionBar.root)
                        customActionBar.backArrow.setOnClickListener { _ -> it.onBackPressed() }
                    }
                }else{
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                }
            }
        }

    }

    /**
     * Must run before onCreateView, because both that method and onViewCreated use mPresenter.
     */
    override fun initPresenter(): Presenter {
        mPresenter = PatientChartHostPresenter(this, PatientDetailModel())
        return mPresenter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to every direct child fragment, such as the nav host containers.
        childFragmentManager.fragments.forEach {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        /**
         * The bundle must carry the Patient under "patient", because args reads it back through
         * PatientChartHostFragmentArgs.fromBundle.
         */
        fun getNewInstance(bundle: Bundle?): PatientChartHostFragment {
            val fragment = PatientChartHostFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
}
