/*
 * Groups problem statements under an id and name from JSON; statements is nullable, so it can be
 * absent.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class POCProblemStatementRaw(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("statements")
    val statements: List<ProblemStatementRaw>?
)
