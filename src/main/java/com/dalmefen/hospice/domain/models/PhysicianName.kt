/*
 * Holds one physician record as a secondary-data model and derives a label joining the name with a
 * shortened NPI. toString returns only the name.
 */
package com.dalmefen.hospice.domain.models

import com.dalmefen.hospice.util.subStringFromEnd
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryDataAttribute
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryDataModel

@SecondaryDataModel
data class PhysicianName(
    @SecondaryDataAttribute
    val id: String,
    @SecondaryDataAttribute
    val name: String,
    @SecondaryDataAttribute
    val npiNumber: String,
    @SecondaryDataAttribute
    val status: Int,
    @SecondaryDataAttribute
    val isPecosVerified: Boolean
) {
    private val npi: String = npiNumber.subStringFromEnd(11)

    /**
     * Built once at construction from name and npi. As a body property it is left out of
     * data-class equals, hashCode and copy.
     */
    var physicianNameAndNPI : String = "$name - NPI: $npi"

    override fun toString(): String {
        return name
    }
}
