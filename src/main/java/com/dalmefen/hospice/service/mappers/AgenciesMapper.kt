/*
 * Converts a paged agencies API response into the domain Agencies model, keeping its page and item
 * counts and copying each item's id, name and creation date.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Agencies
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.domain.models.DataCount
import com.dalmefen.hospice.service.api.models.PagedAgenciesRaw

fun PagedAgenciesRaw.toDomain(): Agencies {
    return Agencies(
        dataCount = DataCount(
            itemCount = dataCountRaw.itemCount,
            pageCount = dataCountRaw.pageCount
        ),
        items = items.map { item ->
            Agency(
                id = item.id,
                name = item.name,
                createdOn = item.createdOn
            )
        }
    )
}
