/*
 * Holds one intervention record with its person's name and an integer list of disciplines. Gson
 * binds each property to the JSON key in its annotation, and only effectiveDate may be null.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class InterventionRaw(
    @SerializedName("id")
    val id: String,

    @SerializedName("intervention")
    val intervention: String,

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("disciplines")
    val disciplines: ArrayList<Int>,

    @SerializedName("effectiveDate")
    val effectiveDate: String?,
)
