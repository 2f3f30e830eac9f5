/*
 * Shows the plan-of-care menu as a four-row list and sends each tap to the presenter, which calls
 * back into the navigation methods here. The fragment arguments reach the presenter before
 * onCreated, so the presenter already has them when it starts. Profile navigation uses the
 * right-hand chart container on tablets and the main chart container otherwise. The form entries
 * start the form builder activity instead.
 */
package com.dalmefen.hospice.screen.planofcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentPlanOfCareBinding
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.navigation.safeNavigate

class PlanOfCareFragment : BaseFragment(), PlanOfCareView {

	/**
	 * Set only in initPresenter, and onViewCreated and every row click read it, so initPresenter
	 * must run before the view is created or the access throws.
	 */
	private lateinit var mPresenter: PlanOfCarePresenter
	/**
	 * Assigned in onCreateView, so onViewCreated and inflateHospiceLoaderLayout must not run
	 * before it.
	 */
	private lateinit var mBinding: FragmentPlanOfCareBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		mBinding = FragmentPlanOfCareBinding.inflate(inflater, container, false)
		return mBinding.root
	}

	override fun initPresenter(): Presenter {
		mPresenter = PlanOfCarePresenter(mView = this, mModel = PlanOfCareModel())
		return mPresenter
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// This must come before onCreated so the presenter holds the arguments when it starts;
		// with no arguments, setBundle is never called.
		arguments?.let {
			mPresenter.setBundle(bundle = it)
		}

		mPresenter.onCreated()

		mBinding.rvPocs.layoutManager = LinearLayoutManager(requireContext())

		val listItems = listOf(
			PlanOfCareItem.PlanOfCareProfile(label = getString(R.string.plan_of_care_profile)),
			PlanOfCareItem.ComprehensivePlanOfCare(label = getString(R.string.comprehensive_poc)),
			PlanOfCareItem.HospiceAidePlanOfCare(label = getString(R.string.hospice_aide_poc)),
			PlanOfCareItem.HomemakerPlanOfCare(label = getString(R.string.homemaker_poc))
		)

		// Rows are matched by subclass, not position, so reordering listItems does not change
		// which presenter callback a row triggers.
		mBinding.rvPocs.adapter = PlanOfCareAdapter(listItems) {
			when (it) {
				is PlanOfCareItem.PlanOfCareProfile ->
					mPresenter.onPlanOfCareProfileSelected()
				is PlanOfCareItem.ComprehensivePlanOfCare ->
					mPresenter.onComprehensivePOCSelected()
				is PlanOfCareItem.HomemakerPlanOfCare ->
					mPresenter.onHomemakerPOCSelected()
				is PlanOfCareItem.HospiceAidePlanOfCare ->
					mPresenter.onHospiceAidePOCSelected()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		setTitle(getString(R.string.plan_of_care))
	}

	override fun inflateHospiceLoaderLayout(): View {
		return mBinding.hLoader.hospiceLoading
	}

	override fun navigateToPlanOfCareProfile(bundle: Bundle) {
		// Tablets navigate by destination id in the right-hand pane and pass the whole bundle;
		// phones use the typed action, which carries only PatientId and taskPatientName.
		if (Ui.isTablet(context = requireContext())) {
			val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
			navController.safeNavigate(
				currentDestinationId = navController.currentDestination?.id,
				id = R.id.problemStatementsFragment,
				args = bundle
			)
		} else {
			val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
			// Both strings must be in the bundle, or the !! throws a NullPointerException.
			navController.safeNavigate(
				PlanOfCareFragmentDirections.actionPlanOfCareFragmentToProblemStatementsFragment(
					PatientId = bundle.getString("PatientId")!!,
					taskPatientName = bundle.getString("taskPatientName")!!,
				)
			)
		}
	}

	override fun navigateToForm(bundle: Bundle) {
		activity?.let {
			startActivity(NotesV3FormBuilderActivity.newIntent(context = it, bundle = bundle))
		}
	}

	override fun navigateToComprehensivePOC(visit: Visit) {
		activity?.let {
			startActivity(NotesV3FormBuilderActivity.planOfCareIntent(context = it, visit = visit))
		}
	}

	companion object {

		/**
		 * The bundle becomes the fragment arguments, which onViewCreated hands to the presenter.
		 */
		fun getNewInstance(bundle: Bundle): PlanOfCareFragment {
			val fragment = PlanOfCareFragment()
			fragment.arguments = bundle
			return fragment
		}
	}
}
