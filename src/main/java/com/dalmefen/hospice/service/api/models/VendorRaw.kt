package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * A vendor (funeral home and the like) as listed or looked up by id. Absent parts map to empty
 * values in the domain Vendor.
 */
data class VendorRaw(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("address")
    val address: PrimaryAddressRaw? = null,
    @SerializedName("primaryPhone")
    val primaryPhone: PhoneRaw? = null,
    @SerializedName("secondaryPhone")
    val secondaryPhone: PhoneRaw? = null,
    @SerializedName("tertiaryPhone")
    val tertiaryPhone: PhoneRaw? = null
)
