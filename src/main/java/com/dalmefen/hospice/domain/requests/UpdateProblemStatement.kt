/*
 * Groups a note ID with lists of area IDs, goals, interventions and problem statements.
 */
package com.dalmefen.hospice.domain.requests

/**
 * Only goals is typed as a mutable ArrayList.
 */
data class UpdateProblemStatement(
    val areaIds: List<String>,
    val noteId: String,
    val goals: ArrayList<UpdateGoal>,
    val interventions: List<String>,
    val problemStatements: List<String>
)
