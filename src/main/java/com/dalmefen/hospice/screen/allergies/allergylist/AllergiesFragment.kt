/*
 * Shows a patient's active and inactive allergies in two lists and acts as the view for
 * AllergiesPresenter, which reads the fragment arguments, loads the data and calls back the update
 * and show methods here. mPresenter is set only in initPresenter, so that must run before
 * onViewCreated, initAdapters or the options menu use it, or the lateinit access throws. A row
 * action in the active list opens a date picker whose chosen date goes to updateState, while the
 * same action in the inactive list calls updateState with no date. Adding or editing moves to the
 * add and edit screen, which opens in the right pane on tablets and in the chart container on
 * phones.
 */
package com.dalmefen.hospice.screen.allergies.allergylist

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentAllergiesBinding
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.patient.Allergy
import com.dalmefen.hospice.screen.allergies.allergylist.adapter.AllergiesAdapter
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.navigation.safeNavigate
import com.dalmefen.hospice.util.setMenuItemIcon

class AllergiesFragment : BaseFragment(), AllergiesView {

    private val mDialogThemeResourceId = R.style.DialogTheme
    private lateinit var mPresenter: AllergiesPresenter
    private lateinit var activeAllergyListAdapter: AllergiesAdapter
    private lateinit var inactiveAllergyListAdapter: AllergiesAdapter
    private lateinit var mBinding: FragmentAllergiesBinding

    companion object {
        fun getNewInstance(bundle: Bundle): AllergiesFragment {
            return AllergiesFragment().apply {
                arguments = bundle
            }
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
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentAllergiesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are handed over before onCreated so the presenter already has them when it
        // starts.
        arguments?.let { mPresenter.setArguments(it) }
        mPresenter.onCreated()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Without permission no menu is inflated, so the add_allergy branch in
        // onOptionsItemSelected is never reached.
        if (mPresenter.hasAddAllergyPermission()) {
            inflater.inflate(R.menu.allergy_menu, menu)
            setMenuItemIcon(menu.findItem(R.id.add_allergy), R.drawable.ic_plus_icon_grey, mPresenter.isWorkOfflineModeEnabled())
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun onResume() {
        super.onResume()
        setTitle(getString(R.string.allergies))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_allergy -> {
                mPresenter.addAllergy()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * `also` stores the presenter in mPresenter as it is returned, and every other member that
     * uses mPresenter depends on this call.
     */
    override fun initPresenter(): Presenter = AllergiesPresenter(this, AllergiesModel()).also { mPresenter = it }

    override fun initAdapters() {
        // Both adapters start empty, and the permission and offline flags are read once here, so a
        // later change to either does not reach the rows until the adapters are rebuilt.
        activeAllergyListAdapter = AllergiesAdapter(
            emptyList(),
            ::showDatePickerDialog,
            mPresenter::editAllergy,
            mPresenter.hasEditAllergyPermission(),
            mPresenter.isWorkOfflineModeEnabled()
        )
        mBinding.activeAllergiesRecycleView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.activeAllergiesRecycleView.adapter = activeAllergyListAdapter

        // The first callback passes a null date straight to updateState, while the active list
        // asks for a date first through showDatePickerDialog.
        inactiveAllergyListAdapter = AllergiesAdapter(
            emptyList(),
            { allergy -> mPresenter.updateState(allergy, null) },
            mPresenter::editAllergy,
            mPresenter.hasEditAllergyPermission(),
            mPresenter.isWorkOfflineModeEnabled()
        )
        mBinding.inactiveAllergiesRecycleView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.inactiveAllergiesRecycleView.adapter = inactiveAllergyListAdapter

        mBinding.refreshLayout.isRefreshing = false
    }

    override fun initRefreshListener() {
        // The spinner started by a pull stays visible until the presenter calls dismissRefresh.
        mBinding.refreshLayout.setOnRefreshListener {
            mPresenter.onRefreshListener()
        }
    }

    override fun updateActiveAllergies(allergies: List<Allergy>) {
        // The adapter's list is replaced and then the whole list is redrawn, since no per-item
        // change is reported.
        activeAllergyListAdapter.allergies = allergies
        activeAllergyListAdapter.notifyDataSetChanged()
    }

    override fun updateActiveAllergiesCount(count: Int) {
        // The count fills the placeholder in the active_allergies format string, so that string
        // must hold an integer placeholder.
        mBinding.activeAllergies.text =
            String.format(getString(R.string.active_allergies), count)
    }

    override fun updateInactiveAllergies(allergies: List<Allergy>) {
        inactiveAllergyListAdapter.allergies = allergies
        inactiveAllergyListAdapter.notifyDataSetChanged()
    }

    override fun updateInactiveAllergiesCount(count: Int) {
        mBinding.inactiveAllergies.text =
            String.format(getString(R.string.inactive_allergies), count)
    }

    override fun dismissRefresh() {
        mBinding.refreshLayout.isRefreshing = false
    }

    override fun showDatePickerDialog(allergy: Allergy) {
        // In work-offline mode no dialog is built at all, and only a toast is shown.
        if (mPresenter.isWorkOfflineModeEnabled()) {
            showToast(R.string.not_available_in_work_offline_mode)
            return
        }

        val currentDate = mPresenter.currentDate()

        // The date is read from the picker view rather than from the lambda arguments, and
        // view.month is zero-based like monthOfYear.
        val dateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val selectedDate = mPresenter.getZonedDateTime(view.year, view.month, view.dayOfMonth)
                mPresenter.updateState(allergy, selectedDate)
            }

        // monthValue counts from 1 to 12 but the picker counts from 0 to 11, so March (3) is
        // passed as 2.
        val datePickerDialog =
            DatePickerDialog(
                requireContext(),
                mDialogThemeResourceId,
                dateSetListener,
                currentDate.year,
                currentDate.monthValue - 1,
                currentDate.dayOfMonth
            )

        // Capping the picker at the current time means no future date can be chosen.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    override fun navigateToAddAllergy(bundle: Bundle) {
        // On tablets the target opens in the right pane by destination ID, and on phones it goes
        // through the generated action with typed arguments.
        if (Ui.isTablet(requireContext())) {
            with(requireActivity().findNavController(R.id.patientChartRightFragmentContainer)) {
                safeNavigate(currentDestination?.id, R.id.addAndEditAllergyFragment, bundle)
            }
        } else {
            with(requireActivity().findNavController(R.id.patientChartFragmentContainer)) {
                safeNavigate(
                    AllergiesFragmentDirections.actionAllergiesFragmentToAddAndEditAllergyFragment(
                        bundle.getParcelable<PatientDemographic>("patientDemographic")!!,
                        bundle.getParcelable("allergy"),
                        bundle.getBoolean("editAllergy")
                    )
                )
            }
        }
    }

    override fun showOrHideOfflineBanner(show: Boolean) {
        if (mBinding.offlineLayout.offlineBanner != null) {
            mBinding.offlineLayout.offlineBanner.isVisible = show
            // The grey background, white text and banner message are applied only in work-offline
            // mode, and otherwise only the banner's visibility changes.
            if (mPresenter.isWorkOfflineModeEnabled()) {
                mBinding.offlineLayout.offlineBannerText.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.grey_text
                )
                mBinding.offlineLayout.offlineBannerText.text =
                    if (show) getString(R.string.working_in_offline_mode) else ""
                mBinding.offlineLayout.offlineBannerText.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    /**
     * Each of these methods toggles a single view, and the caller decides whether the empty label
     * or the list is shown.
     */
    override fun showNoActiveAllergies(show: Boolean) {
        mBinding.noActiveAllergies.isVisible = show
    }

    override fun showNoInactiveAllergies(show: Boolean) {
        mBinding.noInactiveAllergies.isVisible = show
    }

    override fun showActiveAllergyList(show: Boolean) {
        mBinding.activeAllergiesRecycleView.isVisible = show
    }

    override fun showInactiveAllergies(show: Boolean) {
        mBinding.inactiveAllergiesRecycleView.isVisible = show
    }
}
