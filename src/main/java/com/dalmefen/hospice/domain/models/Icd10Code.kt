/*
 * Serializable record of one code entry: billable flag, level count, description and hierarchy
 * levels; only billable and levels lack defaults.
 */
package com.dalmefen.hospice.domain.models

import java.io.Serializable

data class Icd10Code(
    val code: String = "",
    val billable: Boolean,
    val levels: Int,
    val shortDescription: String = "",
    val formatCode: String = "",
    val level1: String = "",
    val level2: String? = "",
    val level3: String? = "",
    val level4: String? = "",
    val upperLevel: String? = ""
) : Serializable
