/*
 * Models a contact as a sealed hierarchy with exactly two subclasses, BasicContact and
 * BereavedContact, so a when over Contact can be exhaustive. Both subclasses pass every shared
 * constructor argument unchanged to the base. Every base property except id is a var and can be
 * edited after construction. Only BereavedContact adds fields, four read-only bereavement values.
 * Neither subclass is a data class, so equality and hashing stay by reference.
 */
package com.dalmefen.hospice.domain.models

/**
 * Cannot be instantiated directly, so callers build one of the subclasses. Every flag defaults to
 * false and phoneNumbers to an empty list, while hasSelectedCAHPSOption has no default and must
 * always be passed. The isBereavedContact flag is separate from the subclass, so nothing here
 * forces a BereavedContact to have it set or a BasicContact to leave it false.
 */
sealed class Contact(
    val id: String,
    var firstName: String?,
    var lastName: String?,
    var address: Address?,
    var relationship: Int?,
    var otherRelationshipDescription: String?,
    var email: String?,
    var isPrimary: Boolean = false,
    var isLegalRepresentative: Boolean = false,
    var isPatientSelectRepresentative: Boolean = false,
    var phoneNumbers: List<PhoneNumber> = emptyList(),
    var hasSelectedCAHPSOption: Boolean,
    var isBereavedContact: Boolean = false,
    var isEmergencyContact: Boolean = false
) {
    /**
     * Basic Contact that holds all the information of a Contact.
     * */
    class BasicContact(
        id: String,
        firstName: String?,
        lastName: String?,
        address: Address?,
        relationship: Int?,
        otherRelationshipDescription: String?,
        email: String?,
        isPrimary: Boolean = false,
        isLegalRepresentative: Boolean = false,
        isPatientSelectRepresentative: Boolean = false,
        phoneNumbers: List<PhoneNumber> = emptyList(),
        hasSelectedCAHPSOption: Boolean,
        isBereavedContact: Boolean = false,
        isEmergencyContact: Boolean = false
    ) : Contact(
        id,
        firstName,
        lastName,
        address,
        relationship,
        otherRelationshipDescription,
        email,
        isPrimary,
        isLegalRepresentative,
        isPatientSelectRepresentative,
        phoneNumbers,
        hasSelectedCAHPSOption,
        isBereavedContact,
        isEmergencyContact
    )

    /**
     * Contact with additional bereavement fields.
     * */
    class BereavedContact(
        id: String,
        firstName: String?,
        lastName: String?,
        address: Address?,
        relationship: Int?,
        otherRelationshipDescription: String?,
        email: String?,
        isPrimary: Boolean = false,
        isLegalRepresentative: Boolean = false,
        isPatientSelectRepresentative: Boolean = false,
        phoneNumbers: List<PhoneNumber> = emptyList(),
        hasSelectedCAHPSOption: Boolean,
        isBereavedContact: Boolean = false,
        isEmergencyContact: Boolean = false,

        //Bereavement fields.
        val primaryCareGiver: String,
        val primaryGender: String,
        val age: Int?,
        val primaryPhoneNumber: PhoneNumber?,
    ) : Contact(
        id,
        firstName,
        lastName,
        address,
        relationship,
        otherRelationshipDescription,
        email,
        isPrimary,
        isLegalRepresentative,
        isPatientSelectRepresentative,
        phoneNumbers,
        hasSelectedCAHPSOption,
        isBereavedContact,
        isEmergencyContact,
    )
}
