/*
 * Shows a patient's pharmacies in a swipe-to-refresh list and leaves loading and permission logic
 * to PatientPharmacyListPresenter, which it builds with a new PatientPharmacyListModel. The
 * presenter drives the screen through the view methods: initPatientPharmacyList builds the
 * adapter, updatePharmacies fills it, and the swipe and no-results methods switch widgets. A row
 * tap either opens a map search for the pharmacy address or starts the call flow, which needs
 * READ_PHONE_STATE. Without that permission the pharmacy goes to the presenter and the flow
 * resumes in onRequestPermissionsResult. Calling ends in the system dialer, directly for one
 * number or through a chooser for several.
 */
package com.dalmefen.hospice.screen.patientpharmacylist

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientPharmacyBinding
import com.dalmefen.hospice.domain.models.Pharmacy
import com.dalmefen.hospice.domain.models.PhoneNumber
import com.dalmefen.hospice.screen.patientpharmacylist.adapter.PatientPharmacyListAdapter
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Utility

class PatientPharmacyListFragment : BaseFragment(), PatientPharmacyListView {

    private lateinit var mBinding : FragmentPatientPharmacyBinding

    /**
     * Assigned only in initPresenter; onViewCreated, the refresh listener and the row listeners
     * dereference it, so initPresenter must have run first or the lateinit access throws.
     */
    private lateinit var mPresenter: PatientPharmacyListPresenter

    /**
     * Created in initPatientPharmacyList; updatePharmacies before that call would throw on the
     * uninitialized lateinit.
     */
    private lateinit var mPatientPharmacyListAdapter: PatientPharmacyListAdapter

    companion object{

        fun getNewInstance(bundle: Bundle?): PatientPharmacyListFragment {
            val patientPharmacyListFragment = PatientPharmacyListFragment()
            patientPharmacyListFragment.arguments = bundle
            return patientPharmacyListFragment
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
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // mBinding must be set here before inflateHospiceLoaderLayout reads hLoader.
        mBinding = FragmentPatientPharmacyBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.pharmacy))
        // The bundle reaches the presenter before onCreated so start-up logic can read the
        // navigation arguments; with no arguments setBundle is skipped.
        arguments?.let { mPresenter.setBundle(it) }
        mPresenter.onCreated()
    }

    override fun initPresenter(): PatientPharmacyListPresenter {
        mPresenter = PatientPharmacyListPresenter(this,PatientPharmacyListModel())
        return mPresenter
    }

    override fun showNoPatientPharmaciesFound() {
        mBinding.noPatientPharmaciesFoundText.isVisible = true
        mBinding.patientPharmaciesRecyclerView.isVisible = false
    }

    override fun initPatientPharmacyList() {
            // The adapter starts with an empty list; rows appear only once the presenter calls
            // updatePharmacies.
            mPatientPharmacyListAdapter = PatientPharmacyListAdapter(listOf(), object : PatientPharmacyListAdapter.OnPatientPharmacyClickListener{
                override fun onPatientPharmacyLocationClickListener(pharmacy: Pharmacy) {
                    // geo:0,0 with a q= query asks the maps app to search the text, here the five
                    // address fields joined by spaces.
                    val gmmIntentUri = Uri.parse("geo:0,0?q=${pharmacy.addressLine1} ${pharmacy.addressLine2} ${pharmacy.city} ${pharmacy.state} ${pharmacy.zipCode}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Limiting the intent to one package makes resolveActivity return null when
                    // that app is absent, and then the tap does nothing.
                    mapIntent.setPackage(getString(R.string.google_maps_package))

                    activity?.let {
                        if (mapIntent.resolveActivity(it.packageManager) != null)
                        { startActivity(mapIntent) }
                    }
                }

                override fun onPatientPharmacyCallClickListener(pharmacy: Pharmacy) {
                    // With the permission the numbers show at once; otherwise the pharmacy is
                    // handed to the presenter.
                    if(hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                        showPharmacyContacts(pharmacy)
                    } else {
                        mPresenter.showContactDetailsUponPermission(pharmacy)
                    }
                }

                override fun onPatientPharmacyClickListener(pharmacy: Pharmacy) {

                }
            })

            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
            mBinding.patientPharmaciesRecyclerView.layoutManager = linearLayoutManager
            mBinding.patientPharmaciesRecyclerView.adapter = mPatientPharmacyListAdapter
            // Clears any refresh indicator when the list is set up.
            mBinding.patientPharmaciesListSwipeToRefresh.isRefreshing = false
        }

    override fun updatePharmacies(pharmacies: List<Pharmacy>) {
        // Replaces the whole list and redraws every row, so an empty list simply blanks the
        // display.
        mPatientPharmacyListAdapter.pharmacies = pharmacies
        mPatientPharmacyListAdapter.notifyDataSetChanged()
    }

    override fun showPharmacyContacts(pharmacy: Pharmacy) {
        if (Utility.isCallingEnabled(activity)) {

            // Null or empty numbers are dropped first. Example: three entries with one empty leave
            // two, which opens the chooser; all blank reach the toast.
            val contacts: List<PhoneNumber> = pharmacy.phoneNumbers.filter { !it.number.isNullOrEmpty() }

            val phoneNumbers = contacts.map { Utility.getPhoneFormat(it.number) }
            if (phoneNumbers.isEmpty()) {
                Toast.makeText(requireContext(),R.string.no_number_found,Toast.LENGTH_SHORT).show()
                return
            }

            if (phoneNumbers.size > 1) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(getString(R.string.physician_contacts))

                // which is the tapped position in the array given to setItems, so it indexes
                // phoneNumbers directly.
                builder.setItems(phoneNumbers.toTypedArray()) { dialog, which ->
                    val dialerIntent = Intent(Intent.ACTION_DIAL)
                    dialerIntent.data = Uri.parse("tel:" + phoneNumbers[which])
                    startActivity(dialerIntent)
                }
                builder.create().show()
            } else {
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                val dialerIntent = Intent(Intent.ACTION_DIAL)
                dialerIntent.data = Uri.parse("tel:" + phoneNumbers[0])
                startActivity(dialerIntent)
            }
        } else {
            // Reached when Utility.isCallingEnabled reports the device cannot place calls.
            showDialog(getString(R.string.call_unsupported),getString(R.string.call_unsupported_message))
        }
    }

    override fun setSwipeToRefresh() {
        mBinding.patientPharmaciesListSwipeToRefresh.setOnRefreshListener {
            // Each pull re-fetches the list; dismissSwipeToRefresh is what stops the spinner.
            mPresenter.getPatientPharmacies()
        }
    }

    override fun dismissSwipeToRefresh() {
        mBinding.patientPharmaciesListSwipeToRefresh.isRefreshing = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The permission is re-checked instead of reading grantResults; the presenter's
        // showPharmacyContacts takes no pharmacy, so it relies on what
        // showContactDetailsUponPermission passed it.
        if (requestCode == Constant.REQUEST_PERMISSION_READ_PHONE_PHARMACY && hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            mPresenter.showPharmacyContacts()
        } else {
            showToast(getString(R.string.call_permission_denied))
        }
    }
}
