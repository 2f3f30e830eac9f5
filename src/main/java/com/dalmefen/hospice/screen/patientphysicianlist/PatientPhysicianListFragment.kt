/*
 * Shows a patient's physicians in a pull-to-refresh list, lets the user dial a physician's number,
 * and opens EditPhysicianActivity to edit the list. The fragment acts as the
 * PatientPhysicianListView for a PatientPhysicianListPresenter. In onViewCreated it passes any
 * arguments to the presenter and then calls onCreated; the presenter then calls back into the view
 * methods here. mPresenter is set only in initPresenter, and the adapter only in
 * initPatientPhysicianList, so both must run before the methods that use them. The activity-scoped
 * ToolBarViewModel is shared with the host: the toolbar is switched on in onViewCreated and off in
 * onDetach, and its edit clicks open the edit screen.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientPhysiciansBinding
import com.dalmefen.hospice.domain.models.Physician
import com.dalmefen.hospice.screen.patientphysicianlist.adapter.PatientPhysicianListAdapter
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility

class PatientPhysicianListFragment : BaseFragment(), PatientPhysicianListView {

    /**
     * Scoped to the host activity, so the toolbar state and edit-click events are shared with it
     * rather than owned by this fragment.
     */
    private val viewModel: ToolBarViewModel by activityViewModels()
    private lateinit var mBinding: FragmentPatientPhysiciansBinding
    private lateinit var mPresenter: PatientPhysicianListPresenter
    private lateinit var patientPhysicianListAdapter: PatientPhysicianListAdapter
    /**
     * Holds its own copy of the last list passed to updatePhysicians, which is later packed into
     * the edit screen's bundle.
     */
    private val physicianList = ArrayList<Physician>()

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu below is never called for this fragment.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Every other method reads mBinding, so none of them can run before this inflation.
        mBinding = FragmentPatientPhysiciansBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.physicians))
        // Arguments are optional; with none, the presenter gets no bundle but onCreated still
        // runs.
        arguments?.let {
            mPresenter.setBundle(it)
        }
        mPresenter.onCreated()
        viewModel.changeToolBar(true)
        setObserval()
    }

    override fun initPresenter(): PatientPhysicianListPresenter {
        mPresenter = PatientPhysicianListPresenter(this, PatientPhysicianListModel())
        return mPresenter
    }

    companion object {

        fun getNewInstance(bundle: Bundle?): PatientPhysicianListFragment {
            val patientPhysicianListFragment = PatientPhysicianListFragment()
            patientPhysicianListFragment.arguments = bundle
            return patientPhysicianListFragment
        }
    }

    /**
     * Hides the list and shows the empty text; no method here switches them back.
     */
    override fun showNoPatientPhysiciansFound() {
        mBinding.noPatientPhysiciansFoundText.visibility = View.VISIBLE
        mBinding.patientPhysiciansRecyclerView.visibility = View.GONE
    }

    override fun initPatientPhysicianList() {
        activity?.let {
            // Starts with an empty list that updatePhysicians fills later; if activity is null the
            // adapter stays unassigned and updatePhysicians would fail.
            patientPhysicianListAdapter = PatientPhysicianListAdapter(requireContext(), listOf(),this::onPhysicianSelected)
            val layoutManager = LinearLayoutManager(it)
            mBinding.patientPhysiciansRecyclerView.layoutManager = layoutManager
            mBinding.patientPhysiciansRecyclerView.adapter = patientPhysicianListAdapter
        }
    }



    /**
     * Updates both the local copy and the adapter; clear then addAll replaces the list rather than
     * appending to it.
     */
    override fun updatePhysicians(physicians: List<Physician>) {
        physicianList.clear()
        physicianList.addAll(physicians)
        patientPhysicianListAdapter.mPhysicians = physicians
        patientPhysicianListAdapter.notifyDataSetChanged()
    }

    override fun onPhysicianSelected(physician: Physician) {
        // Without READ_PHONE_STATE the presenter is handed the physician, and
        // onRequestPermissionsResult later asks it to show the contacts.
        if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            showPhysicianContacts(physician)
        } else mPresenter.showPhysicianContactsUponPermission(physician)
    }

    override fun showPhysicianContacts(physician: Physician) {
        activity?.let {
            // Tablets get an explanatory dialog instead of a dialer.
            if (!Utility.isTablet(it)) {
                // Empty formatted numbers are dropped before choosing a case. For example, three
                // numbers where one formats to empty leave two numbers, which opens the chooser
                // dialog.
                val phoneNumbers =
                    physician.phoneNumbers.map {
                        Utility.getPhoneFormat(it.number)
                    }.filter {
                        it.isNotEmpty()
                    }.toMutableList()

                when {
                    phoneNumbers.isEmpty() -> {
                        Toast.makeText(it, R.string.no_number_found, Toast.LENGTH_SHORT).show()
                    }
                    phoneNumbers.size > 1 -> {
                        val alertDialogBuilder = AlertDialog.Builder(context)
                        alertDialogBuilder.setTitle(getString(R.string.physician_contacts))
                        alertDialogBuilder.setItems(
                            phoneNumbers.toTypedArray(),
                            DialogInterface.OnClickListener { _, i ->
                                val intent = Intent(Intent.ACTION_DIAL)
                                // i indexes the same phoneNumbers list that supplied the dialog
                                // items, so the tapped entry is dialed.
                                intent.data = Uri.parse("tel:${phoneNumbers[i]}")
                                startActivity(intent)
                            })
                        alertDialogBuilder.create().show()
                    }
                    else -> {
                        // With exactly one number, ACTION_DIAL opens the dialer with that number
                        // filled in but does not place the call.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:${phoneNumbers.first()}")
                        startActivity(intent)
                    }
                }

            } else {
                val title = getString(R.string.call_unsupported)
                val message = getString(R.string.call_unsupported_message)
                showDialog(title, message)
            }
        }
    }

    override fun setSwipeToRefresh() {
        // Each pull reloads the physicians through the presenter; dismissSwipeToRefresh stops the
        // spinner.
        mBinding.patientPhysiciansListSwipeToRefresh.setOnRefreshListener {
            mPresenter.getPatientPhysicians()
        }
    }

    override fun dismissSwipeToRefresh() {
        mBinding.patientPhysiciansListSwipeToRefresh.isRefreshing = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Any other request code, or a denied permission, ends in the denial toast.
        if (requestCode == Constant.REQUEST_PERMISSION_READ_PHONE_PHYSICIAN && hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            mPresenter.showPhysicianContacts()
        } else {
            showToast(getString(R.string.call_permission_denied))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The edit menu is added only on tablets; otherwise the toolbar edit click observed in
        // setObserval is the way to open the edit screen.
        if (Ui.isTablet(requireContext())) {
            inflater.inflate(R.menu.edit_physician_tablet, menu)
            super.onCreateOptionsMenu(menu, inflater)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) callActivityEditPhysician()

        return super.onOptionsItemSelected(item)
    }

    fun setObserval() {
        // Tied to the view lifecycle and acting only when RESUMED and true. A value LiveData
        // redelivers when the view starts, while it is not yet resumed, does not reopen the edit
        // screen.
        viewModel.onClickEdit.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it) {
                    callActivityEditPhysician()
                }
            }
        }
    }

    private fun callActivityEditPhysician() {
        val bundle = Bundle()
        // Passes the physicians under the key "physician", plus the patient id and name taken from
        // the presenter.
        bundle.putParcelableArrayList("physician", ArrayList(physicianList))
        bundle.putString("PatientId", mPresenter.getPatientId())
        bundle.putString("PatientName", mPresenter.getPatientName())
        val intent = Intent(requireContext(), EditPhysicianActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onDetach() {
        super.onDetach()
        // Undoes the changeToolBar(true) made in onViewCreated.
        viewModel.changeToolBar(false)
    }
}
