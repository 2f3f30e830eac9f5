/*
 * Shows a patient's active and discontinued medications in two collapsible lists and routes the
 * add, edit, refill, order-set and update actions to other screens. A companion flag chooses
 * orders mode; each new instance copies that flag, and the saved-instance bundle carries it across
 * recreation. When the view is created, the view model reads the fragment arguments, and observers
 * turn its LiveData into list, empty-state, loader and reconciliation-dialog updates. Every
 * onResume and every swipe asks the view model for medications again. Every action button first
 * checks the reconciliation warning, then offline mode, and only then navigates.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentMedicationBinding
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.screen.physicianorder.PhysicianOrderActivity
import com.dalmefen.hospice.screen.physicianorder.physician_orders.PhysicianOrderListFragment
import com.dalmefen.hospice.util.DateTimeUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class MedicationFragment : BaseFragment() {
    private val mViewModel: MedicationViewModel by viewModel()

    /**
     * Holds views only between onCreateView and onDestroyView; binding throws through !! outside
     * that window.
     */
    private var _binding: FragmentMedicationBinding? = null
    private val binding get() = _binding!!

    /**
     * Copies the companion flag at construction, so getNewInstance must set isForOrders before it
     * constructs the fragment.
     */
    private var ordersMode: Boolean = isForOrders

    override fun initPresenter(): Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion flag resets to false in a new process, so the saved value takes precedence
        // over it when the fragment is recreated.
        savedInstanceState?.let { ordersMode = it.getBoolean(KEY_IS_FOR_ORDERS, ordersMode) }

        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_FOR_ORDERS, ordersMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentMedicationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewModel.apply {
            // Must run before the reads below, because physicianName, orderType, patientName and
            // taskName all come from the arguments this hands over.
            setBundle(arguments)

            // A missing physician name hides the add buttons up front; setClickListeners below may
            // hide them again but never shows them.
            if (physicianName == null) hideAddButtons()

            // This is only a default; setClickListeners right after hides the update button when
            // taskName is "Physician Order".
            showUpdateMedicationButton(true)
            setTitle(orderType)
            setSubTitle(patientName)
            setSwipeToRefresh()
            setClickListeners()

            // An empty list shows the placeholder text and hides the list; a non-empty one
            // rebuilds the adapter each time it is emitted.
            activeMedications.observe(viewLifecycleOwner) { medications ->
                if (medications.isEmpty()) {
                    showNoActiveMedicationsFound()
                } else {
                    showActiveMedications(medications)
                }
            }

            discontinuedMedications.observe(viewLifecycleOwner) { medications ->
                if (medications.isEmpty()) {
                    showNoDiscontinuedMedicationsFound()
                } else {
                    showDiscontinuedMedications(medications)
                }
            }

            // The loader follows the flag both ways, but the swipe spinner is only stopped, never
            // started, from here.
            isLoading.observe(viewLifecycleOwner) {
                showLoading(it)
                if (!it) dismissSwipeToRefresh()
            }

            shouldShowReconciliationDialog.observe(viewLifecycleOwner) {
                // Only a true value opens the dialog; the dialog code passes false back to the
                // view model after showing it.
                if (it) showMedicationReconciliationDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first display and again on each return from the add, edit or refill screens,
        // so the lists reflect changes made there.
        mViewModel.getMedications()
    }

    override fun inflateHospiceLoaderLayout(): View? {
        // Uses safe calls because this can be asked for when no binding exists, and then it
        // returns null.
        return _binding?.progressBar?.hospiceLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the fragment does not keep a destroyed view tree alive
        // while on the back stack.
        _binding = null
    }

    private fun setSwipeToRefresh() {
        binding.swipeLayout.setOnRefreshListener {
            mViewModel.getMedications()
        }
    }

    private fun dismissSwipeToRefresh() {
        binding.swipeLayout.isRefreshing = false
    }

    private fun showNoActiveMedicationsFound() {
        binding.textViewNoActiveMedications.visibility = View.VISIBLE
        binding.recyclerViewActiveMedications.visibility = View.GONE
    }

    private fun showNoDiscontinuedMedicationsFound() {
        binding.textViewNoDiscontinuedMedications.visibility = View.VISIBLE
        binding.recyclerViewDiscontinuedMedications.visibility = View.GONE
    }

    private fun hideAddButtons() {
        binding.btnAddMedication.visibility = View.GONE
        binding.btnAddOrderSet.visibility = View.GONE
    }

    private fun showUpdateMedicationButton(show: Boolean) {
        binding.btnUpdateMedication.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Builds a new adapter for every emission and wires the edit (option one) and refill (option
     * two) callbacks for each row.
     */
    private fun showActiveMedications(medications: List<Medication>) {
        // A list hidden by the empty state is shown again; one collapsed by its arrow stays collapsed.
        if (binding.textViewNoActiveMedications.visibility == View.VISIBLE) binding.recyclerViewActiveMedications.visibility = View.VISIBLE
        binding.textViewNoActiveMedications.visibility = View.GONE

        with(binding.recyclerViewActiveMedications) {
            adapter = MedicationListAdapter(
                context = requireContext(),
                medications = medications,
                optionOneListener = {
                    when {
                        // The reconciliation check comes before the offline check, so a pending
                        // reconciliation shows its dialog even when offline.
                        mViewModel.showWarningDialog() -> {
                            showMedicationReconciliationDialogForButton()
                        }
                        mViewModel.isWorkOfflineModeEnabled() -> {
                            showToast(R.string.not_available_in_work_offline_mode)
                        }
                        else -> {
                            // The keys "medication" and "PatientId" must match what the edit
                            // screen reads.
                            val bundle = Bundle().apply {
                                putParcelable("medication", it)
                                putString("PatientId", mViewModel.patientId)
                            }
                            navigateToEditMedication(bundle)
                        }
                    }
                },
                optionTwoListener = {
                    when {
                        mViewModel.showWarningDialog() -> {
                            showMedicationReconciliationDialogForButton()
                        }
                        mViewModel.isWorkOfflineModeEnabled() -> {
                            showToast(R.string.not_available_in_work_offline_mode)
                        }
                        else -> {
                            // Refill also needs taskId, unlike edit.
                            val bundle = Bundle().apply {
                                putParcelable("medication", it)
                                putString("taskId", mViewModel.taskId)
                                putString("PatientId", mViewModel.patientId)
                            }
                            navigateToRefillMedication(bundle)
                        }
                    }
                },
                isForPhysicianOrder = ordersMode,
                isWorkOfflineMode = mViewModel.isWorkOfflineModeEnabled(),
            )
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Each call sets a fresh listener that toggles the list and swaps the arrow: visible means
        // collapse and point down, hidden means expand and point up.
        binding.imgExpandActive.apply {
            visibility = View.VISIBLE

            setOnClickListener {
                if (binding.recyclerViewActiveMedications.visibility == View.VISIBLE) {
                    binding.recyclerViewActiveMedications.visibility = View.GONE
                    binding.imgExpandActive.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    binding.recyclerViewActiveMedications.visibility = View.VISIBLE
                    binding.imgExpandActive.setImageResource(R.drawable.ic_arrow_up)
                }
            }
        }

        // Also clears the swipe spinner here, in addition to the isLoading observer.
        binding.swipeLayout.isRefreshing = false
    }

    /**
     * The discontinued list passes no option listeners, so its rows get no edit or refill actions
     * from this fragment.
     */
    private fun showDiscontinuedMedications(medications: List<Medication>) {
        // A list hidden by the empty state is shown again; one collapsed by its arrow stays collapsed.
        if (binding.textViewNoDiscontinuedMedications.visibility == View.VISIBLE) binding.recyclerViewDiscontinuedMedications.visibility = View.VISIBLE
        binding.textViewNoDiscontinuedMedications.visibility = View.GONE

        with(binding.recyclerViewDiscontinuedMedications) {
            adapter = MedicationListAdapter(
                context = requireContext(),
                medications = medications,
                isForPhysicianOrder = ordersMode,
                isDiscontinuedMedication = true,
                isWorkOfflineMode = mViewModel.isWorkOfflineModeEnabled(),
            )
            layoutManager = LinearLayoutManager(requireContext())
        }

        binding.imgExpandDiscontinued.apply {
            visibility = View.VISIBLE

            setOnClickListener {
                if (binding.recyclerViewDiscontinuedMedications.visibility == View.VISIBLE) {
                    binding.recyclerViewDiscontinuedMedications.visibility = View.GONE
                    binding.imgExpandDiscontinued.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    binding.recyclerViewDiscontinuedMedications.visibility = View.VISIBLE
                    binding.imgExpandDiscontinued.setImageResource(R.drawable.ic_arrow_up)
                }
            }
        }
    }

    /**
     * Add buttons end up visible only when ordersMode is true, taskName equals "Physician Order"
     * and physicianName is not null; any other combination hides them.
     */
    private fun setClickListeners() {
        with(binding) {
            // In orders mode both add buttons use the same gate order as the row actions:
            // reconciliation warning, then offline mode, then navigation.
            if (ordersMode) {
                btnAddMedication.setOnClickListener {
                    when {
                        mViewModel.showWarningDialog() -> {
                            showMedicationReconciliationDialogForButton()
                        }
                        mViewModel.isWorkOfflineModeEnabled() -> {
                            showToast(R.string.not_available_in_work_offline_mode)
                        }
                        else -> {
                            val bundle = Bundle().apply {
                                putString("taskId", mViewModel.taskId)
                                putString("PatientId", mViewModel.patientId)
                                putString("physician.name", mViewModel.physicianName)
                                putString("taskDate", mViewModel.taskDate)
                            }
                            navigateToAddMedication(bundle)
                        }
                    }
                }
                btnAddOrderSet.setOnClickListener {
                    when {
                        mViewModel.showWarningDialog() -> {
                            showMedicationReconciliationDialogForButton()
                        }
                        mViewModel.isWorkOfflineModeEnabled() -> {
                            showToast(R.string.not_available_in_work_offline_mode)
                        }
                        else -> {
                            val bundle = Bundle().apply {
                                putString("taskId", mViewModel.taskId)
                                putString("PatientId", mViewModel.patientId)
                            }
                            navigateToAddOrderSet(bundle)
                        }
                    }
                }
            } else {
                hideAddButtons()
            }
            // A different taskName, for example "Visit", shows the update button and hides the add
            // buttons even in orders mode.
            if (mViewModel.taskName == "Physician Order") {
                showUpdateMedicationButton(false)
            } else {
                showUpdateMedicationButton(true)
                hideAddButtons()
            }

            // This listener is set in every case, but it can only fire while the button is
            // visible, so it never fires when taskName is "Physician Order".
            binding.btnUpdateMedication.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("PatientId", mViewModel.patientId)
                    putString("taskId", mViewModel.taskId)
                    putString("physician.name", mViewModel.physicianName)
                    // Passes the reconciliation deadline, the Medispan flag and the count so the
                    // orders list can make its own reconciliation checks.
                    putString("medispanReconciliationDeadline", mViewModel.mMedispanReconciliationDeadline)
                    putBoolean("isMedispan", mViewModel.mbIsMedispan)
                    putInt("numberOfMedicationToReconcile", mViewModel.noOfMedicationToReconcile)
                }
                navigateToPhysicianOrdersList(bundle)
            }
        }
    }

    /**
     * Used by the button gates, which need no count check because the view model's
     * showWarningDialog has already decided a warning applies.
     */
    private fun showMedicationReconciliationDialogForButton() {
        if (mViewModel.shouldShowReconciliationWarning()) {
            // A deadline earlier than today shows the overdue text. Otherwise the deadline is
            // formatted into the warning as an abbreviated month and day, so a deadline on the
            // fifth of March reads "Mar 5".
            val message = if (DateTimeUtil.isBeforeCurrentDate(mViewModel.mMedispanReconciliationDeadline)) {
                getString(R.string.medications_beyond_reconciliation_due_date_warning)
            } else {
                String.format(
                    getString(R.string.medication_reconciliation_warning),
                    DateTimeUtil.dateToString(mViewModel.mMedispanReconciliationDeadline!!, "MMM d")
                )
            }

            // Reconcile later only closes the dialog, while log in opens a fixed web address
            // outside the app.
            showDialog(
                title = getString(R.string.alert),
                message = message,
                cancel = true,
                negTitle = getString(R.string.reconcile_Later),
                posTitle = getString(R.string.log_in),
                negClick = { _, _ -> dismissDialog() },
                posClick = { _, _ -> openURL("https://www.hospice-portal.example") }
            )

            // Passes false back to the view model after the dialog is shown.
            mViewModel.setShouldShowReconciliationDialog(false)
        }
    }


    /**
     * Used by the LiveData observer, so it adds a check that at least one medication needs
     * reconciling before repeating the button dialog.
     */
    private fun showMedicationReconciliationDialog() {
        if ((mViewModel.getNumberOfMedicationToReconcile() > 0)) {
            if (mViewModel.shouldShowReconciliationWarning()) {
                val message = if (DateTimeUtil.isBeforeCurrentDate(mViewModel.mMedispanReconciliationDeadline)) {
                    getString(R.string.medications_beyond_reconciliation_due_date_warning)
                } else {
                    String.format(
                        getString(R.string.medication_reconciliation_warning),
                        DateTimeUtil.dateToString(mViewModel.mMedispanReconciliationDeadline!!, "MMM d")
                    )
                }

                showDialog(
                    title = getString(R.string.alert),
                    message = message,
                    cancel = true,
                    negTitle = getString(R.string.reconcile_Later),
                    posTitle = getString(R.string.log_in),
                    negClick = { _, _ -> dismissDialog() },
                    posClick = { _, _ -> openURL("https://www.hospice-portal.example") }
                )

                mViewModel.setShouldShowReconciliationDialog(false)
            }
        }
    }

    /**
     * Replaces the shared container and adds to the back stack so that Back returns here; if no
     * activity is attached, the calls do nothing.
     */
    private fun navigateToPhysicianOrdersList(bundle: Bundle) {
        val mPhysicianOrdersListFragment = PhysicianOrderListFragment.getNewInstance(bundle)
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(
                R.id.fragmentContainer,
                mPhysicianOrdersListFragment
            )?.addToBackStack(null)
            ?.commit()
    }

    /**
     * The host must be PhysicianOrderActivity, or the cast throws ClassCastException; the same
     * holds for the three helpers below.
     */
    private fun navigateToAddMedication(bundle: Bundle) {
        (requireActivity() as PhysicianOrderActivity).navigateToAddMedication(bundle)
    }

    private fun navigateToEditMedication(bundle: Bundle) {
        (requireActivity() as PhysicianOrderActivity).navigateToEditMedication(bundle)
    }

    private fun navigateToRefillMedication(bundle: Bundle) {
        (requireActivity() as PhysicianOrderActivity).navigateToRefillMedication(bundle)
    }

    private fun navigateToAddOrderSet(bundle: Bundle) {
        (requireActivity() as PhysicianOrderActivity).navigateToAddOrderSet(bundle)
    }

    companion object {
        /**
         * This flag is shared by every instance, so the most recent getNewInstance call decides
         * the mode of the next fragment constructed.
         */
        var isForOrders: Boolean = false

        private const val KEY_IS_FOR_ORDERS = "medication.isForOrders"

        fun getNewInstance(bundle: Bundle?, isOrders: Boolean? = false): MedicationFragment {
            // Both null and false give false, so only an explicit true turns orders mode on.
            isForOrders = isOrders == true
            val fragment = MedicationFragment()
            // The bundle may be null; it goes to the view model unchanged through setBundle.
            fragment.arguments = bundle
            return fragment
        }
    }
}
