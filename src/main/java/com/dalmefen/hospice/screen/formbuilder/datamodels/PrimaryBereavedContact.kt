/*
 * Models a bereaved contact as strings that default to empty, with contactName marked as the
 * primary attribute and every other field as secondary; construction seeds name from contactName.
 */
package com.dalmefen.hospice.screen.formbuilder.datamodels

import com.dalmefen.notesv3library.common.model.notes.secondarydata.PrimaryDataAttribute
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryDataAttribute
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryDataModel

@SecondaryDataModel
data class PrimaryBereavedContact(
    @PrimaryDataAttribute val contactName: String,
    @SecondaryDataAttribute var bereavedContactId: String = "",
    @SecondaryDataAttribute var name: String = "",
    @SecondaryDataAttribute var addressLine1: String = "",
    @SecondaryDataAttribute var addressLine2: String = "",
    @SecondaryDataAttribute var city: String = "",
    @SecondaryDataAttribute var state: String = "",
    @SecondaryDataAttribute var zipCode: String = "",
    @SecondaryDataAttribute var phoneNumber: String = "",
    @SecondaryDataAttribute var bereavedPhoneNumber: String = "",
    @SecondaryDataAttribute var primaryAge: String = "",
    @SecondaryDataAttribute var primaryGender: String = "",
    @SecondaryDataAttribute var primaryCaregiver: String = ""
) {
    /**
     * Runs after the constructor parameters are assigned, so a name argument is overwritten:
     * PrimaryBereavedContact("Ann", name = "Bo") ends with name "Ann".
     */
    init {
        name = contactName
    }

    /**
     * Returns name, which starts as contactName but may differ later because name is a var.
     */
    override fun toString(): String = name
}
