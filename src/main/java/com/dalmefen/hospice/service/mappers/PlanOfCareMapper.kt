/*
 * Maps plan-of-care data from the API into patient and domain models, and maps goal and
 * problem-statement updates back to request models. Problem statements are rebuilt as nested
 * trees, each statement holding its goals and interventions. A missing effectiveDate becomes an
 * empty string at every level of that tree. Update requests convert nested goals through the goal
 * mapper and pass the other lists through unchanged.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.POCArea
import com.dalmefen.hospice.domain.models.PlanOfCare
import com.dalmefen.hospice.domain.requests.UpdateGoal
import com.dalmefen.hospice.domain.requests.UpdateProblemStatement
import com.dalmefen.hospice.model.patient.Goal
import com.dalmefen.hospice.model.patient.Intervention
import com.dalmefen.hospice.model.patient.POCProblemStatement
import com.dalmefen.hospice.model.patient.ProblemStatement
import com.dalmefen.hospice.service.api.models.POCAreaRaw
import com.dalmefen.hospice.service.api.models.POCProblemStatementRaw
import com.dalmefen.hospice.service.api.models.PlanOfCareRaw
import com.dalmefen.hospice.service.api.models.UpdateGoalRaw
import com.dalmefen.hospice.service.api.models.UpdateProblemStatementRaw

/**
 * Arguments are passed by position, so their order must match the PlanOfCare constructor.
 * Reordering either side can swap values of the same type without a compile error.
 */
fun PlanOfCareRaw.toDomain() = PlanOfCare(
    associatedTaskId, documentId, areaId, taskName,
    startDate, status, firstName, lastName, userId
)

/**
 * A null statements list stays null rather than becoming empty. Each statement's goals and
 * interventions lists are mapped without a null check.
 */
fun POCProblemStatementRaw.toDomain() = POCProblemStatement(
    id, name,
    statements?.map {
        ProblemStatement(
            statementId = it.id,
            statement = it.statement,
            goals = it.goals.map { goal ->
                Goal(
                    id = goal.id,
                    goal = goal.goal,
                    completedBy = goal.completedBy,
                    effectiveDate = goal.effectiveDate ?: ""
                )
            },
            interventions = it.interventions.map { intervention ->
                Intervention(
                    id = intervention.id,
                    intervention = intervention.intervention,
                    disciplines = intervention.disciplines,
                    effectiveDate = intervention.effectiveDate ?: ""
                )
            },
            effectiveDate = it.effectiveDate ?: "",
        )
    }
)

fun UpdateGoal.toRaw() = UpdateGoalRaw(
    id = id,
    action = action
)

/**
 * Each goal is converted with UpdateGoal.toRaw. Area ids, note id, interventions and problem
 * statements are copied as they are.
 */
fun UpdateProblemStatement.toRaw() = UpdateProblemStatementRaw(
    areaIds = areaIds,
    noteId = noteId,
    goals = goals.map { it.toRaw() } as ArrayList<UpdateGoalRaw>,
    interventions = interventions,
    problemStatements = problemStatements
)

fun POCAreaRaw.toDomain() = POCArea(
    id = id,
    name = name
)
