package com.dalmefen.hospice.domain.models

/**
 * A narrative template (GET /api/v1/templates?term=). Screens list it by name and insert its
 * description into the narrative.
 */
data class Template(
    val id: String,
    val name: String,
    val description: String,
    val createdBy: String?,
    val createdByFirstName: String?,
    val createdByLastName: String?,
    val lastModifiedBy: String?,
    val lastModifiedByFirstName: String?,
    val lastModifiedByLastName: String?,
    val createdOn: String?,
    val modifiedOn: String?
)
