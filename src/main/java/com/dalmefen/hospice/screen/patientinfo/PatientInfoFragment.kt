/*
 * Shows the patient-info menu and routes each menu choice to its detail screen. onCreateView
 * builds the binding, and initPresenter creates PatientInfoPresenter with a fresh PatientInfoModel
 * and this fragment as its view. onViewCreated then hands the fragment's arguments to the
 * presenter and calls onCreated, and the presenter calls back through the PatientInfoView methods
 * below. initPatientInfoMenu binds the PatientInfoEnum list to the RecyclerView and sends each tap
 * to the presenter's onMenuItemSelected. Each navigateTo method picks a nav host by device,
 * navigating by destination id on a tablet and mostly through generated directions on a phone.
 */
package com.dalmefen.hospice.screen.patientinfo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.findNavController

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentPatientInfoBinding
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.enums.PatientInfoEnum
import com.dalmefen.hospice.screen.patientinfo.adapter.PatientInfoAdapter
import com.dalmefen.hospice.screen.patientinfo.demographic.PatientDemographicActivity
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.navigation.safeNavigate

class PatientInfoFragment : BaseFragment(), PatientInfoView {

    /**
     * Assigned in onCreateView; inflateHospiceLoaderLayout and initPatientInfoMenu read it, so
     * neither may run before the view exists.
     */
    private lateinit var mBinding: FragmentPatientInfoBinding
    /**
     * Assigned only in initPresenter; onViewCreated and initPatientInfoMenu dereference it, so
     * initPresenter must have run first or the lateinit access throws.
     */
    private lateinit var mPresenter: PatientInfoPresenter

    companion object {
        /**
         * The bundle is attached before the fragment is added, and onViewCreated later forwards it
         * to the presenter.
         */
        fun getNewInstance(bundle: Bundle): PatientInfoFragment {
            val fragment = PatientInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        mBinding = FragmentPatientInfoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun inflateHospiceLoaderLayout(): View? {
        // Hands the loader view from the included hLoader layout to BaseFragment; it reads
        // mBinding, so it is only valid after onCreateView.
        return mBinding.hLoader.hospiceLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments go to the presenter before onCreated so they are in place when it starts. With
        // no arguments, the presenter is given none and onCreated still runs.
        arguments?.let {
            mPresenter.setArguments(it)
        }
        mPresenter.onCreated()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, not once, so coming back to this screen from another sets the title
        // again.
        setTitle(getString(R.string.patient_info))
    }

    override fun initPresenter(): Presenter {
        mPresenter = PatientInfoPresenter(
            this,
            PatientInfoModel()
        )
        return mPresenter
    }

    override fun initPatientInfoMenu() {
        // The menu's rows and their order come straight from PatientInfoEnum.getEnumList(). A tap
        // calls back into the presenter through a bound method reference.
        val itemList = PatientInfoEnum.getEnumList()
        val adapter = PatientInfoAdapter(
            itemList,
            mPresenter::onMenuItemSelected
        )
        val mLayoutManager = LinearLayoutManager(requireActivity())
        mBinding.patientInfoRecyclerView.layoutManager = mLayoutManager
        mBinding.patientInfoRecyclerView.adapter = adapter
    }

    override fun navigateToDemographics(patient: PatientDemographic) {
        val intent = Intent(requireActivity(), PatientDemographicActivity::class.java)
        // Demographics open as a separate activity rather than in a nav container, with the whole
        // PatientDemographic under the "patientDemographic" extra.
        intent.putExtra("patientDemographic", patient)
        startActivity(intent)
    }

    override fun navigateToPayers(bundle: Bundle) {
        // On a tablet the detail opens in the right-hand container, addressed by destination id,
        // with the current destination id and the full bundle passed to safeNavigate. On a phone
        // it goes through the main container instead.
        if (Ui.isTablet(requireContext())) {
            val controller = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            controller.safeNavigate(
                controller.currentDestination?.id,
                R.id.patientPayersListFragment,
                bundle
            )
        } else {
            requireActivity().findNavController(R.id.patientChartFragmentContainer)
                .safeNavigate(
                    PatientInfoFragmentDirections.actionPatientInfoFragmentToPatientPayersListFragment(
                        bundle.getParcelable<PatientDemographic>("patientDemographic")!!
                    )
                )
        }
    }

    override fun navigateToCareTeam(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val controller = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            controller.safeNavigate(
                controller.currentDestination?.id,
                R.id.patientCareTeamFragment,
                bundle
            )
        } else {
            // Unlike the other phone branches, this one navigates by the action id with the raw
            // bundle rather than through generated directions, so every bundle entry reaches the
            // care team screen.
            val controller = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            controller.safeNavigate(
                controller.currentDestination?.id,
                R.id.action_patientInfoFragment_to_patientCareTeamFragment,
                bundle
            )
        }
    }

    override fun navigateToAllergies(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val controller = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            controller.safeNavigate(
                controller.currentDestination?.id,
                R.id.allergiesFragment,
                bundle
            )
        } else {
            requireActivity().findNavController(R.id.patientChartFragmentContainer)
                .safeNavigate(
                    PatientInfoFragmentDirections.actionPatientInfoFragmentToAllergiesFragment(
                        bundle.getParcelable<PatientDemographic>("patientDemographic")!!,
                        bundle.getBoolean("isMedispan", false),
                        bundle.getString("medispanReconciliationDeadline", null)
                    )
                )
        }
    }

    override fun navigateToAdvanceDirectives(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val controller = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            controller.safeNavigate(
                controller.currentDestination?.id,
                R.id.patientAdvanceDirectivesFragment,
                bundle
            )
        } else {
            // On this and the later phone paths only the demographic is read from the bundle, so
            // any other entries are dropped, while the tablet path forwards the whole bundle.
            requireActivity().findNavController(R.id.patientChartFragmentContainer)
                .safeNavigate(
                    PatientInfoFragmentDirections.actionPatientInfoFragmentToPatientAdvanceDirectivesFragment(
                        bundle.getParcelable<PatientDemographic>("patientDemographic")!!
                    )
                )
        }
    }

    override fun navigateToCurrentBenefitPeriod(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val controller = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            controller.safeNavigate(
                controller.currentDestination?.id,
                R.id.patientBenefitPeriodsListFragment,
                bundle
            )
        } else {
            requireActivity().findNavController(R.id.patientChartFragmentContainer)
                .safeNavigate(
                    PatientInfoFragmentDirections.actionPatientInfoFragmentToPatientBenefitPeriodsListFragment(
                        bundle.getParcelable<PatientDemographic>("patientDemographic")!!
                    )
                )
        }
    }

    override fun navigateToDiagnoses(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val controller = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            controller.safeNavigate(
                controller.currentDestination?.id,
                R.id.patientDiagnosesFragment,
                bundle
            )
        } else {
            requireActivity().findNavController(R.id.patientChartFragmentContainer)
                .safeNavigate(
                    PatientInfoFragmentDirections.actionPatientInfoFragmentToPatientDiagnosesFragment(
                        bundle.getParcelable<PatientDemographic>("patientDemographic")!!
                    )
                )
        }
    }

    override fun navigateToReferralInformation(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val controller = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            controller.safeNavigate(
                controller.currentDestination?.id,
                R.id.patientReferralInfoFragment,
                bundle
            )
        } else {
            requireActivity().findNavController(R.id.patientChartFragmentContainer)
                .safeNavigate(
                    PatientInfoFragmentDirections.actionPatientInfoFragmentToPatientReferralInfoFragment(
                        bundle.getParcelable<PatientDemographic>("patientDemographic")!!
                    )
                )
        }
    }

    override fun navigateToEmergencyPreparedness(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val controller = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            controller.safeNavigate(
                controller.currentDestination?.id,
                R.id.emergencyPreparednessFragment,
                bundle
            )
        } else {
            // As on the other phone paths, a missing "patientDemographic" entry makes the !! throw
            // before any navigation happens.
            requireActivity().findNavController(R.id.patientChartFragmentContainer)
                .safeNavigate(
                    PatientInfoFragmentDirections.actionPatientInfoFragmentToEmergencyPreparednessFragment(
                        bundle.getParcelable<PatientDemographic>("patientDemographic")!!
                    )
                )
        }
    }
}
