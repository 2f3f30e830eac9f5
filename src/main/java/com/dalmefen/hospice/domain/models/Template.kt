package com.dalmefen.hospice.domain.models

import com.dalmefen.notesv3library.common.model.notes.template.TemplateDetail
import com.dalmefen.notesv3library.common.model.notes.template.TemplateModel

/**
 * A narrative template (GET /api/v1/templates?term=). Screens list it by name and insert its
 * description into the narrative.
 */
@TemplateModel
data class Template(
    val id: String,
    val name: String,
    @TemplateDetail
    val description: String,
    val createdBy: String?,
    val createdByFirstName: String?,
    val createdByLastName: String?,
    val lastModifiedBy: String?,
    val lastModifiedByFirstName: String?,
    val lastModifiedByLastName: String?,
    val createdOn: String?,
    val modifiedOn: String?
) {
    /**
     * Lists built on toString, such as the note's template suggestions, show just the name.
     */
    override fun toString() = name
}
