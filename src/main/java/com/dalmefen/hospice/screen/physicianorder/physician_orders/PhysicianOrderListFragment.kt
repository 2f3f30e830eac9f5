/*
 * Shows a patient's physician orders in a vertical list and sends the user on to create an order,
 * add a medication or add an order set. The fragment arguments are handed to the view model in
 * onViewCreated, and onResume asks it to reload the orders. An observer on listPhysicianOrder then
 * switches between the empty-state text and the list, and rebuilds the adapter with two row
 * callbacks. Each callback copies the tapped order's physician name and order id into the view
 * model's model and bundles them with the patient id. Medication navigation first checks the
 * reconciliation and offline gates, and only then replaces the fragment container and pushes onto
 * the back stack.
 */
package com.dalmefen.hospice.screen.physicianorder.physician_orders

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentPhysicianOrderListBinding
import com.dalmefen.hospice.screen.physicianorder.medication.AddMedicationFragment
import com.dalmefen.hospice.screen.physicianorder.medication.AddOrderSetFragment
import com.dalmefen.hospice.screen.physicianorder.physician_orders.adapter.PhysicianOrderListAdapter
import com.dalmefen.hospice.util.DateTimeUtil.dateToString
import com.dalmefen.hospice.util.DateTimeUtil.isBeforeCurrentDate

class PhysicianOrderListFragment : BaseFragment() {

    /**
     * Reassigned on every non-empty emission of the order list, so it stays uninitialized until
     * the first non-empty list arrives.
     */
    private lateinit var mPhysicianOrderListAdapter: PhysicianOrderListAdapter
    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws if
     * it is read outside that window.
     */
    private var _binding : FragmentPhysicianOrderListBinding?=null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so its state survives configuration changes but is not shared with
     * the screens opened from here.
     */
    private val viewmodel: PhysicianOrderListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPhysicianOrderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list when the user comes back from a screen that
        // replaced this one on the back stack.
        viewmodel.getExistingPhysicianOrders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.medication))
        // Tied to viewLifecycleOwner and RESUMED, so the add item shows only while the view is
        // resumed and is removed with the view, which keeps a recreated view from adding the item
        // twice.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_add_physician_order, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {

                    R.id.mAdd -> {
                            val bundle = Bundle()
                            // Uses the same "PatientId" key that the row callbacks put in their
                            // bundles.
                            bundle.putString("PatientId", viewmodel.model.patientId)

                            val createtask =
                                CreatePhysicianOrderFragment.getNewInstance(bundle)
                            // Replacing the container and adding to the back stack lets Back
                            // return here, where onResume reloads the list.
                            activity?.supportFragmentManager?.beginTransaction()
                                ?.replace(R.id.fragmentContainer, createtask)
                                ?.addToBackStack(null)
                                ?.commit()
                        return true
                    }
                    else -> return false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

       // Hands the arguments to the view model before the list observer is attached; onResume,
       // which triggers the load, runs after onViewCreated.
       viewmodel.setBundle(arguments)

        setResponseExistingPhysician()
    }

    fun navigateToAddMedication(bundle: Bundle) {
        // The reconciliation check is made before the offline check. When allowAddEditMedications
        // is true, no navigation happens. The warning dialog then appears only if
        // shouldShowReconciliationWarning also holds.
        if (viewmodel.allowAddEditMedications()) {
            showMedicationReconciliationDialogForButton()
        } else if (viewmodel.isWorkOfflineModeEnabled()) {
            showToast(R.string.not_available_in_work_offline_mode)
        } else {
            val addMedicationFragment = AddMedicationFragment.getNewInstance(bundle)
                    activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragmentContainer, addMedicationFragment)
                        ?.addToBackStack(null)?.commit()
        }
    }

    /**
     * Same gates and order as navigateToAddMedication, but it opens AddOrderSetFragment, and its
     * bundle carries no taskDate.
     */
    fun navigateToAddOrderSet(bundle: Bundle) {
        if (viewmodel.allowAddEditMedications()) {
            showMedicationReconciliationDialogForButton()
        } else if (viewmodel.isWorkOfflineModeEnabled()) {
            showToast(R.string.not_available_in_work_offline_mode)
        } else {
            val addMedicationFragment = AddOrderSetFragment.getNewInstance(bundle)
                    activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragmentContainer, addMedicationFragment)
                        ?.addToBackStack(null)?.commit()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, because the fragment instance can outlive its view while it
        // sits on the back stack.
        _binding = null
    }

    /**
     * This screen uses no presenter and reads everything through the view model.
     */
    override fun initPresenter(): Presenter? {
        return null
    }
    companion object {
        /**
         * The bundle may be null, and it is passed as is to setBundle through the arguments.
         */
        fun getNewInstance(bundle: Bundle?): PhysicianOrderListFragment {
            val dailyFragment = PhysicianOrderListFragment()
            dailyFragment.arguments = bundle
            return dailyFragment
        }
    }
    private fun setResponseExistingPhysician() {

        viewmodel.listPhysicianOrder.observe(viewLifecycleOwner) {

            // A null list and an empty list both show the no-orders text and hide the list.
            if (it.isNullOrEmpty()) {
                binding.tvNoPhysicianOrder.visibility = View.VISIBLE
                binding.physicianOrderRecyclerView.visibility = View.GONE
            } else{
                binding.tvNoPhysicianOrder.visibility = View.GONE
                binding.physicianOrderRecyclerView.visibility = View.VISIBLE

                // First callback opens the medication screen, second one the order set screen
                mPhysicianOrderListAdapter =
                    PhysicianOrderListAdapter(it, { data ->

                        viewmodel.model.physicianName =
                            "${data.physicianFirstName} ${data.physicianLastName}"
                        // Both callbacks write the name as "first last" (for example "Ann" and
                        // "Lee" give "Ann Lee") and the order id as text into the shared model, so
                        // each tap overwrites the values left by the previous one.
                        viewmodel.model.taskId = data.orderId.toString()
                        val bundle = Bundle()
                        bundle.putString(
                            "physician.name",
                            viewmodel.model.physicianName
                        )
                        bundle.putString(
                            "PatientId",
                            viewmodel.model.patientId
                        )
                        bundle.putString(
                            "taskId",
                            viewmodel.model.taskId
                        )
                        // Only the medication path passes the order's date, under "taskDate".
                        bundle.putString(
                            "taskDate",
                            data.orderDate
                        )
                       navigateToAddMedication(bundle)

                    }, { data ->

                        viewmodel.model.physicianName =
                            "${data.physicianFirstName} ${data.physicianLastName}"
                        viewmodel.model.taskId = data.orderId.toString()
                        val bundle = Bundle()
                        bundle.putString(
                            "physician.name",
                            viewmodel.model.physicianName
                        )
                        bundle.putString(
                            "PatientId",
                            viewmodel.model.patientId
                        )
                        bundle.putString(
                            "taskId",
                            viewmodel.model.taskId
                        )
                        navigateToAddOrderSet(bundle)

                    })

                // The layout manager and adapter are attached anew on every emission, so the list
                // always shows the latest emitted orders.
                val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.physicianOrderRecyclerView.layoutManager = mLayoutManager
                // Tells RecyclerView that changes to its contents do not change its own size, so
                // it can skip some layout passes.
                binding.physicianOrderRecyclerView.setHasFixedSize(true)
                binding.physicianOrderRecyclerView.adapter =
                    mPhysicianOrderListAdapter
                mPhysicianOrderListAdapter.notifyDataSetChanged()
            }
        }
    }
    private fun showMedicationReconciliationDialogForButton() {
        // Nothing is shown unless the view model reports that a warning is due.
        if (viewmodel.shouldShowReconciliationWarning()) {
            // A deadline before the current date picks the past-due text. Otherwise the warning is
            // formatted with the deadline as an abbreviated month and an unpadded day, such as
            // "Mar 5".
            val message: String =
                if (isBeforeCurrentDate(viewmodel.model.mMedispanReconciliationDeadline)) {
                    getString(
                        R.string.medications_beyond_reconciliation_due_date_warning
                    )
                } else {
                    String.format(
                        getString(R.string.medication_reconciliation_warning),
                        dateToString(viewmodel.model.mMedispanReconciliationDeadline!!, "MMM d")
                    )
                }
            // The first listener only dismisses the dialog, and the second opens an external page
            // through openURL.
            showDialog(
                getString(R.string.alert),
                message,
                true,
                getString(R.string.reconcile_Later),
                getString(R.string.log_in),
                { _: DialogInterface?, _: Int -> dismissDialog() },
                { _: DialogInterface?, _: Int -> openURL("https://www.vendor.example") })
        }
    }
    /**
     * Builds the same dialog as showMedicationReconciliationDialogForButton. It also requires the
     * count of medications to reconcile, converted with toInt, to be above zero, so a count of 0
     * shows nothing.
     */
    private fun showMedicationReconciliationDialog() {
        if (viewmodel.getNumberOfMedicationToReconcile()
                .toInt() > 0 && viewmodel.shouldShowReconciliationWarning()
        ) {
            val message: String =
                if (isBeforeCurrentDate(viewmodel.model.mMedispanReconciliationDeadline)) {
                    getString(
                        R.string.medications_beyond_reconciliation_due_date_warning
                    )
                } else {
                    String.format(
                        getString(R.string.medication_reconciliation_warning),
                        dateToString(viewmodel.model.mMedispanReconciliationDeadline!!, "MMM d")
                    )
                }
            showDialog(
                getString(R.string.alert),
                message,
                true,
                getString(R.string.reconcile_Later),
                getString(R.string.log_in),
                { _: DialogInterface?, _: Int -> dismissDialog() },
                { _: DialogInterface?, _: Int -> openURL("https://www.vendor.example") })
        }
    }
}
