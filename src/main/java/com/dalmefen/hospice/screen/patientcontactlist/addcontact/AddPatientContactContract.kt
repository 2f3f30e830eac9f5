/*
 * Declares the two sides of a view-presenter pair for the add-contact screen. Presenter receives
 * the patient id, each picker choice and toggle, and finally the whole form. View holds the
 * toasts, field toggles and list renders the presenter uses to respond.
 */
package com.dalmefen.hospice.screen.patientcontactlist.addcontact

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.CAHPSSurveyOption
import com.dalmefen.hospice.domain.models.Country
import com.dalmefen.hospice.domain.models.CountryPhoneCode
import com.dalmefen.hospice.domain.models.PatientContactRelationship
import com.dalmefen.hospice.domain.models.PhoneNumberType
import com.dalmefen.hospice.domain.models.StateCode

interface AddPatientContactContract {

    /**
     * Each method is a command from the presenter. Required-field failures come back as the toast
     * methods, and the render methods fill the pickers with the lists passed in.
     */
    interface View : BaseView {
        fun toastFirstNameIsRequired()
        fun toastLastNameIsRequired()
        fun toastRelationshipIsRequired()
        fun toastEmailIsRequired()
        fun toastAddingSuccessful()
        fun replaceStateFieldToEditText()
        fun replaceStateFieldToSpinner()
        fun showRelationshipDescription()
        fun hideRelationshipDescription()
        fun showAddressFields()
        fun clearAddressFields()
        fun hideAddressFields()
        fun showPhoneExt()
        fun hidePhoneExt()
        fun hideCAHPSSurveyOptionField()
        /**
         * Roles are keyed by Int, the same type that onContactRoleSelected and
         * onContactRoleDeselected receive.
         */
        fun renderContactRoles(rolesEnum: Map<Int, String>)
        fun renderCountries(countries: List<Country>)
        fun renderUSAStates(states: List<StateCode>)
        fun renderCountryPhoneCodes(countryPhoneCodes: List<CountryPhoneCode>)
    }

    interface Presenter {
        fun takePatientId(patientId: String)
        fun onContactRoleSelected(contactRole: Int)
        fun takeCAHPSSurveyOptionStatus(hasSelected: Boolean)
        fun onContactRoleDeselected(contactRole: Int)
        fun onRelationshipSelected(relationship: PatientContactRelationship)
        fun onCountrySelected(country: Country)
        fun onPhoneNumberTypeSelected(phoneNumberType: PhoneNumberType)
        /**
         * Receives every form value in one call, as raw strings plus flags, so the presenter does
         * all checking. Relationship is nullable, so a form with no relationship chosen can still
         * be submitted and rejected with toastRelationshipIsRequired.
         */
        fun onAddContact(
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
        )

        fun onToggleSameAsPatientPrimaryAddress(isSame: Boolean)
        fun onCAHPSSurveyOptionSelected(cahpsSurveyOption: CAHPSSurveyOption)
    }
}
