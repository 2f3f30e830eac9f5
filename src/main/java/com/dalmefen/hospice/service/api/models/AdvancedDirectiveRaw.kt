/*
 * Gson-mapped advance-directive record with three required yes/no answers, two lists of integer
 * codes, and optional free-text preferences and named contacts.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Both Int lists hold bare integer codes and, like the three Booleans, must be passed when the
 * object is built in Kotlin. Every String field may be omitted and then stays null.
 */
data class AdvancedDirectiveRaw(
    @SerializedName("hasLegalDocumentation")
    val hasLegalDocumentation: Boolean,
    @SerializedName("isCarePlanDocumented")
    val isCarePlanDocumented: Boolean,
    @SerializedName("isSurrogateDocumented")
    val isSurrogateDocumented: Boolean,
    @SerializedName("advancedCarePlanDirectives")
    val advancedCarePlanDirectives: List<Int>,
    @SerializedName("codeStatus")
    val codeStatus: List<Int>,
    @SerializedName("other")
    val other: String? = null,
    @SerializedName("attorneyName")
    val attorneyName: String? = null,
    @SerializedName("attorneyRelationship")
    val attorneyRelationship: String? = null,
    @SerializedName("medicalPreferences")
    val medicalPreferences: String? = null,
    @SerializedName("mentalPreferences")
    val mentalPreferences: String? = null,
    @SerializedName("culturalPreferences")
    val culturalPreferences: String? = null,
    @SerializedName("spiritualPreferences")
    val spiritualPreferences: String? = null,
    @SerializedName("surrogateDecisionMaker")
    val surrogateDecisionMaker: String? = null
)
