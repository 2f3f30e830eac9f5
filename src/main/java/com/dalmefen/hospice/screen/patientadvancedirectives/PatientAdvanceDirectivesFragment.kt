/*
 * Displays and edits one patient's advance directive and funeral home details, with a presenter
 * that loads, searches vendors and saves. This fragment supplies the PatientAdvanceDirectiveView
 * overrides: setData, setViewVisibility, setUpVendors, mapVendorDataToFuneralHome and the others
 * fill two checklists, the surrogate field, the funeral home fields and the state spinner. Funeral
 * home inputs start disabled. The edit menu item turns on edit mode, Cancel asks the presenter for
 * the care plan again, and Save turns checked entries and field text into a
 * SaveDemographicDataRequest. The two checklist adapters exist only after setData, so edit mode
 * and saving depend on it having run first.
 */
package com.dalmefen.hospice.screen.patientadvancedirectives

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentAdvanceDirectivesBinding
import com.dalmefen.hospice.domain.models.AdvancedDirective
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.PatientFuneralHome
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import com.dalmefen.hospice.domain.models.SearchedVendor
import com.dalmefen.hospice.domain.models.Vendor
import com.dalmefen.hospice.util.formatZipCode
import com.dalmefen.hospice.util.getTextOrNull
import com.dalmefen.hospice.util.removeFormattedZipCode
import com.dalmefen.hospice.util.removePhoneNumberFormat
import com.dalmefen.hospice.util.Utility

/**
 * Keeps view state between callbacks: the selected state text, the legal-documentation flag and
 * the edit-menu flag last across calls and are read back when saving.
 */
class PatientAdvanceDirectivesFragment : BaseFragment(), PatientAdvanceDirectiveView {

    companion object {
        /**
         * The given bundle becomes the fragment arguments, which onViewCreated later hands to the
         * presenter unchanged.
         */
        fun getNewInstance(bundle: Bundle?): PatientAdvanceDirectivesFragment {
            return PatientAdvanceDirectivesFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Display names for the vendor dropdown, refilled on every search result; a vendor with a null
     * name appears as an empty entry.
     */
    private var vendorOptions = ArrayList<String>()
    private lateinit var mBinding: FragmentAdvanceDirectivesBinding
    private lateinit var mPresenter: PatientAdvanceDirectivePresenter
    /**
     * Read by onCreateOptionsMenu: it is false while editing, so the edit item is not inflated;
     * updateUI flips it and invalidates the menu.
     */
    private var shouldDisplayEditOptionMenu = true
    /**
     * Changed only by the radio group listener; saveData writes it into the first two
     * AdvancedDirective values.
     */
    private var hasLegalDocumentation = false
    /**
     * Text of the current state choice, empty until a funeral home or the spinner sets it; after
     * that, the select-state placeholder stands for no state, and saveData maps it to null.
     */
    private var selectedState = ""

    /**
     * Both adapters are created in setData and read by updateUI and saveData, so those must not
     * run before setData, or the lateinit access throws.
     */
    lateinit var mAdapter: PatientAdvanceDirectivesAdapter
    lateinit var mCodeStatusAdapter: PatientAdvanceDirectivesAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        mBinding = FragmentAdvanceDirectivesBinding.inflate(inflater, container, false)
        mPresenter = initPresenter()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.advance_directive))
        setHasOptionsMenu(true)
        // The arguments are handed over before onCreated, so the presenter already holds them when
        // it starts.
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()
        // Vendor search and funeral home inputs stay disabled until the edit menu item calls
        // updateUI(true).
        funeralHomeEnabled(false)
        with(mBinding) {
            editVendorName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    hasSelectedVendor = false
                    // Every change, including the clearing done after a vendor pick, sends the
                    // whole current text to the presenter, so an empty query is searched too; a
                    // null sequence is skipped.
                    s?.let { mPresenter.searchForVendor(it.toString()) }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            formatZipAndPhoneNumberInput()
        }
    }

    private var selectedVendor: SearchedVendor? = null
    private var hasSelectedVendor = false

    /**
     * Display formatting is added while typing; saveData strips it again with
     * removeFormattedZipCode and removePhoneNumberFormat before sending.
     */
    private fun formatZipAndPhoneNumberInput() {
        mBinding.editZip.addTextChangedListener(ZipCodeTextWatcher(mBinding.editZip))
        with(mBinding) {
            with(editPhoneNumber) {
                addTextChangedListener(PhoneNumberTextWatcher(this))
            }
            with(editAfterHoursNumber) {
                addTextChangedListener(PhoneNumberTextWatcher(this))
            }
        }
    }

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun initPresenter(): PatientAdvanceDirectivePresenter {
        mPresenter = PatientAdvanceDirectivePresenter(this, PatientAdvanceDirectiveModel())
        return mPresenter
    }

    /**
     * Save builds and sends the request; Cancel leaves edit mode, resets the radio group from the
     * presenter's stored value and asks the presenter for the care plan again.
     */
    override fun registerListeners() {
        with(mBinding) {
            with(btnSave) {
                isSelected = true
                setOnClickListener {
                    saveData()
                }
            }
            btnCancel.setOnClickListener {
                updateUI(false)
                setViewVisibility()
                mPresenter.getAdvancedDirectiveCarePlan()
            }
            // Yes shows the directive checklist with its title and separator, and No hides them.
            // The code status list stays visible either way, and any other id, such as after a
            // cleared check, changes nothing.
            radioGroup.setOnCheckedChangeListener { _, i ->
                when (i) {
                    R.id.radioButtonYes -> {
                        hasLegalDocumentation = true
                        advanceDirectiveTitle.visibility = View.VISIBLE
                        advanceDirectiveRecyclerView.visibility = View.VISIBLE
                        advancedDirectiveSeparator.visibility = View.VISIBLE
                    }
                    R.id.radioButtonNo -> {
                        hasLegalDocumentation = false
                        advanceDirectiveTitle.visibility = View.GONE
                        advanceDirectiveRecyclerView.visibility = View.GONE
                        advancedDirectiveSeparator.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Each search result replaces both the dropdown adapter and the item click listener, so a pick
     * is always resolved against the latest vendor list.
     */
    override fun setUpVendors(vendors: List<SearchedVendor>) {
        vendorOptions.clear()
        vendorOptions.addAll(vendors.map { it.name.orEmpty() })
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            vendorOptions
        )
        with(mBinding.editVendorName) {
            setAdapter(adapter)
            setOnItemClickListener { parent, _, position, _ ->
                hasSelectedVendor = true
                // The vendor is matched by display name, so with duplicate names the first one
                // wins. A vendor with a null name shows as an empty entry and matches nothing,
                // since an empty string never equals null.
                selectedVendor = vendors.firstOrNull {
                    it.name == parent.getItemAtPosition(position)
                }
                selectedVendor?.let {
                    // Details are fetched only when a match was found and it has an id.
                    it.id?.let { id ->
                        mPresenter.fetchVendorDetails(id)
                    }
                }

                // Clears the typed query after a pick; this fires the text watcher again, which
                // sends an empty search to the presenter.
                setText("")
            }
        }
    }

    /**
     * Builds a funeral home from fetched vendor details and shows it. The elvis return leaves the
     * fields untouched when the presenter has no patient or the patient has no id. Passing true
     * rebuilds the state spinner, so the vendor's state appears selected.
     */
    override fun mapVendorDataToFuneralHome(vendor: Vendor) {
        val funeralHome = PatientFuneralHome(
            mPresenter.patient?.id ?: return, vendor.name, vendor.address.addressLine1,
            vendor.address.city,
            vendor.address.state,
            vendor.address.zipCode?.formatZipCode(),
            Utility.getPhoneFormat(vendor.primaryPhone.number),
            Utility.getPhoneFormat(vendor.secondaryPhone.number)
        )
        appendFuneralHomeData(funeralHome, true)
    }

    /**
     * Syncs the radio group and the directive list visibility with the presenter's stored value;
     * Cancel calls it to undo any toggling.
     */
    override fun setViewVisibility() {
        with(mBinding) {
            if (mPresenter.hasLegalDocumentation()) {
                radioGroup.check(R.id.radioButtonYes)
                advanceDirectiveRecyclerView.visibility = View.VISIBLE
                advanceDirectiveTitle.visibility = View.VISIBLE
                advancedDirectiveSeparator.visibility = View.VISIBLE
            } else {
                radioGroup.check(R.id.radioButtonNo)
                advanceDirectiveRecyclerView.visibility = View.GONE
                advanceDirectiveTitle.visibility = View.GONE
                advancedDirectiveSeparator.visibility = View.GONE
            }
        }
    }


    /**
     * Rebuilds both checklists from the given entries and marks saved choices, then fills the
     * surrogate field, the funeral home fields and the state spinner.
     */
    override fun setData(
        patient: PatientDemographic?,
        list: ArrayList<AdvancedDirectiveData>,
        codeStatusList: ArrayList<AdvancedDirectiveData>,
        stateList: List<String>
    ) {

        // An entry is checked when its index is in the patient's saved list: saved indices [2, 5]
        // check the entries whose index is 2 or 5. With no patient or no saved list, nothing is
        // checked.
        patient?.advancedDirective?.advancedCarePlanDirectives?.let {
            list.forEach {data ->
                if (it.contains(data.index)) {
                    data.isChecked = true
                }
            }
        }
        // Code status entries are marked the same way, from the patient's saved codeStatus
        // indices.
        patient?.advancedDirective?.codeStatus?.let {
            codeStatusList.forEach {data ->
                if (it.contains(data.index)) {
                    data.isChecked = true
                }
            }
        }
        // New adapters replace any earlier ones on every call.
        mAdapter = PatientAdvanceDirectivesAdapter(list)
        mCodeStatusAdapter = PatientAdvanceDirectivesAdapter(codeStatusList)
        // Each RecyclerView gets its own layout manager, since one LayoutManager instance cannot
        // serve two RecyclerViews.
        val layoutManager = LinearLayoutManager(requireActivity())
        val codeStatusLayoutManager = LinearLayoutManager(requireActivity())

        with(mBinding) {
            advanceDirectiveRecyclerView.apply {
                this.layoutManager = layoutManager
                isNestedScrollingEnabled = false
                adapter = mAdapter
            }
            codeStatusRecyclerView.apply {
                this.layoutManager = codeStatusLayoutManager
                isNestedScrollingEnabled = false
                adapter = mCodeStatusAdapter
            }
            surrogateDecisionMakerEditTextView.setText(patient?.advancedDirective?.surrogateDecisionMaker)
        }
        // Without the vendor flag, the spinner is not rebuilt here because the next call builds it
        // from stateList; this runs first, so selectedState already holds the patient's state.
        appendFuneralHomeData(patient?.patientFuneralHome)
        // toMutableList passes a copy, so the entry that setStateAdapter inserts does not change
        // the caller's list.
        setStateAdapter(stateList.toMutableList())
    }

    /**
     * The edit item appears only outside edit mode and only when the presenter reports edit
     * permission.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (shouldDisplayEditOptionMenu) {
            if (mPresenter.hasEditPatientChartPermission()) {
                inflater.inflate(R.menu.edit_advanced_directives_menu, menu)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Home goes back, and the edit item enters edit mode; every case still falls through to the
     * superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> requireActivity().onBackPressed()
            R.id.action_edit -> updateUI(true)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // Contacts are shown only for request 9055 when READ_PHONE_STATE is now held; any other
        // request code or a denial shows the denied toast.
        if (requestCode == 9055 && hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            mPresenter.showFuneralContacts()
        } else {
            showToast(getString(R.string.call_permission_denied))
        }
    }

    /**
     * Only a true result acts here: a dialog confirms the update, its OK button dismisses it and
     * goes back, and the screen returns to read-only at once. A false result does nothing.
     */
    override fun onSuccessDataSave(isSuccess: Boolean) {
        val patientName =
            mPresenter.patient?.firstName + " " + mPresenter.patient?.lastName
        if (isSuccess) {
            showDialog(
                getString(R.string.update),
                java.lang.String.format(
                    getString(R.string.patient_updated),
                    patientName
                ),
                false,
                "",
                getString(R.string.ok),
                null,
                DialogInterface.OnClickListener { _, _ ->
                    dismissDialog()
                    activity?.onBackPressed()
                })
            updateUI(false)
        }
    }


    /**
     * Switches every editable control together and hides or shows Save and Cancel;
     * invalidateOptionsMenu makes onCreateOptionsMenu run again so the edit item follows
     * shouldDisplayEditOptionMenu.
     */
    private fun updateUI(isEditModeEnabled: Boolean) {
        if (isEditModeEnabled) {
            mAdapter.isEditable(true)
            mCodeStatusAdapter.isEditable(true)
            with(mBinding) {
                btnCancel.visibility = View.VISIBLE
                btnSave.visibility = View.VISIBLE
                radioButtonYes.isClickable = true
                radioButtonNo.isClickable = true
                surrogateDecisionMakerEditTextView.isEnabled = true
            }
            shouldDisplayEditOptionMenu = false
            funeralHomeEnabled(isEditModeEnabled)
        } else {
            mAdapter.isEditable(false)
            mCodeStatusAdapter.isEditable(false)
            with(mBinding) {
                surrogateDecisionMakerEditTextView.isEnabled = false
                radioButtonYes.isClickable = false
                radioButtonNo.isClickable = false
                btnCancel.visibility = View.GONE
                btnSave.visibility = View.GONE
            }
            shouldDisplayEditOptionMenu = true
            funeralHomeEnabled(isEditModeEnabled)
        }

        requireActivity().invalidateOptionsMenu()
    }

    /**
     * The view intent is limited to the map package named in resources and is started only when an
     * activity resolves it; otherwise nothing happens.
     */
    override fun navigateToMap(uri: Uri) {
        activity?.let {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage(getString(R.string.google_maps_package))
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    private fun appendFuneralHomeData(
        funeralHome: PatientFuneralHome?,
        isFromVendorSearch: Boolean = false
    ) {
        // A null funeral home leaves every field and selectedState as they were.
        funeralHome?.let {
            with(mBinding) {
                editName.setText(it.name)
                editAddress.setText(it.address)
                editCity.setText(it.city)
                editZip.setText(it.zipCode?.formatZipCode())
                editPhoneNumber.setText(Utility.getPhoneFormat(it.phoneNumber))
                editAfterHoursNumber.setText(Utility.getPhoneFormat(it.afterHrsPhoneNumber))
            }
            // A funeral home without a state falls back to the select-state placeholder.
            selectedState = it.state ?: getString(R.string.select_state)
            // Only the vendor path rebuilds the spinner here, using the presenter's state code
            // list, since setData rebuilds it itself.
            if (isFromVendorSearch) {
                setStateAdapter(mPresenter.listOfStateCodes)
            }

        }
    }

    /**
     * Vendor search, all funeral home fields and the state spinner are enabled or disabled
     * together.
     */
    private fun funeralHomeEnabled(isEnable: Boolean) {
        with(mBinding) {
            editVendorName.isEnabled = isEnable
            editName.isEnabled = isEnable
            editAddress.isEnabled = isEnable
            editCity.isEnabled = isEnable
            editZip.isEnabled = isEnable
            editPhoneNumber.isEnabled = isEnable
            editAfterHoursNumber.isEnabled = isEnable
            state.isEnabled = isEnable
        }
    }

    override fun setStateAdapter(state: MutableList<String>) {
        if (selectedState.isEmpty()) {
            // Without a chosen state, show the "Select State" placeholder
            selectedState = getString(R.string.select_state)
        }

        // The current choice is put at the front, so indexOf finds it at 0. With selectedState
        // "TX" and states [AK, TX], the list becomes [TX, AK, TX] and position 0 is selected. The
        // list passed in gains this entry itself.
        state.add(0, selectedState)
        with(mBinding.state) {
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                state
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            setSelection(state.indexOf(selectedState))
            setAdapter(adapter)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the picked text; picking the placeholder keeps it, and saveData then
                    // sends no state.
                    selectedState = p0?.getItemAtPosition(position).toString()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                    // Nothing to implement
                }

            }
        }
    }

    /**
     * Offers the funeral home's numbers to the dialer when the device can call; otherwise it shows
     * a dialog saying calling is unsupported.
     */
    override fun showFuneralContacts(funeralHome: PatientFuneralHome) {
        if (Utility.isCallingEnabled(activity)) {

            // Holds the main number before the after-hours number, each only when present.
            val contactOptions = ArrayList<String>()
            funeralHome.phoneNumber?.let {
                contactOptions.add(Utility.getPhoneFormat(it))
            }
            funeralHome.afterHrsPhoneNumber?.let {
                contactOptions.add(Utility.getPhoneFormat(it))
            }
            when {
                contactOptions.isEmpty() -> {
                    Toast.makeText(
                        requireContext(), R.string.no_number_found, Toast.LENGTH_SHORT
                    ).show()
                }

                // More than one entry means both numbers exist, so dialog item 0 is the main
                // number and item 1 the after-hours one, matching the labels.
                contactOptions.size > 1 -> {
                    AlertDialog.Builder(context).run {
                        setTitle(getString(R.string.funeral_home_contacts))
                        setItems(
                            arrayOf(
                                getString(R.string.phone),
                                getString(R.string.after_hours)
                            )
                        ) { _, which ->
                            Intent(Intent.ACTION_DIAL).let {
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call.
                                it.data = Uri.parse("tel:${contactOptions[which]}")
                                startActivity(it)
                            }
                        }
                        create().show()
                    }
                }
                else -> {
                    Intent(Intent.ACTION_DIAL).let {
                        // With exactly one number, the dialer opens directly, without a choice
                        // dialog.
                        it.data = Uri.parse("tel:${contactOptions[0]}")
                        startActivity(it)
                    }
                }
            }
        } else {
            showDialog(
                getString(R.string.call_unsupported),
                getString(R.string.call_unsupported_message)
            )
        }
    }

    /**
     * Reads the checked entries from both adapters, so the toggles made in edit mode are what get
     * sent.
     */
    private fun saveData() {
        val directiveData =
            mAdapter.patientAdvanceDirectives.filter { it.isChecked }
        val directiveCodeStatus =
            mCodeStatusAdapter.patientAdvanceDirectives.filter { it.isChecked }
        val advancedDirective = mPresenter.patient?.advancedDirective
        val patientId = mPresenter.patient?.id
        // Nothing is saved when the patient has no advance directive yet
        val updatedAdvancedDirective = advancedDirective?.let {
            // The first two values both take hasLegalDocumentation. The lists hold the index of
            // each checked entry, so entries 1 and 3 checked give [1, 3]. The remaining
            // preferences come unchanged from the stored directive, and the surrogate comes from
            // its text field.
            AdvancedDirective(
                hasLegalDocumentation,
                hasLegalDocumentation,
                true,
                directiveData.map { data -> data.index },
                directiveCodeStatus.map { data -> data.index },
                it.other,
                it.attorneyName,
                it.attorneyRelationship,
                it.medicalPreferences,
                it.mentalPreferences,
                it.culturalPreferences,
                it.spiritualPreferences,
                mBinding.surrogateDecisionMakerEditTextView.text.toString()
            )
        } ?: return
        // Empty fields become null through getTextOrNull, the placeholder state becomes null, and
        // zip and phone formatting is removed before sending.
        val funeralHome = PatientFuneralHome(
            patientId,
            mBinding.editName.getTextOrNull(),
            mBinding.editAddress.getTextOrNull(),
            mBinding.editCity.getTextOrNull(),
            if (selectedState == getString(R.string.select_state)) null else selectedState,
            mBinding.editZip.getTextOrNull()?.removeFormattedZipCode(),
            mBinding.editPhoneNumber.getTextOrNull()?.removePhoneNumberFormat(),
            mBinding.editAfterHoursNumber.getTextOrNull()?.removePhoneNumberFormat()
        )

        // Only the advance directive and funeral home parts of the request are filled from this
        // screen.
        mPresenter.saveDemographicData(
            SaveDemographicDataRequest(
                null,
                null,
                updatedAdvancedDirective,
                null,
                false,
                funeralHome
            )
        )
    }


}
