/*
 * Converts payer and vendor API responses into domain models, replacing missing strings with empty
 * ones and missing address or phone objects with default-constructed ones. Paged responses carry
 * their page and item counts over into a DataCount next to the mapped items. The paged vendor
 * mapper builds each Vendor inline with the same defaults as the single VendorRaw mapper, so a
 * change to one should be mirrored in the other.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.CurrentPayer
import com.dalmefen.hospice.domain.models.DataCount
import com.dalmefen.hospice.domain.models.PagedVendor
import com.dalmefen.hospice.domain.models.PatientPayer
import com.dalmefen.hospice.domain.models.Phone
import com.dalmefen.hospice.domain.models.PrimaryAddress
import com.dalmefen.hospice.domain.models.SearchedVendor
import com.dalmefen.hospice.domain.models.Vendor
import com.dalmefen.hospice.service.api.models.PagedPayerRaw
import com.dalmefen.hospice.service.api.models.PagedVendorRaw
import com.dalmefen.hospice.service.api.models.SearchVendorRaw
import com.dalmefen.hospice.service.api.models.VendorRaw

//Mapper for all patient related payor information
fun PagedPayerRaw.toDomain() = PatientPayer(
    dataCount = dataCountRaw.let { DataCount(it.pageCount, it.itemCount) },
    items = items.map { CurrentPayer(it.agencyPayorId, it.agencyPayorName,it.type, it.memberId, "") }
)

fun PagedVendorRaw.toDomain() = PagedVendor(
    dataCount = dataCountRaw.let { DataCount(it.pageCount, it.itemCount) },
    items = items.map {
        // The trailing positional false comes after named arguments, which Kotlin accepts only
        // while every argument stays in its declared position.
        Vendor(
            id = it.id ?: "",
            name = it.name ?: "",
            email = it.email ?: "",
            address = it.address?.toDomain() ?: PrimaryAddress(),
            primaryPhone = it.primaryPhone?.toDomain() ?: Phone(),
            secondaryPhone = it.secondaryPhone?.toDomain() ?: Phone(),
            tertiaryPhone = it.tertiaryPhone?.toDomain() ?: Phone(),
            false,
        )
    }
)

fun VendorRaw.toDomain() = Vendor(
    id = id ?: "",
    name = name ?: "",
    email = email ?: "",
    address = address?.toDomain() ?: PrimaryAddress(),
    primaryPhone = primaryPhone?.toDomain() ?: Phone(),
    secondaryPhone = secondaryPhone?.toDomain() ?: Phone(),
    tertiaryPhone = tertiaryPhone?.toDomain() ?: Phone(),
    false,
)

/**
 * Copies id and name as given, with none of the null defaults used by the vendor mappers.
 */
fun List<SearchVendorRaw>.toDomain() = map {
    SearchedVendor(
        id = it.id, name = it.name
    )
}
