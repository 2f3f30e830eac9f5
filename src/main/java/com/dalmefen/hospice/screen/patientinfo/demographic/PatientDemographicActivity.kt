/*
 * Shows one patient's demographic record and lets a user with edit permission change the primary
 * phone and address, then sends the edits to a presenter as one save request. The record arrives
 * as a parcelable intent extra and is handed to DemographicPresenter. The presenter then pushes
 * data back through the DemographicView callbacks: spinner setup, the state list, the country name
 * and vendor details. A single menu item toggles between view and edit mode, and the
 * isFormEditable flag gates every edit-only behaviour. Picking a facility from
 * FacilitySelectActivity fills the address from the chosen vendor and locks those fields until the
 * facility is removed.
 */
package com.dalmefen.hospice.screen.patientinfo.demographic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityPatientDemographicBinding
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.PhoneNumber
import com.dalmefen.hospice.domain.models.PrimaryAddress
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import com.dalmefen.hospice.domain.models.StateCode
import com.dalmefen.hospice.domain.models.Vendor
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Ui

/**
 * Activity half of a presenter/view pair; the view state needed to build the save request lives in
 * the fields below, not in the presenter.
 */
class PatientDemographicActivity : BaseActivity(), DemographicView {

    private lateinit var mBinding: ActivityPatientDemographicBinding
    /**
     * Must be assigned in createSpinner before setSpinnerData runs, because setSpinnerData calls
     * setData on it and the property is lateinit.
     */
    private lateinit var mStateAdapter: StateAdapter
    private lateinit var mPresenter: DemographicPresenter
    /**
     * Stays null if the launching intent carried no "patientDemographic" extra; every read below
     * goes through a null-safe call, so a missing extra leaves the form blank.
     */
    private var mPatientDemographic: PatientDemographic? = null

    /**
     * Index into mStateList, whose slot 0 is the "State" placeholder; 0 and -1 (no matching state
     * code) are both rejected by isDataValid.
     */
    private var mStatePosition: Int = 0
    /**
     * One-based phone type sent as PhoneNumber.type: spinner position 0 gives 1, position 2 gives
     * 3.
     */
    private var mType: Int = 0
    private var mStateList: ArrayList<StateCode> = ArrayList()
    /**
     * Text of the selected phone_type entry; it is compared against R.string.facility to decide
     * whether an extension is allowed and required.
     */
    private var mPhoneType = ""
    /**
     * Set only in setData when a primary number exists; it turns on the phone length checks in
     * isDataValid.
     */
    private var isPrimaryPhoneAvailable: Boolean = false
    /**
     * True only between enableViewForEdit and disableView; the facility picker click and the
     * phone-type listener do nothing to the fields while it is false.
     */
    private var isFormEditable: Boolean = false
    /**
     * Id of the vendor chosen as the address facility, or null when none is chosen; it decides
     * updatingAddressFacilityType in saveData.
     */
    private var addressFacilityTypeId: String? = null

    override fun initPresenter(): Presenter {
        // Keeps a typed reference to the presenter, because the base class only receives it as a
        // Presenter.
        mPresenter = DemographicPresenter(this, DemographicModel())
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPatientDemographicBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mPatientDemographic = intent.getParcelableExtra("patientDemographic")
        // mPresenter is lateinit, so it must already have been assigned through initPresenter when
        // this line runs; otherwise the access throws.
        mPatientDemographic?.let { mPresenter.setPatientDemographic(it) }
        mPresenter.onCreated()
    }

    /**
     * OVERRIDE METHODS
     */
    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    /**
     * Fills the read-only header and the editable fields from the record, then wires the
     * remove-facility icon; nothing is written when the record is null, apart from that listener.
     */
    override fun setData() {
        supportActionBar?.title = getString(R.string.demogrphic)
        mPatientDemographic?.let {
            supportActionBar?.subtitle = "${it.lastName}, ${it.firstName}"
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            mBinding.dobLabel.setText(it.dateOfBirth)
            mBinding.genderLabel.setText(it.genderText)
            mBinding.ssnLable.setText(it.socialSecurityNumber)
            val phoneNumbers = it.phoneNumbers
            if (!phoneNumbers.isNullOrEmpty()) {
                // Only the first number flagged primary is shown; other numbers in the list are
                // ignored here and in saveData.
                val primaryPhoneNumber = phoneNumbers.firstOrNull { phoneNumber ->
                    phoneNumber.isPrimary
                }
                primaryPhoneNumber?.let { phoneNumber ->
                    isPrimaryPhoneAvailable = true
                    mBinding.phoneNumberLabel.setText(phoneNumber.number)
                    val phoneTypeArray = resources.getStringArray(R.array.phone_type)
                    // Maps the stored phone type string to its position in the phone_type array so
                    // the spinner shows the same entry.
                    val selectedPosition = phoneTypeArray.indexOf(phoneNumber.phoneType)
                    mBinding.phoneTypeSpinner.setSelection(selectedPosition)
                    // An extension is displayed only for the facility phone type; other types show
                    // an empty extension even if one is stored.
                    if (phoneNumber.phoneType == getString(R.string.facility)) {
                        mBinding.phoneExtensionLabel.setText(phoneNumber.extension)
                    } else {
                        mBinding.phoneExtensionLabel.setText("")
                    }

                }
            }
            // Address lines are written only when present so existing text is not replaced by
            // null, while city, zip and county are set unconditionally.
            if (it.primaryAddress?.addressLine1 != null) {
                mBinding.addressFirstLabel.setText(it.primaryAddress?.addressLine1)
            }
            if (it.primaryAddress?.addressLine2 != null) {
                mBinding.addressSecondLabel.setText(it.primaryAddress?.addressLine2)
            }
            mBinding.cityLabel.setText(it.primaryAddress?.city)
            mBinding.zipLabel.setText(it.primaryAddress?.zipCode)
            // The facility name always starts empty, so disableAddress leaves the address editable
            // until a facility is picked in this session.
            mBinding.facilityNameLabel.setText("")
            mBinding.countyLabel.setText(it.primaryAddress?.county)
            mBinding.medicalRecordNoLabel.setText(it.medicalRecordNumber)
        }
        mBinding.removeFacilityImageView.setOnClickListener {
            clearFacility()
        }
    }

    /**
     * Undoes a facility pick. Clearing the name field matters because disableAddress and
     * enableViewForEdit test that text to decide whether the address stays locked.
     */
    private fun clearFacility() {
        addressFacilityTypeId = null
        mBinding.addressFirstLabel.setText("")
        mBinding.addressSecondLabel.setText("")
        mBinding.cityLabel.setText("")
        // Resets the state to the placeholder at index 0, so the user must choose a state again
        // before isDataValid passes.
        mBinding.stateSpinner.setSelection(0)
        mBinding.zipLabel.setText("")
        mBinding.facilityNameLabel.setText("")
        mBinding.countyLabel.setText("")
        mBinding.removeFacilityImageView.visibility = View.GONE
        enableAddress()
    }

    /**
     * Rebuilds both spinners disabled and in view mode. The state list starts with only the
     * placeholder entry; setSpinnerData appends the real states later.
     */
    override fun createSpinner() {
        // Replacing the list here discards any states loaded earlier, so createSpinner has to run
        // before setSpinnerData, not after it.
        mStateList = ArrayList()
        mStateList.add(StateCode(getString(R.string.state), "State"))
        mStateAdapter = StateAdapter(this, R.layout.state_spinner, mStateList)
        mBinding.stateSpinner.adapter = mStateAdapter
        mBinding.stateSpinner.isEnabled = false
        mBinding.stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                selectedPosition: Int,
                p3: Long
            ) {
                // Only records the index; the value is resolved from mStateList when saving.
                mStatePosition = selectedPosition
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        val stringArray = resources.getStringArray(R.array.phone_type)
        val adapter = ArrayAdapter(this, R.layout.state_spinner, stringArray)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        mBinding.phoneTypeSpinner.adapter = adapter
        mBinding.phoneTypeSpinner.isEnabled = false
        mBinding.phoneTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    selectedPosition: Int,
                    p3: Long
                ) {
                    // The phone type is read from the resource array by position, so its order
                    // must match the type numbers the backend expects via mType.
                    mType = selectedPosition + 1
                    mPhoneType = resources.getStringArray(R.array.phone_type)[selectedPosition]
                    // Switching to the facility type while editing re-enables the extension field
                    // and restores the stored extension of the primary number; any other type
                    // clears and greys it.
                    if(mPhoneType == getString(R.string.facility)){
                        if(isFormEditable) {
                            mBinding.phoneExtensionLabel.isEnabled = true
                            val originalPatientPhoneNumbers = mPatientDemographic?.phoneNumbers
                            val primaryPhoneNumber = originalPatientPhoneNumbers?.firstOrNull { phoneNumber ->
                                phoneNumber.isPrimary
                            }
                            primaryPhoneNumber?.let {
                                mBinding.phoneExtensionLabel.setText(it.extension)
                            }
                            mBinding.phoneExtensionLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@PatientDemographicActivity,
                                    R.color.white
                                )
                            )
                        }
                    }else{
                        // Outside edit mode, selections made programmatically (as at the end of
                        // this method and in setData) only update mType and mPhoneType and leave
                        // the fields alone.
                        if(isFormEditable) {
                            mBinding.phoneExtensionLabel.isEnabled = false
                            mBinding.phoneExtensionLabel.setText("")
                            mBinding.phoneExtensionLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@PatientDemographicActivity,
                                    R.color.grey75
                                )
                            )
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

        // Preselects the primary number's type so mType and mPhoneType are initialised through the
        // listener even if the user never touches the spinner.
        val primaryPhoneNumber = mPatientDemographic?.phoneNumbers?.firstOrNull { phoneNumber ->
            phoneNumber.isPrimary
        }
        primaryPhoneNumber?.let {
            val phoneType = resources.getStringArray(R.array.phone_type)
            mBinding.phoneTypeSpinner.setSelection(phoneType.indexOf(it.phoneType))
        }
    }

    /**
     * Appends the loaded states after the placeholder, so a state's spinner index equals its index
     * in mStateList.
     */
    override fun setSpinnerData(list: List<StateCode>) {
        mStateList.addAll(list)
        mStateAdapter.setData(mStateList)
        mPatientDemographic?.primaryAddress?.state?.let {
            // Finds the patient's state by code value; if it is absent the index is -1, which
            // isDataValid later rejects.
            val statePosition = mStateList.indexOfFirst { code ->
                code.value == mPatientDemographic?.primaryAddress?.state
            }
            mBinding.stateSpinner.setSelection(statePosition)
            mStatePosition = statePosition
        }
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val activityResultLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result?.resultCode == Activity.RESULT_OK) {
                    // The vendor comes back under the "Vendor_Data" extra; each field below is
                    // null-safe, so a missing vendor clears the address fields and id.
                    val vendor = result.data?.getParcelableExtra<Vendor>("Vendor_Data")
                    addressFacilityTypeId = vendor?.id
                    mBinding.facilityNameLabel.setText(vendor?.name)
                    mBinding.addressFirstLabel.setText(vendor?.address?.addressLine1)
                    mBinding.addressSecondLabel.setText(vendor?.address?.addressLine2)
                    mBinding.cityLabel.setText(vendor?.address?.city)
                    mBinding.zipLabel.setText(vendor?.address?.zipCode)
                    mBinding.countyLabel.setText(vendor?.address?.county)
                    // The country name is resolved asynchronously by the presenter and arrives
                    // through setCountryName.
                    mPresenter.getCountryName(vendor?.address?.country)
                    mBinding.removeFacilityImageView.visibility = View.VISIBLE
                    vendor?.address?.state?.let {
                        // Matches the vendor's state code against the loaded list; a code not in
                        // the list yields -1 and fails validation on save.
                        val statePosition = mStateList.indexOfFirst { code -> code.value == it }
                        mBinding.stateSpinner.setSelection(statePosition)
                        mStatePosition = statePosition
                    }
                    // Runs after the name is set, because disableAddress locks the fields only
                    // when the facility name text is non-empty.
                    disableAddress()
                }
            }

    override fun setVendorDetails(vendor: Vendor) {
        mBinding.facilityNameLabel.setText(vendor.name)
    }

    /**
     * Installs the facility picker listener; the check is made at click time, so the picker opens
     * only while the form is in edit mode.
     */
    override fun openFacilitySelectionScreen() {
        with(mBinding) {
            facilityNameLabel.setOnClickListener {
                if (isFormEditable) {
                    launchFacilitySelectionScreen()
                }
            }
        }
    }

    override fun setCountryName(countryName: String) {
        mBinding.countryLabel.setText(countryName)
    }

    private fun launchFacilitySelectionScreen() {
        val intent = Intent(this, FacilitySelectActivity::class.java).apply {
            // Uses the same extra key that onCreate reads, passing the record to the picker
            // screen.
            putExtra("patientDemographic", mPatientDemographic)
        }
        activityResultLaunch.launch(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Without edit permission no menu is inflated, so the form can never leave view mode.
        if (mPresenter.hasEditPatientChartPermission()) {
            val inflater = menuInflater
            inflater.inflate(R.menu.save_demographic_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save_data -> {
                // The item's title doubles as the mode flag: "Edit" means view mode, anything else
                // means edit mode. Switching back to "Edit" and saving happens only after
                // validation passes.
                if (item.title == getString(R.string.edit)) {
                    item.title = getString(R.string.save)
                    enableViewForEdit()
                } else {
                    if (isDataValid()) {
                        item.title = getString(R.string.edit)
                        disableView()
                        // disableView runs before saveData, which reads the fields' text;
                        // disabling does not clear them, so the request still carries the edited
                        // values.
                        saveData()
                    }
                }
            }

            // The Up arrow enabled in setData behaves like Back.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveData() {
        dismissKeyboard()
        with(mBinding) {
            // Builds the request from the current field text rather than the stored record, except
            // the country, which always comes from the original primary address.
            mPresenter.saveDemographicData(
                SaveDemographicDataRequest(
                    address = PrimaryAddress(
                        addressLine1 = addressFirstLabel.text.toString(),
                        addressLine2 = addressSecondLabel.text.toString(),
                        city = cityLabel.text.toString(),
                        state = mStateList[mStatePosition].value,
                        zipCode = zipLabel.text.toString(),
                        latitude = 0.0,
                        longitude = 0.0,
                        county = countyLabel.text.toString(),
                        country = mPatientDemographic?.primaryAddress?.country
                    ),
                    phoneNumber = if (!mPatientDemographic?.phoneNumbers.isNullOrEmpty()) {
                        mPatientDemographic?.phoneNumbers?.firstOrNull { phoneNumber ->
                            phoneNumber.isPrimary
                        }?.let {
                            PhoneNumber(
                                id = it.id,
                                number = mBinding.phoneNumberLabel.text.toString(),
                                extension = mBinding.phoneExtensionLabel.text.toString(),
                                country = Constant.USA_COUNTRY_CODE,
                                type = mType,
                                phoneType = mPhoneType,
                                isPrimary = true
                            )
                        } ?: PhoneNumber(
                            id = "",
                            number = null,
                            extension = null,
                            country = Constant.USA_COUNTRY_CODE,
                            type = mType,
                            phoneType = mPhoneType,
                            isPrimary = false
                        )
                    } else {
                        null
                    },
                    advancedDirective = null,
                    addressFacilityTypeId = addressFacilityTypeId,
                    updatingAddressFacilityType = !addressFacilityTypeId.isNullOrBlank()
                )
            )
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing only that one toast.
     */
    private fun isDataValid(): Boolean {
        // Phone checks apply only when a primary number was loaded. For example, a nine-digit
        // number fails, and a facility-type number with a four-character extension fails.
        if (isPrimaryPhoneAvailable) {
            if (mBinding.phoneNumberLabel.text.toString().length != 10) {
                showToast(R.string.valid_phone_number_msg)
                return false
            } else if (mBinding.phoneExtensionLabel.text.toString().length != 5 && mPhoneType == getString(
                    R.string.facility
                )
            ) {
                showToast(R.string.valid_phone_extension_msg)
                return false
            }
        }
        if (mBinding.addressFirstLabel.text.toString().isEmpty()) {
            showToast(R.string.enter_valid_address)
            return false
        } else if (mBinding.cityLabel.text.toString().isEmpty()) {
            showToast(R.string.enter_valid_city)
            return false
        } else if (mStatePosition == 0 || mStatePosition == -1) {
            showToast(R.string.state_validation_msg)
            return false
        } else if (mBinding.zipLabel.text.toString().isEmpty()) {
            showToast(R.string.enter_valid_zipcode)
            return false
        }
        return true
    }

    /**
     * Returns to view mode: every block goes back to white, all inputs are disabled and facility
     * removal is hidden, so nothing can be edited until the menu is toggled again.
     */
    private fun disableView() {
        isFormEditable = false
        with(mBinding) {
            nonEditableLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this@PatientDemographicActivity,
                    R.color.white
                )
            )
            medicalRecordLayout.setBackgroundColor(ContextCompat.getColor(
                this@PatientDemographicActivity,
                R.color.white))
            countryLayout.setBackgroundColor(ContextCompat.getColor(
                this@PatientDemographicActivity,
                R.color.white))
            phoneNumberLayout.setBackgroundColor(
                ContextCompat.getColor(this@PatientDemographicActivity,
                    R.color.white))
            phoneExtensionLayout.setBackgroundColor(
                ContextCompat.getColor(this@PatientDemographicActivity,
                    R.color.white))
            phoneExtensionLayout.setBackgroundColor(
                ContextCompat.getColor(this@PatientDemographicActivity,
                    R.color.white))
            addressLine1Layout.setBackgroundColor(ContextCompat.getColor(
                this@PatientDemographicActivity,
                R.color.white))
            addressLine2Layout.setBackgroundColor(
                ContextCompat.getColor(this@PatientDemographicActivity,
                    R.color.white))
            cityLayout.setBackgroundColor(ContextCompat.getColor(this@PatientDemographicActivity, R.color.white))
            stateLayout.setBackgroundColor(
                ContextCompat.getColor(this@PatientDemographicActivity,
                    R.color.white))
            zipLayout.setBackgroundColor(ContextCompat.getColor(
                this@PatientDemographicActivity,
                R.color.white))
            phoneNumberLabel.isEnabled = false
            phoneExtensionLabel.isEnabled = false
            addressFirstLabel.isEnabled = false
            addressSecondLabel.isEnabled = false
            cityLabel.isEnabled = false
            zipLabel.isEnabled = false
            countyLabel.isEnabled = false
            medicalRecordNoLabel.isEnabled = false
            stateSpinner.isEnabled = false
            phoneTypeSpinner.isEnabled = false
            removeFacilityImageView.visibility = View.GONE
        }
    }

    /**
     * Enters edit mode. Read-only blocks are greyed and only editable ones are whitened, so a grey
     * background marks a field that cannot change.
     */
    private fun enableViewForEdit() {
        isFormEditable = true
        with(mBinding) {
            Ui.showSoftKeyBoard(this@PatientDemographicActivity, phoneNumberLabel)
            nonEditableLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this@PatientDemographicActivity,
                    R.color.grey75
                )
            )
            medicalRecordLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this@PatientDemographicActivity,
                    R.color.grey75
                )
            )
            countryLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this@PatientDemographicActivity,
                    R.color.grey75
                )
            )
            phoneNumberLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this@PatientDemographicActivity,
                    R.color.grey75
                )
            )
            phoneExtensionLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this@PatientDemographicActivity,
                    R.color.grey75
                )
            )
            phoneTypeLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this@PatientDemographicActivity,
                    R.color.grey75
                )
            )
            // Phone fields become editable only when a primary number exists; with no numbers at
            // all the phone fields keep whatever state they had.
            if (!mPatientDemographic?.phoneNumbers.isNullOrEmpty()) {
                val primaryPhoneNumber = mPatientDemographic?.phoneNumbers?.firstOrNull { phoneNumber ->
                    phoneNumber.isPrimary
                }
                if (primaryPhoneNumber != null) {
                    phoneNumberLabel.isEnabled = true
                    phoneNumberLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            this@PatientDemographicActivity,
                            R.color.white
                        )
                    )
                    // Relies on mPhoneType having been set by the phone-type listener; the
                    // extension opens only for the facility type.
                    if (mPhoneType == getString(R.string.facility)) {
                        phoneExtensionLabel.isEnabled = true
                        phoneExtensionLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                this@PatientDemographicActivity,
                                R.color.white
                            )
                        )
                    }
                    phoneTypeLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            this@PatientDemographicActivity,
                            R.color.white
                        )
                    )
                } else {
                    phoneNumberLabel.isEnabled = false
                    phoneExtensionLabel.isEnabled = false
                }
            }
            addressFirstLabel.isEnabled = true
            addressSecondLabel.isEnabled = true
            cityLabel.isEnabled = true
            zipLabel.isEnabled = true
            countyLabel.isEnabled = true
            stateSpinner.isEnabled = true
            phoneTypeSpinner.isEnabled = true
            if(facilityNameLabel.text.isNotEmpty()){
                removeFacilityImageView.visibility = View.VISIBLE
            }
        }
        // Must come after the address fields are enabled above, so that a chosen facility re-locks
        // them.
        disableAddress()
    }

    /**
     * Locks the address fields that a facility supplies, but only while a facility name is shown;
     * with an empty name it leaves everything as it is.
     */
    private fun disableAddress() {
        with(mBinding) {
            if (facilityNameLabel.text.isNotEmpty()) {
                addressFirstLabel.isEnabled = false
                addressSecondLabel.isEnabled = false
                cityLabel.isEnabled = false
                zipLabel.isEnabled = false
                stateSpinner.isEnabled = false
                addressLine1Layout.setBackgroundColor(
                    ContextCompat.getColor(
                        this@PatientDemographicActivity,
                        R.color.grey75
                    )
                )
                addressLine2Layout.setBackgroundColor(
                    ContextCompat.getColor(
                        this@PatientDemographicActivity,
                        R.color.grey75
                    )
                )
                cityLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this@PatientDemographicActivity,
                        R.color.grey75
                    )
                )
                stateLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this@PatientDemographicActivity,
                        R.color.grey75
                    )
                )
                zipLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this@PatientDemographicActivity,
                        R.color.grey75
                    )
                )
                countryLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this@PatientDemographicActivity,
                        R.color.grey75
                    )
                )
            }
        }
    }

    /**
     * Reverses disableAddress for the same fields. Unlike disableAddress, it does not check the
     * facility name, so callers clear the facility first.
     */
    private fun enableAddress() {
        with(mBinding) {
            addressFirstLabel.isEnabled = true
            addressSecondLabel.isEnabled = true
            cityLabel.isEnabled = true
            zipLabel.isEnabled = true
            stateSpinner.isEnabled = true
            addressLine1Layout.setBackgroundColor(ContextCompat.getColor(this@PatientDemographicActivity, R.color.white))
            addressLine2Layout.setBackgroundColor(ContextCompat.getColor(this@PatientDemographicActivity, R.color.white))
            cityLayout.setBackgroundColor(ContextCompat.getColor(this@PatientDemographicActivity, R.color.white))
            stateLayout.setBackgroundColor(ContextCompat.getColor(this@PatientDemographicActivity, R.color.white))
            zipLayout.setBackgroundColor(ContextCompat.getColor(this@PatientDemographicActivity, R.color.white))
        }
    }
}
