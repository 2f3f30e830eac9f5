package com.dalmefen.hospice.screen.formbuilder.datamodels

import com.dalmefen.notesv3library.common.model.notes.secondarydata.PrimaryDataAttribute
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryDataAttribute
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryDataModel

/**
 * A user offered by a form's user lookup: the dropdown shows the label ("lastName, firstName"),
 * which becomes the answer, and the user's id is kept as the element's secondary data
 * ("<element>.id").
 */
@SecondaryDataModel
data class UserData(
    @SecondaryDataAttribute val id: String,
    @PrimaryDataAttribute val label: String
) {
    override fun toString(): String = label
}
