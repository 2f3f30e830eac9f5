/*
 * Shows a patient's contacts in a list and acts as the view that a PatientContactListPresenter
 * drives. initPresenter is the only place that assigns mPresenter, so it must run before
 * onViewCreated hands over the arguments and starts the presenter. The presenter then calls back
 * into this fragment to set up the list, fill it, switch between the list and the empty text, and
 * show or hide the add button. Tapping a contact's call icon opens the dialer, with a number
 * chooser when the contact has several usable numbers. Tapping the location icon opens a map.
 * Swipe-to-refresh and a "refresh_list" fragment result both re-fetch the contacts through the
 * presenter.
 */
package com.dalmefen.hospice.screen.patientcontactlist

import android.Manifest
import android.app.AlertDialog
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
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientContactsBinding
import com.dalmefen.hospice.domain.models.Contact
import com.dalmefen.hospice.screen.patientcontactlist.adapter.PatientContactListAdapter
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.navigation.safeNavigate

class PatientContactListFragment : BaseFragment(), PatientContactListView {

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which onViewCreated later passes to the
         * presenter.
         */
        fun getNewInstance(bundle: Bundle?) = PatientContactListFragment().apply {
            arguments = bundle
        }
    }

    private lateinit var mPresenter: PatientContactListPresenter
    private lateinit var binding: FragmentPatientContactsBinding
    private lateinit var patientContactListAdapter: PatientContactListAdapter
    /**
     * onCreateOptionsMenu reads this flag, so the add item stays hidden until the presenter calls
     * showAddContactButton.
     */
    private var shouldShowAddButton = false

    /**
     * Reads the lateinit binding, so this is only valid after onCreateView has inflated it.
     */
    override fun inflateHospiceLoaderLayout(): View = binding.hLoader.hospiceLoading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPatientContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.patient_contact_list_menu, menu)
        // Because the show and hide methods invalidate the menu, this line runs again and applies
        // the current flag each time.
        menu.findItem(R.id.mAddContact).isVisible = this.shouldShowAddButton
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mAddContact) {
            mPresenter.onAddContactClicked()
        }
        // The super result is returned even when the add item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.contacts))
        // setBundle comes before onCreated so the presenter already has the arguments when it
        // starts.
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()

        // Any result posted under this key re-fetches the contacts; both the key and the bundle
        // are ignored.
        setFragmentResultListener("refresh_list") { requestKey, _ ->
            mPresenter.getPatientContacts()
        }
    }

    override fun renderTitle() = setTitle(getString(R.string.contacts))

    override fun showAddContactButton() {
        this.shouldShowAddButton = true
        // Invalidating the menu forces onCreateOptionsMenu to run again so the new flag value
        // takes effect.
        requireActivity().invalidateOptionsMenu()
    }

    override fun hideAddContactButton() {
        this.shouldShowAddButton = false
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * This is the only assignment of the lateinit mPresenter; every presenter call in this class
     * depends on it having run.
     */
    override fun initPresenter(): PatientContactListPresenter {
        mPresenter = PatientContactListPresenter(
            mView = this,
            mModel = PatientContactListModel()
        )
        return mPresenter
    }

    override fun showNoPatientContactsFound() {
        binding.noPatientContactsFoundText.visibility = View.VISIBLE
        binding.patientContactsRecyclerView.visibility = View.GONE
    }

    override fun showPatientContacts() {
        binding.noPatientContactsFoundText.visibility = View.GONE
        binding.patientContactsRecyclerView.visibility = View.VISIBLE
    }

    override fun initPatientContactList() {
        // When detached, this returns early and leaves the adapter unassigned, so
        // updatePatientList depends on this having completed with an activity attached.
        if (activity == null) return
        // The adapter starts empty and receives rows through updatePatientList. If
        // READ_PHONE_STATE is already granted, the call icon dials directly; otherwise the tapped
        // contact goes to the presenter, which handles it pending permission.
        patientContactListAdapter = PatientContactListAdapter(
            contacts = emptyList(),
            onLocationIconClicked = { mPresenter.onLocationIconClicked(it) },
            onCallIconClicked = {
                if (hasPermission(Manifest.permission.READ_PHONE_STATE))
                    showContactDetails(it)
                else
                    mPresenter.showContactDetailsUponPermission(it)
            }
        )

        binding.patientContactsRecyclerView?.layoutManager = LinearLayoutManager(activity)
        binding.patientContactsRecyclerView?.adapter = patientContactListAdapter
        // Clears any refresh spinner left over from before the list was set up.
        binding.patientContactsListSwipeToRefresh?.isRefreshing = false
    }

    override fun updatePatientList(contacts: List<Contact>) {
        // Replaces the whole list and redraws every row, with no per-item diffing.
        patientContactListAdapter.contacts = contacts
        patientContactListAdapter.notifyDataSetChanged()
    }

    override fun showContactDetails(contact: Contact) {
        // Calling support is checked before anything else; if it is missing, the branch at the end
        // shows the unsupported dialog.
        if (Utility.isCallingEnabled(activity)) {
            val intent = Intent(Intent.ACTION_DIAL)
            // Each number is formatted and dropped if the result is empty. For example, two
            // numbers where one formats to "" leave one entry, which is dialled without a chooser.
            val numbersList = mutableListOf<String>().apply {
                addAll(contact.phoneNumbers.map { phoneNumber ->
                    Utility.getPhoneFormat(phoneNumber.number)
                }.filter { it.isNotEmpty() })

            }

            when {
                // No usable number produces a short toast and nothing else.
                numbersList.isEmpty() -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.no_number_found,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return
                }
                // With several numbers, the dialog item index `which` selects from numbersList.
                // Calling support is checked again when an item is tapped, because the dialog can
                // outlive the first check.
                numbersList.size > 1 -> {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(getString(R.string.contacts))
                    builder.setItems(numbersList.toTypedArray<CharSequence>()) { _, which ->
                        intent.data = Uri.parse("tel:${numbersList[which]}")
                        // start calling dialog
                        activity?.let {
                            // The same check is repeated inside the click handler; if calling is
                            // unsupported, the unsupported dialog is shown instead of the dialer.
                            if (Utility.isCallingEnabled(it)) {
                                requireActivity().startActivity(intent)
                            } else {
                                showDialog(
                                    getString(R.string.call_unsupported),
                                    getString(R.string.call_unsupported_message)
                                )
                            }
                        }
                            ?: showDialog(
                                getString(R.string.call_unsupported),
                                getString(R.string.call_unsupported_message)
                            )
                    }
                    builder.create().show()
                    return
                }
            }
            // Exactly one number is left at this point, so index 0 is always present.
            intent.data = Uri.parse("tel:${numbersList[0]}")
            // start calling dialog
            activity?.let {
                if (Utility.isCallingEnabled(it)) {
                    requireActivity().startActivity(intent)
                } else {
                    showDialog(
                        getString(R.string.call_unsupported),
                        getString(R.string.call_unsupported_message)
                    )
                }
            }
                ?: showDialog(
                    getString(R.string.call_unsupported),
                    getString(R.string.call_unsupported_message)
                )
        } else {
            showDialog(
                getString(R.string.call_unsupported),
                getString(R.string.call_unsupported_message)
            )
        }
    }

    /**
     * Builds a view intent pinned to the package named by a string resource.
     */
    override fun navigateToMap(uri: Uri) {
        activity?.let {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage(getString(R.string.google_maps_package))
            // The intent is started only if some app resolves it; otherwise the tap does nothing
            // and shows no message.
            if (intent.resolveActivity(it.packageManager) != null) startActivity(intent)
        }
    }

    override fun setSwipeToRefresh() {
        // Each swipe re-fetches the contacts; the spinner is cleared later through
        // dismissSwipeToRefresh.
        binding.patientContactsListSwipeToRefresh.setOnRefreshListener {
            mPresenter.getPatientContacts()
        }
    }

    override fun dismissSwipeToRefresh() {
        binding.patientContactsListSwipeToRefresh?.isRefreshing = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // REQUEST_PERMISSION_READ_PHONE_CONTACT reloads the contact details once the permission
            // is granted; every other code shows the denied toast.
            Constant.REQUEST_PERMISSION_READ_PHONE_CONTACT -> {
                // The granted state is read through hasPermission rather than from grantResults.
                if (hasPermission(Manifest.permission.READ_PHONE_STATE))
                    mPresenter.getContactDetails()
                else
                    showToast(getString(R.string.call_permission_denied))
            }
            else ->
                showToast(getString(R.string.call_permission_denied))
        }
    }

    override fun navigateToAddPatientContactFragment(patientId: String) {
        // The patient id and the presenter's survey flag are passed as navigation arguments to the
        // add-contact screen.
        val action = PatientContactListFragmentDirections.actionPatientContactListFragmentToAddPatientContactFragment(
            patientId,
            mPresenter.hasSelectedCAHPSSurveyOption
        )
        findNavController().safeNavigate(action)
    }
}
