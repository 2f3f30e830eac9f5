/*
 * Holds a problem statement update for one note: area ids, goals, interventions and statements.
 */
package com.dalmefen.hospice.service.api.models

data class UpdateProblemStatementRaw(
        val areaIds: List<String>,
        val noteId: String,
        val goals: ArrayList<UpdateGoalRaw>,
        val interventions: List<String>,
        val problemStatements: List<String>
)
