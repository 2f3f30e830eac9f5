/*
 * Presenter for a form that adds a contact to a patient. On creation it launches two coroutines
 * that load the state, country and phone-code options and the contact roles, and passes them to
 * the view. Between view callbacks it keeps the patient id, the selected role ids and the CAHPS
 * survey option. onAddContact checks the required fields, builds an AddContactRequest from the
 * form values plus that state, sends it through the create use case, then closes the view.
 * takePatientId must be called before onAddContact, because patientId keeps its initial value
 * until then.
 */
package com.dalmefen.hospice.screen.patientcontactlist.addcontact

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.CreateNewPatientContactUseCase
import com.dalmefen.hospice.domain.interactors.FetchAddContactFormOptionsUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.CAHPSSurveyOption
import com.dalmefen.hospice.domain.models.Country
import com.dalmefen.hospice.domain.models.CountryPhoneCode
import com.dalmefen.hospice.domain.models.PatientContactRelationship
import com.dalmefen.hospice.domain.models.PhoneNumber
import com.dalmefen.hospice.domain.models.PhoneNumberType
import com.dalmefen.hospice.domain.requests.AddContactRequest
import com.dalmefen.hospice.util.Constant
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class AddPatientContactPresenter(
        private val view: AddPatientContactContract.View
) : BasePresenter(view), AddPatientContactContract.Presenter {

    private val createNewPatientContactUseCase: CreateNewPatientContactUseCase by inject()
    private val fetchAddContactFormOptionsUseCase: FetchAddContactFormOptionsUseCase by inject()
    private val mLoadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()

    /**
     * Sent as the target patient with every create request.
     */
    private var patientId: String = ""
    /**
     * Starts as None and is sent unchanged unless onCAHPSSurveyOptionSelected replaces it.
     */
    private var selectedCAHPSSurveyOption: CAHPSSurveyOption = CAHPSSurveyOption.None
    /**
     * Never empty: 0 marks "no role chosen" and is swapped out when the first real role is added,
     * then restored when the last one is removed.
     */
    private val selectedRoles: MutableList<Int> = mutableListOf(0)

    /**
     * Moves the first country whose value matches the USA code to index 0 and keeps the others in
     * order, e.g. [A, USA, B] becomes [USA, A, B]. If there is no match, it returns the list in
     * its original order.
     */
    private fun putUSAFirst(countries: List<Country>): List<Country> {
        val _countries = countries.toMutableList()
        val usa = _countries.find { it.value == Constant.USA_COUNTRY_CODE }

        if (usa != null) {
            _countries.remove(usa)
            _countries.add(0, usa)
        }

        return _countries.toList()
    }

    /**
     * Same reordering as putUSAFirst, applied to phone codes and matched on the same constant.
     */
    private fun putUSAPhoneCodeFirst(countryPhoneCodes: List<CountryPhoneCode>): List<CountryPhoneCode> {
        val _countryPhoneCodes = countryPhoneCodes.toMutableList()
        val usa = _countryPhoneCodes.find { it.value == Constant.USA_COUNTRY_CODE }

        if (usa != null) {
            _countryPhoneCodes.remove(usa)
            _countryPhoneCodes.add(0, usa)
        }

        return _countryPhoneCodes.toList()
    }

    override fun onCreated() {
        super.onCreated()
        // Hands the presenter's job to the form-options use case before its first execute. The two
        // fetches then run as separate coroutines.
        fetchAddContactFormOptionsUseCase._job = job
        fetchAddContactFormOptions()
        fetchContactRoles()
    }

    private fun fetchAddContactFormOptions() {
        launch {
            view.showLoading(true)
            try {
                val addContactFormOptionsResponse =
                        fetchAddContactFormOptionsUseCase.execute(Unit)
                // States are rendered as given. Countries and phone codes are reordered first so
                // the USA entry leads each list.
                view.renderUSAStates(addContactFormOptionsResponse.states)
                view.renderCountries(putUSAFirst(addContactFormOptionsResponse.countries))
                view.renderCountryPhoneCodes(putUSAPhoneCodeFirst(addContactFormOptionsResponse.countryPhoneCodes))
            } catch (ex: Exception) {
                view.showToast(ex.message)
            }
            // Placed after try/catch, so the indicator is hidden both on success and after a
            // caught exception.
            view.showLoading(false)
        }
    }

    private fun fetchContactRoles() {
        launch {
            view.showLoading(true)
            try {
                val loadContactRolesResponse =
                        mLoadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("contactRole"))
                // Builds a map from role value to display name. If two entries share a value,
                // associate keeps the later name.
                val contactRoles = loadContactRolesResponse.hospiceEnum
                        .associate { it.value to it.name }
                view.renderContactRoles(contactRoles)
            } catch (ex: Exception) {
                view.showToast(ex.message)
            }
            view.showLoading(false)
        }
    }

    override fun takePatientId(patientId: String) {
        this.patientId = patientId
    }

    override fun takeCAHPSSurveyOptionStatus(hasSelected: Boolean) {
        // Only true hides the field. False leaves the field as it is.
        if (hasSelected) {
            view.hideCAHPSSurveyOptionField()
        }
    }

    /**
     * Validates required fields are not empty
     *
     * @return true if all required fields are valid
     * false if one or more of the required fields are not valid
     * and toast depending on the empty required field
     */
    private fun areRequiredFieldValid(
            firstName: String,
            lastName: String,
            relationship: PatientContactRelationship?,
            shouldGrantFamilyPortalAccess: Boolean,
            email: String
    ): Boolean {

        // Checks run in a fixed order and stop at the first failure, so each attempt produces at
        // most one toast.
        if (firstName.isEmpty()) {
            view.toastFirstNameIsRequired()
            return false
        }

        if (lastName.isEmpty()) {
            view.toastLastNameIsRequired()
            return false
        }

        if (relationship == null) {
            view.toastRelationshipIsRequired()
            return false
        }

        // Email is required only when family portal access is requested. Otherwise an empty email
        // passes.
        if (shouldGrantFamilyPortalAccess) {

            if (email.isEmpty()) {
                view.toastEmailIsRequired()
                return false
            }
        }

        return true
    }

    override fun onAddContact(
            firstName: String,
            lastName: String,
            relationship: PatientContactRelationship?,
            isSamePatientPrimaryAddress: Boolean,
            addressLine1: String,
            addressLine2: String,
            city: String,
            state: String,
            zipCode: String,
            county: String,
            country: String,
            phoneCode: String,
            phoneNumberType: PhoneNumberType,
            phoneNumber: String,
            phoneExtension: String,
            isEmergencyContact: Boolean,
            isBereavementContact: Boolean,
            shouldGrantFamilyPortalAccess: Boolean,
            email: String
    ) {

        // Validation runs before the coroutine starts. A failed check returns without showing the
        // loading indicator.
        if (!areRequiredFieldValid(
                        firstName, lastName, relationship, shouldGrantFamilyPortalAccess, email
                )) return

        launch {
            view.showLoading(true)
            try {
                // Validation already rejected null. This repeat check lets relationship be used as
                // non-null inside the coroutine.
                if (relationship == null) throw IllegalStateException("Make sure relationship is validated")

                // When the patient's primary address is reused, country is sent as an empty
                // string. The other address fields are passed exactly as given.
                val contactCountry = if (isSamePatientPrimaryAddress) "" else country
                // A new phone number carries the empty GUID as its id
                val contactPhoneNumber = PhoneNumber(
                        "00000000-0000-0000-0000-000000000000",
                        phoneNumber,
                        phoneExtension,
                        phoneCode,
                        phoneNumberType.id,
                        null
                )

                // Roles come from selectedRoles, so [0] is sent when the user picked no role.
                val request = AddContactRequest(
                        firstName = firstName,
                        lastName = lastName,
                        relationship = relationship,
                        roles = selectedRoles,
                        addressLine1 = addressLine1,
                        addressLine2 = addressLine2,
                        city = city,
                        state = state,
                        zipCode = zipCode,
                        county = county,
                        country = contactCountry,
                        phoneNumber = contactPhoneNumber,
                        isEmergencyContact = isEmergencyContact,
                        isBereavementContact = isBereavementContact,
                        shouldGrantFamilyPortalAccess = shouldGrantFamilyPortalAccess,
                        usePatientPrimaryAddress = isSamePatientPrimaryAddress,
                        email = email,
                        cahpsSurveyOption = selectedCAHPSSurveyOption
                )

                createNewPatientContactUseCase.execute(
                        CreateNewPatientContactUseCase.Params(
                                patientId = patientId,
                                addContactRequest = request
                        )
                )
                // Loading is hidden before the success toast and before the view closes. The catch
                // branch hides it too and uses a fallback text when the exception has no message.
                view.showLoading(false)
                view.toastAddingSuccessful()
                view.closeView()
            } catch (ex: Exception) {
                view.showLoading(false)
                view.showToast(ex.message ?: "Something happened. Please try again")
            }
        }
    }

    override fun onToggleSameAsPatientPrimaryAddress(isSame: Boolean) {
        // Turning the option on clears the address fields as well as hiding them. Turning it off
        // only shows them again.
        if (isSame) {
            view.clearAddressFields()
            view.hideAddressFields()
        } else {
            view.showAddressFields()
        }
    }

    override fun onRelationshipSelected(relationship: PatientContactRelationship) {
        // Only Other and OtherRelative show the description field. Every other relationship hides
        // it.
        when (relationship) {
            is PatientContactRelationship.Other, is PatientContactRelationship.OtherRelative -> view.showRelationshipDescription()
            else -> view.hideRelationshipDescription()
        }
    }

    override fun onContactRoleSelected(contactRole: Int) {
        // Trace: starting from [0], selecting 3 removes the placeholder and gives [3], and then
        // selecting 5 gives [3, 5].
        if (selectedRoles.first() == 0) {
            selectedRoles.remove(0)
        }

        selectedRoles.add(contactRole)
    }

    override fun onContactRoleDeselected(contactRole: Int) {
        // Trace: from [5], deselecting 5 empties the list, so the placeholder is added back and
        // the list becomes [0].
        selectedRoles.remove(contactRole)

        if (selectedRoles.isEmpty()) {
            selectedRoles.add(0)
        }
    }

    override fun onPhoneNumberTypeSelected(phoneNumberType: PhoneNumberType) {
        when {
            // The extension field is shown only for types whose hasExtension is true.
            phoneNumberType.hasExtension -> view.showPhoneExt()
            else -> view.hidePhoneExt()
        }
    }

    override fun onCAHPSSurveyOptionSelected(cahpsSurveyOption: CAHPSSurveyOption) {
        selectedCAHPSSurveyOption = cahpsSurveyOption
    }

    override fun onCountrySelected(country: Country) {
        when {
            // A USA country switches the state field to a spinner, which uses the states rendered
            // earlier. Any other country switches it to free text.
            country.value == Constant.USA_COUNTRY_CODE -> view.replaceStateFieldToSpinner()
            else -> view.replaceStateFieldToEditText()
        }
    }
}
