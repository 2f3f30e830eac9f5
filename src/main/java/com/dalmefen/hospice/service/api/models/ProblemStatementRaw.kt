/*
 * Models a problem statement, with its goals and interventions, for Gson JSON mapping.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Only effectiveDate is declared nullable, and goals and interventions are mutable ArrayLists.
 */
data class ProblemStatementRaw(
    @SerializedName("id")
    val id: String,

    @SerializedName("statement")
    val statement: String,

    @SerializedName("goals")
    val goals: ArrayList<GoalRaw>,

    @SerializedName("interventions")
    val interventions: ArrayList<InterventionRaw>,

    @SerializedName("effectiveDate")
    val effectiveDate: String?
)
