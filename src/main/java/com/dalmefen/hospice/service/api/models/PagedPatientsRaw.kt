/*
 * Gson model for a page of patient records alongside their data count.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PagedPatientsRaw(val dataCountRaw: DataCountRaw,
                            @SerializedName(value = "items")
                            val items: List<PatientRaw> )
