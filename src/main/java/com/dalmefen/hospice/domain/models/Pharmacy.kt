/*
 * Holds a pharmacy's address and contact fields, all nullable except addressLine2 and the
 * phoneNumbers list of PhoneNumber entries.
 */
package com.dalmefen.hospice.domain.models

data class Pharmacy(
    val id: String?,
    val name: String?,
    val addressLine1: String?,
    val addressLine2: String,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val phoneNumbers: List<PhoneNumber>,
    val contactFirstName: String?,
    val contactLastName: String?,
    val email: String?,
    val faxNumber: String?,
    val comment: String?
)
