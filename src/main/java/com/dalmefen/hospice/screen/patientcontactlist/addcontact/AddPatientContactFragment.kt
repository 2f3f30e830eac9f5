/*
 * Shows a full-screen dialog form for adding a contact to a patient, and acts as the passive View
 * half of a presenter pair. Arguments supply the patient id and a CAHPS flag. Spinner choices,
 * switches and role checkboxes are forwarded to AddPatientContactPresenter as they change. On
 * submit, every field is read and handed to the presenter in a single call. The presenter drives
 * the screen back through the View callbacks below: it fills the country, phone code, state and
 * role lists, swaps the state input, shows or hides field groups, shows validation toasts, and
 * reports success or closes the dialog.
 */
package com.dalmefen.hospice.screen.patientcontactlist.addcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseDialogFragment
import com.dalmefen.hospice.databinding.FragmentAddPatientContactBinding
import com.dalmefen.hospice.domain.models.CAHPSSurveyOption
import com.dalmefen.hospice.domain.models.Country
import com.dalmefen.hospice.domain.models.CountryPhoneCode
import com.dalmefen.hospice.domain.models.PatientContactRelationship
import com.dalmefen.hospice.domain.models.PhoneNumberType
import com.dalmefen.hospice.domain.models.StateCode
import com.dalmefen.hospice.screen.patientcontactlist.adapter.PatientRelationshipsAdapter
import com.dalmefen.hospice.screen.patientinfo.demographic.StateAdapter
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Ui

class AddPatientContactFragment : BaseDialogFragment(),
    AddPatientContactContract.View {

    private var _binding: FragmentAddPatientContactBinding? = null
    /**
     * Non-null view of _binding; it throws if used before onCreateView or after onDestroyView, so
     * every callback that touches binding must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in initPresenter, so that method must have run before onViewCreated or any
     * listener uses the presenter.
     */
    private lateinit var mPresenter: AddPatientContactPresenter
    private lateinit var relationshipsAdapter: ArrayAdapter<PatientContactRelationship>
    private lateinit var phoneTypeAdapter: ArrayAdapter<PhoneNumberType>
    private lateinit var countriesAdapter: ArrayAdapter<Country>
    private lateinit var countryPhoneCodesAdapter: ArrayAdapter<CountryPhoneCode>
    private lateinit var cahpsSurveyOptionsAdapter: ArrayAdapter<CAHPSSurveyOption>
    private lateinit var stateAdapter: StateAdapter

    companion object {
        /**
         * The bundle must carry the string "PatientId", and may carry the boolean
         * "HasSelectedCAHPSSurveyOption"; onViewCreated reads both keys.
         */
        fun getNewInstance(bundle: Bundle?) = AddPatientContactFragment().apply {
            arguments = bundle
        }
    }

    override fun inflateHospiceLoaderLayout(): View {
        // Depends on binding, so the loader view can only be supplied once onCreateView has
        // inflated the layout.
        return binding.hLoader.hospiceLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the host that this fragment takes part in the options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call runs first, but its return value is dropped; the inflated binding root is
        // the view actually returned.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentAddPatientContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window is available by then; it stretches the dialog
        // to fill the screen in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment holds no views once its view hierarchy is
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getString with a null default gives null when the key is absent; either a missing key or
        // missing arguments fails fast with IllegalArgumentException.
        val patientId = arguments?.getString(
            "PatientId",
            null
        ) ?: throw IllegalArgumentException("PatientId cannot be empty")

        mPresenter.takePatientId(patientId)

        // A missing key is not an error here: getBoolean falls back to false.
        val hasSelectedCAHPSSurveyOption = (arguments
            ?: throw IllegalArgumentException("HasSelectedCAHPSSurveyOption cannot be empty")).getBoolean(
            "HasSelectedCAHPSSurveyOption",
            false,
        )
        mPresenter.takeCAHPSSurveyOptionStatus(hasSelectedCAHPSSurveyOption)

        // Called only after the patient id and CAHPS status have been passed in, so the presenter
        // has both when it starts its setup.
        mPresenter.onCreated()

        with(binding) {

            toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_left)
                setNavigationOnClickListener {
                    // Navigation arrow and Cancel both end at dismiss(), so no contact is saved by
                    // either path.
                    dismiss()
                }
            }

            swSamePrimaryAddress.setOnCheckedChangeListener { _, isChecked ->
                Ui.dismissKeyboard(requireActivity())
                // Only forwarded; the presenter answers through showAddressFields,
                // hideAddressFields and clearAddressFields.
                mPresenter.onToggleSameAsPatientPrimaryAddress(isChecked)
            }

            btnAddContact.setOnClickListener {

                Ui.dismissKeyboard(requireActivity())

                // Position 0 of the relationship spinner is treated as no choice and gives null.
                var relationship = if (spRelationship.selectedItemPosition != 0) {
                    spRelationship.selectedItem as PatientContactRelationship
                } else null

                val country = spCountries.selectedItem as Country
                val firstName = etFirstName.text.toString()
                val lastName = etLastName.text.toString()
                // Other and OtherRelative are rebuilt with the typed description from
                // etRelationshipDesc; any other relationship, and null, passes through unchanged.
                relationship = when (relationship) {
                    is PatientContactRelationship.Other -> {
                        PatientContactRelationship.Other(etRelationshipDesc.text.toString())
                    }
                    is PatientContactRelationship.OtherRelative -> {
                        PatientContactRelationship.OtherRelative(etRelationshipDesc.text.toString())
                    }
                    else -> relationship
                }

                val isAddressSameAsPrimary = swSamePrimaryAddress.isChecked
                val line1 = etAddressLine1.text.toString()
                val line2 = etAddressLine2.text.toString()
                val city = etCity.text.toString()
                // The spinner is read even when it is hidden, so spState must hold a StateCode
                // item at submit time.
                val stateCode = (spState.selectedItem as StateCode).value
                // "840" is the numeric country code of the United States
                val state = if (country.value == Constant.USA_COUNTRY_CODE) {
                    stateCode
                } else {
                    etState.text.toString()
                }

                val zipCode = etZip.text.toString()
                val county = etCounty.text.toString()
                val countryCode = country.value
                val countryPhoneCode = (spPhoneCode.selectedItem as CountryPhoneCode).value
                val phoneType = spPhoneType.selectedItem as PhoneNumberType
                val phoneNumber = etPhoneNumber.text.toString()
                val phoneExt = etPhoneExt.text.toString()
                val isEmergencyContact = swEmergencyContact.isChecked
                val isBereavementContact = swBereavementContact.isChecked
                val isGrantFpAccess = swGrantFPAccess.isChecked
                val email = etEmail.text.toString()

                // The fragment does no checks of its own: all values go to the presenter as typed,
                // including empty strings, and required-field errors come back through the toast
                // methods below.
                mPresenter.onAddContact(
                    firstName,
                    lastName,
                    relationship,
                    isAddressSameAsPrimary,
                    line1,
                    line2,
                    city,
                    state,
                    zipCode,
                    county,
                    countryCode,
                    countryPhoneCode,
                    phoneType,
                    phoneNumber,
                    phoneExt,
                    isEmergencyContact,
                    isBereavementContact,
                    isGrantFpAccess,
                    email
                )
            }

            btnCancel.setOnClickListener {
                // Ends at the same dismiss() as the toolbar arrow.
                closeView()
            }

            // These three spinners are built from static model lists; countries, phone codes,
            // states and roles arrive later through the render methods the presenter calls.
            renderRelationships()
            renderPhoneTypes()
            renderCAHPSSurvey()
        }
    }

    private fun renderCAHPSSurvey() = with(binding) {
        // Reuses the state spinner row layout and its text view for every simple spinner on this
        // screen.
        cahpsSurveyOptionsAdapter = ArrayAdapter(
            requireContext(),
            R.layout.state_spinner,
            R.id.stateSpinnerTextView,
            CAHPSSurveyOption.getAvailableCAHPSSurveyOption()
        )

        spCAHPSOption.adapter = cahpsSurveyOptionsAdapter
        spCAHPSOption.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Ui.dismissKeyboard(requireActivity())
                // A Spinner also reports its initial selection after its adapter is set, so the
                // presenter receives the first option without a user tap.
                mPresenter.onCAHPSSurveyOptionSelected(
                    cahpsSurveyOptionsAdapter.getItem(position) as CAHPSSurveyOption
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun renderPhoneTypes() = with(binding) {
        phoneTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.state_spinner,
            R.id.stateSpinnerTextView,
            PhoneNumberType.availablePhoneNumberType
        )

        spPhoneType.adapter = phoneTypeAdapter
        spPhoneType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Ui.dismissKeyboard(requireActivity())
                // Forwarded on every selection, the initial one included; showPhoneExt and
                // hidePhoneExt are the callbacks through which the extension row is toggled.
                mPresenter.onPhoneNumberTypeSelected(
                    phoneTypeAdapter.getItem(position) as PhoneNumberType
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun renderRelationships() = with(binding) {
        relationshipsAdapter = PatientRelationshipsAdapter(
            requireContext(),
            PatientContactRelationship.getAvailableRelationships()
        )
        spRelationship.adapter = relationshipsAdapter
        spRelationship.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Ui.dismissKeyboard(requireActivity())
                // The placeholder at position 0 is never sent, so selecting it back does not clear
                // the presenter's last relationship.
                if (position != 0) {
                    mPresenter.onRelationshipSelected(
                        relationshipsAdapter.getItem(position) as PatientContactRelationship
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun renderContactRoles(rolesEnum: Map<Int, String>) {
        with(binding) {
            // Adds one CheckBox per map entry and keeps the Int key in the tag; llRoles is not
            // cleared first, so each call appends to what is already there.
            rolesEnum.forEach { (type, description) ->
                val checkBox = CheckBox(requireContext())
                checkBox.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // getDimension returns pixels and setTextSize(float) takes sp, so pixels are
                // divided by density; e.g. 18sp at density 2 and font scale 1 gives 36 px, and 36
                // / 2 = 18.
                checkBox.setTextSize(
                    resources.getDimension(R.dimen.text_size_18sp).toInt() / resources.displayMetrics.density
                )
                checkBox.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                checkBox.tag = type

                checkBox.text = description
                checkBox.setOnCheckedChangeListener { button, isChecked ->
                    Ui.dismissKeyboard(requireActivity())
                    when (isChecked) {
                        // The key is read back from the tag, so the presenter receives the map key
                        // and not the label.
                        true -> mPresenter.onContactRoleSelected(button.tag as Int)
                        false -> mPresenter.onContactRoleDeselected(button.tag as Int)
                    }
                }
                llRoles.addView(checkBox)
            }
        }
    }

    override fun initPresenter(): AddPatientContactPresenter {
        // Stores the presenter in the field before returning it, so the fragment and its caller
        // share the same instance.
        mPresenter = AddPatientContactPresenter(this)
        return mPresenter
    }

    override fun renderCountries(countries: List<Country>) = with(binding) {
        countriesAdapter = ArrayAdapter(
            requireContext(),
            R.layout.state_spinner,
            R.id.stateSpinnerTextView,
            countries
        )

        spCountries.adapter = countriesAdapter
        // The country choice goes to the presenter, whose answers include the state field swap;
        // the submit handler reads spCountries again on its own.
        spCountries.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Ui.dismissKeyboard(requireActivity())
                mPresenter.onCountrySelected(countriesAdapter.getItem(position) as Country)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun renderCountryPhoneCodes(countryPhoneCodes: List<CountryPhoneCode>) =
        with(binding) {
            countryPhoneCodesAdapter = ArrayAdapter(
                requireContext(),
                R.layout.state_spinner,
                R.id.stateSpinnerTextView,
                countryPhoneCodes
            )

            spPhoneCode.adapter = countryPhoneCodesAdapter
            // Selection only dismisses the keyboard; the phone code is read from spPhoneCode when
            // Add is pressed.
            spPhoneCode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Ui.dismissKeyboard(requireActivity())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }

    override fun renderUSAStates(states: List<StateCode>) {
        with(binding) {
            // No listener is attached; the chosen state is read only at submit time.
            stateAdapter = StateAdapter(requireContext(), R.layout.state_spinner, states)
            spState.adapter = stateAdapter
        }
    }

    override fun showAddressFields() {
        toggleAddressFields(true)
    }

    override fun hideAddressFields() {
        toggleAddressFields(false)
    }

    override fun toastAddingSuccessful() {
        // Posts an empty bundle under "refresh_list" to any listener registered for that key; this
        // method does not dismiss the dialog, which is left to closeView.
        setFragmentResult(
            "refresh_list", Bundle()
        )

        Toast.makeText(
            requireContext(),
            R.string.added_contact,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun closeView() {
        dismiss()
    }

    override fun showRelationshipDescription() {
        binding.llRelationshipDesc.visibility = View.VISIBLE
    }

    override fun hideRelationshipDescription() {
        with(binding) {
            // Cleared before hiding, so a description typed for an earlier choice is not shown
            // again when the row reappears.
            etRelationshipDesc.setText("")
            llRelationshipDesc.visibility = View.GONE
        }
    }

    override fun toastFirstNameIsRequired() {
        Toast.makeText(
            requireContext(),
            R.string.error_first_name_required,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun toastLastNameIsRequired() {
        Toast.makeText(
            requireContext(),
            R.string.error_last_name_required,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun toastRelationshipIsRequired() {
        Toast.makeText(
            requireContext(),
            R.string.error_relationship_required,
            Toast.LENGTH_LONG
        ).show()
    }

    private fun toggleAddressFields(shouldShow: Boolean) = with(binding) {
        // Applies the same visibility to all seven address rows and the six divider views between
        // them.
        val visibility = if (shouldShow) View.VISIBLE else View.GONE

        llAddress1.visibility = visibility
        llAddress2.visibility = visibility
        llAddress3.visibility = visibility
        llAddress4.visibility = visibility
        llAddress5.visibility = visibility
        llAddress6.visibility = visibility
        llAddress7.visibility = visibility

        vAddress2.visibility = visibility
        vAddress3.visibility = visibility
        vAddress4.visibility = visibility
        vAddress5.visibility = visibility
        vAddress6.visibility = visibility
        vAddress7.visibility = visibility
    }

    override fun clearAddressFields() = with(binding) {
        // Only the five text fields are cleared; etState and the state and country spinners keep
        // their values.
        etAddressLine1.setText("")
        etAddressLine2.setText("")
        etCity.setText("")
        etCounty.setText("")
        etZip.setText("")
    }

    override fun showPhoneExt() {
        binding.llPhoneExt.visibility = View.VISIBLE
    }

    override fun hidePhoneExt() {
        with(binding) {
            // Cleared while hidden, so a submit afterwards sends an empty extension.
            etPhoneExt.setText("")
            llPhoneExt.visibility = View.GONE
        }
    }

    /**
     * Hides the CAHPS row only; there is no matching show method in this View.
     */
    override fun hideCAHPSSurveyOptionField() {
        with(binding) {
            llCahpsSurvey.visibility = View.GONE
        }
    }

    override fun replaceStateFieldToEditText() = with(binding) {
        // Swaps the state spinner for free-text entry; text that is already typed is kept.
        etState.visibility = View.VISIBLE
        rlStates.visibility = View.GONE
    }

    override fun replaceStateFieldToSpinner() = with(binding) {
        // Clears typed text before switching back, so the text field holds nothing when the
        // spinner is in use.
        etState.setText("")
        etState.visibility = View.GONE
        rlStates.visibility = View.VISIBLE
    }

    override fun toastEmailIsRequired() {
        Toast.makeText(
            requireContext(),
            R.string.message_email_is_required,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Left empty, so this dialog shows no offline banner whatever value is passed.
     */
    override fun showOrHideOfflineBanner(show: Boolean) {
    }

    /**
     * Returns the full-screen toolbar dialog style, which goes together with the MATCH_PARENT
     * window size set in onStart.
     */
    override fun getTheme() = R.style.DialogFullScreen_Toolbar
}
