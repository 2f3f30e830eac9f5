/*
 * Shows a patient's emergency preparedness record (evacuation address, phone numbers, evacuation
 * zone and a three-level triage priority) and lets users with edit permission change and save it.
 * The fragment hands its arguments to EmergencyPreparednessPresenter in onViewCreated, and the
 * presenter then fills the screen through the EmergencyPreparednessView callbacks overridden here.
 * The state and zone lists keep a placeholder at index 0, and loaded entries are appended after
 * it. The options item switches between Edit and Save by comparing its title. Saving builds an
 * EvacuationZoneAddressRequest from the fields plus mPriority, mZonePosition, mStateName and
 * mCountryCode.
 */
package com.dalmefen.hospice.screen.patientinfo.emergencypreparedness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentEmergencyPreparednessBinding
import com.dalmefen.hospice.domain.models.Contact
import com.dalmefen.hospice.domain.models.EvacuationZoneAddressRequest
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.StateCode
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.screen.patientinfo.demographic.StateAdapter
import com.dalmefen.hospice.util.Constant
import com.google.android.material.tabs.TabLayout

/**
 * Every field is disabled while viewing, and only the Edit/Save menu item or the cancel button
 * changes that mode.
 */
class EmergencyPreparednessFragment : BaseFragment(), EmergencyPreparednessView {

    private lateinit var mStateAdapter: StateAdapter
    /**
     * This is assigned in initPresenter, so it must run before onViewCreated, the options menu
     * callbacks or any listener uses the presenter.
     */
    private lateinit var mPresenter: EmergencyPreparednessPresenter
    private lateinit var mZoneAdapter: EvacuationZoneAdapter

    /**
     * This is the triage level sent on save, equal to the selected tab index plus one, so the
     * first tab gives 1.
     */
    var mPriority = 1
    /**
     * This is assigned only in onOptionsItemSelected, so changeMenuToEdit, called from cancel,
     * relies on the menu having been used first.
     */
    lateinit var mMenuItem: MenuItem
    private lateinit var mBinding: FragmentEmergencyPreparednessBinding

    private var mStateList = ArrayList<StateCode>()
    private var mZoneList = ArrayList<HospiceEnum>()
    private var mStateName = ""
    private var mStatePosition = 0
    /**
     * Despite the name, this holds the selected zone's HospiceEnum value rather than its index,
     * and that value is sent on save; the placeholder's value is 0.
     */
    private var mZonePosition = 0
    var isPriorityChanged = false
    var isSameAsEmergencyContact = false

    /**
     * This is sent as the country on save, and it stays "0" until setData finds a country on the
     * evacuation address.
     */
    private var mCountryCode = "0"

    companion object {

        /**
         * The bundle becomes the fragment's arguments, which supply the "PatientName" subtitle and
         * are passed to the presenter.
         */
        fun getNewInstance(bundle: Bundle?): EmergencyPreparednessFragment {
            val fragment = EmergencyPreparednessFragment()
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
        mBinding =
            FragmentEmergencyPreparednessBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.emergency_preparedness))
        setSubTitle(arguments?.getString("PatientName"))
        mBinding.countryTextView.isEnabled = false
        // The screen opens in view mode; the country field stays disabled in every mode.
        makeViewEnable(false)
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View? {
        return mBinding.hLoader.hospiceLoading
    }

    override fun initPresenter(): EmergencyPreparednessPresenter {
        mPresenter = EmergencyPreparednessPresenter(this, EmergencyPreparednessModel())
        return mPresenter
    }

    override fun createSpinner() {
        mStateList = ArrayList()
        // Index 0 is the placeholder state, with value "NA", so selecting it stores "NA" as
        // mStateName.
        mStateList.add(StateCode(getString(R.string.select_state), "NA"))
        mStateAdapter = StateAdapter(requireContext(), R.layout.state_spinner, mStateList)

        mZoneList = ArrayList()
        mZoneList.add(HospiceEnum(0, getString(R.string.select_zone), 0))
        mZoneAdapter =
            EvacuationZoneAdapter(requireContext(), R.layout.state_spinner, mZoneList)

        mBinding.stateSpinner.adapter = mStateAdapter
        mBinding.stateSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mStatePosition = position
                    // The state is stored by its value, which saveData sends as the state.
                    mStateName = mStateList[position].value
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        mBinding.zoneSpinner.adapter = mZoneAdapter
        mBinding.zoneSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mZonePosition = mZoneList[position].value
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Unchecking the switch first fires its listener, which clears the fields; setData then
        // restores the saved values and changeMenuToEdit returns to view mode. In the reverse
        // order, the clearing would wipe the restored data.
        mBinding.cancelTextView.setOnClickListener {
            if (isSameAsEmergencyContact) {
                mBinding.sameAsEmergencyContactSwitch.isChecked = false
            }
            setData(mPresenter.getPatientDemographic())
            changeMenuToEdit()
        }
    }

    override fun setSpinnerData(list: List<StateCode>) {
        // This appends after the placeholder, so calling it twice would list each state twice;
        // createSpinner must have built the adapter first.
        mStateList.addAll(list)
        mStateAdapter.setData(mStateList)
    }

    override fun setZoneDataToSpinner(list: List<HospiceEnum>) {
        mZoneList.addAll(list)
        mZoneAdapter.setData(mZoneList)
    }

    override fun createTabLayout() {
        mBinding.triageTabLayout.addTab(
            mBinding.triageTabLayout.newTab().setText(getString(R.string.level1))
        )
        mBinding.triageTabLayout.addTab(
            mBinding.triageTabLayout.newTab().setText(getString(R.string.level2))
        )
        mBinding.triageTabLayout.addTab(
            mBinding.triageTabLayout.newTab().setText(getString(R.string.level3))
        )
        // TabLayout selects the first tab it adds before this listener is attached, so no callback
        // fires for it and mPriority keeps its default of 1.
        mBinding.triageTabLayout.tabGravity = TabLayout.GRAVITY_FILL

        mBinding.triageTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting the second tab, for example, gives 2, which is then shown and marked
                // as changed.
                mPriority = tab.position + 1
                setTriageDataAsPerPriority(mPriority)
                isPriorityChanged = true
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun setSwitchListener() {
        mBinding.sameAsEmergencyContactSwitch.setOnCheckedChangeListener { _, isChecked ->
            isSameAsEmergencyContact = isChecked
            if (isChecked) {
                // This uses the contact the presenter already holds; if there is none, the
                // presenter is asked to load the contacts instead.
                val contact = mPresenter.getEmergencyContact()
                if (contact == null) {
                    mPresenter.getPatientContacts()
                } else {
                    showContactDetails(contact)
                }
            } else {
                resetAllFields()
            }
            // With the switch on, the address fields stay locked to the contact's address.
            makeViewEnable(!isChecked)
            // Zone and phone numbers stay editable even when the contact's address is used
            mBinding.zoneSpinner.isEnabled = true
            mBinding.primaryPhoneNumberTextView.isEnabled = true
            mBinding.alternatePhoneTextView.isEnabled = true
        }
    }

    /**
     * This clears the phone and address fields and selects the placeholder state; the zone and
     * country code are not touched.
     */
    fun resetAllFields() {
        mBinding.primaryPhoneNumberTextView.setText("")
        mBinding.alternatePhoneTextView.setText("")
        mBinding.addressLine1TextView.setText("")
        mBinding.addressLine2TextView.setText("")
        mBinding.cityTextView.setText("")
        mBinding.zipTextView.setText("")
        mBinding.countyTextView.setText("")
        mBinding.stateSpinner.setSelection(0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Without edit permission the menu is not inflated, so the screen can never leave view
        // mode.
        if (mPresenter.hasEditPatientChartPermission()) {
            inflater.inflate(R.menu.edit_advanced_directives_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        mMenuItem = item
        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
            }
            R.id.action_edit -> {
                // The mode is read from the item title: "Edit" opens edit mode, and any other
                // title saves.
                if (item.title == getString(R.string.edit)) {
                    item.title = getString(R.string.save)
                    makeViewEnable(true)
                    mBinding.sameAsEmergencyContactSwitch.isEnabled = true
                    mBinding.triageTabLayout.visibility = View.VISIBLE
                    mBinding.triageDescriptionLayout.visibility = View.VISIBLE
                    mBinding.cancelTextView.visibility = View.VISIBLE
                } else {
                    // The fields are locked before the request is built, but saveData reads their
                    // text, so the typed values are still sent.
                    changeMenuToEdit()
                    saveData()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun changeMenuToEdit() {
        makeViewEnable(false)
        mMenuItem.title = getString(R.string.edit)
        mBinding.sameAsEmergencyContactSwitch.isEnabled = false
        mBinding.triageTabLayout.visibility = View.GONE
        mBinding.cancelTextView.visibility = View.GONE
    }

    private fun saveData() {
        showLoading(true)
        val zipCode: String? =
            if (mBinding.zipTextView.text.toString().isEmpty()) {
                null
            } else {
                mBinding.zipTextView.text.toString()
            }
        val request = EvacuationZoneAddressRequest(mPriority,
            mZonePosition, mBinding.primaryPhoneNumberTextView.text.toString(),
            mBinding.alternatePhoneTextView.text.toString(),
            mBinding.addressLine1TextView.text.toString(),
            mBinding.addressLine2TextView.text.toString(),
            mBinding.cityTextView.text.toString(),
            mStateName,
            zipCode,
            mBinding.countyTextView.text.toString(),
            mCountryCode)
        mPresenter.saveEvacuationZoneAddress(request)
    }

    /**
     * The flag is cleared and the tabs hidden only here; on failure the tabs are shown again so
     * the level can be retried.
     */
    override fun onSavePrioritySuccess() {
        isPriorityChanged = false
        mBinding.triageTabLayout.visibility = View.GONE
    }

    override fun onSavePriorityFailed() {
        mBinding.triageTabLayout.visibility = View.VISIBLE
    }

    /**
     * Values missing anywhere in the patient chain set an empty field; a null patient blanks the
     * text fields and leaves the spinners and triage as they were.
     */
    override fun setData(patient: PatientDemographic?) {
        mBinding.primaryPhoneNumberTextView.setText(patient?.evacuationPrimaryPhoneNumber?.number)
        mBinding.alternatePhoneTextView.setText(patient?.evacuationAlternatePhoneNumber?.number)
        mBinding.addressLine1TextView.setText(patient?.evacuationAddress?.addressLine1)
        mBinding.addressLine2TextView.setText(patient?.evacuationAddress?.addressLine2)
        mBinding.cityTextView.setText(patient?.evacuationAddress?.city)
        mBinding.zipTextView.setText(patient?.evacuationAddress?.zipCode)
        mBinding.countyTextView.setText(patient?.evacuationAddress?.county)

        // When the address or country is null, this stores "0".
        mCountryCode = patient?.evacuationAddress?.country?.toString() ?: "0"

        // The zone is matched on its value rather than its index. mZonePosition is assigned
        // directly here, so saving does not depend on the spinner's selection callback.
        patient?.evacuationZone?.let {
            val zonePosition = mZoneList.indexOfFirst { spinner ->
                spinner.value == it
            }
            mBinding.zoneSpinner.setSelection(zonePosition)
            mZonePosition = it
        }

        // Only the spinner position is set here; mStateName is updated by the state spinner's
        // selection listener.
        patient?.evacuationAddress?.state?.let {
            val statePosition = mStateList.indexOfFirst { spinner ->
                spinner.value == it
            }
            mBinding.stateSpinner.setSelection(statePosition)
            mStatePosition = statePosition
        }

        if (patient != null) {
            setTriageDataAsPerPriority(patient.emergencyPreparednessPriority)
        }
    }

    override fun setCountryName(name: String?) {
        mBinding.countryTextView.setText(name)
    }

    override fun showNoEmergencyContact() {
        showToast(getString(R.string.no_contact_found))
    }

    /**
     * Only the address and state are copied from the contact; the phone numbers and zone keep
     * their current values.
     */
    override fun showContactDetails(contact: Contact) {
        mBinding.addressLine1TextView.setText(contact.address?.addressLine1)
        mBinding.addressLine2TextView.setText(contact.address?.addressLine2)
        mBinding.cityTextView.setText(contact.address?.city)
        mBinding.zipTextView.setText(contact.address?.zipCode)
        mBinding.countyTextView.setText(contact.address?.county)
        contact.address?.state?.let {
            val position =
                mStateList.indexOfFirst { spinner ->
                    spinner.value == it
                }
            mBinding.stateSpinner.setSelection(position)
            mStatePosition = position
        }
    }

    private fun makeViewEnable(isEnabled: Boolean) {
        mBinding.zoneSpinner.isEnabled = isEnabled
        mBinding.primaryPhoneNumberTextView.isEnabled = isEnabled
        mBinding.alternatePhoneTextView.isEnabled = isEnabled
        mBinding.addressLine1TextView.isEnabled = isEnabled
        mBinding.addressLine2TextView.isEnabled = isEnabled
        mBinding.cityTextView.isEnabled = isEnabled
        mBinding.stateSpinner.isEnabled = isEnabled
        mBinding.zipTextView.isEnabled = isEnabled
        mBinding.countyTextView.isEnabled = isEnabled
    }

    /**
     * Selecting a tab that is not already selected fires onTabSelected, which sets mPriority and
     * isPriorityChanged and calls this method again. That second call reselects the same tab,
     * which fires only onTabReselected, so the loop ends. For example, priority 2 selects tab 1,
     * sets mPriority to 2 and marks the priority as changed.
     */
    private fun setTriageDataAsPerPriority(priority: Int) {
        when (priority) {
            Constant.LEVEL_I -> {
                mBinding.triageDescriptionLayout.visibility = View.VISIBLE
                mBinding.titleTextView.text = getString(R.string.level1)
                mBinding.descriptionTextView.text =
                    getString(R.string.emergency_priority_level_1)
                mBinding.triageTabLayout.getTabAt(0)?.select()
            }
            Constant.LEVEL_II -> {
                mBinding.triageDescriptionLayout.visibility = View.VISIBLE
                mBinding.titleTextView.text = getString(R.string.level2)
                mBinding.descriptionTextView.text =
                    getString(R.string.emergency_priority_level_2)
                mBinding.triageTabLayout.getTabAt(1)?.select()
            }
            Constant.LEVEL_III -> {
                mBinding.triageDescriptionLayout.visibility = View.VISIBLE
                mBinding.titleTextView.text = getString(R.string.level3)
                mBinding.descriptionTextView.text =
                    getString(R.string.emergency_priority_level_3)
                mBinding.triageTabLayout.getTabAt(2)?.select()
            }
            else -> {
                // A priority matching none of the three levels hides the description and leaves
                // the tab selection unchanged.
                mBinding.triageDescriptionLayout.visibility = View.GONE
            }
        }
    }

}
