/*
 * Gson-mapped record of one ICD-10 code: its code, billable flag, level count, descriptions and
 * per-level strings.
 */
package com.dalmefen.hospice.service.api.response

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys fix the JSON field names, so renaming a property here leaves the wire
 * format unchanged.
 */
data class Icd10CodeRaw(
    @SerializedName("code") val code: String = "",
    @SerializedName("billable") val billable: Boolean,
    @SerializedName("levels") val levels: Int,
    @SerializedName("shortDescription") val shortDescription: String = "",
    @SerializedName("formatCode") val formatCode: String = "",
    @SerializedName("level1") val level1: String = "",
    @SerializedName("level2") val level2: String? = "",
    @SerializedName("level3") val level3: String? = "",
    @SerializedName("level4") val level4: String? = "",
    @SerializedName("upperLevel") val upperLevel: String? = ""
)
