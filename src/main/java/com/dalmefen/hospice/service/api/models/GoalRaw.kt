/*
 * Gson-mapped goal with the completer's id and first and last name; only effectiveDate is declared
 * nullable.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave the non-null fields null if the JSON omits them.
 */
data class GoalRaw(
    @SerializedName("id")
    val id: String,
    @SerializedName("goal")
    val goal: String,
    @SerializedName("completedBy")
    val completedBy: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("effectiveDate")
    val effectiveDate: String?
)
