/*
 * Converts template API models, including a paged response, into domain models.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.DataCount
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.domain.models.Templates
import com.dalmefen.hospice.service.api.models.PagedTemplatesRaw
import com.dalmefen.hospice.service.api.models.TemplateRaw

fun TemplateRaw.toDomain() = Template(
    id, name, description, createdBy, createdByFirstName,
    createdByLastName, lastModifiedBy, lastModifiedByFirstName, lastModifiedByLastName,
    createdOn, modifiedOn
)

/**
 * Page and item counts are copied into a DataCount. Each item is converted in order, and an empty
 * item list gives an empty list.
 */
fun PagedTemplatesRaw.toDomain() =
    Templates(
        DataCount(dataCountRaw.pageCount, dataCountRaw.itemCount),
        items.map { it.toDomain() }
    )
