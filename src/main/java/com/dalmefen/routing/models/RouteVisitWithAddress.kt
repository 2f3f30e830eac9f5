/*
 * Visit record carrying all the RouteVisit fields plus a nullable RouteAddress. The overridden
 * properties are passed unchanged to the RouteVisit constructor.
 */
package com.dalmefen.routing.models

import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy cover exactly these constructor properties,
 * address included.
 */
data class RouteVisitWithAddress(
    override val id: String?,
    override val taskName: String?,
    override val patientId: String?,
    override val patientFirstName: String?,
    override val patientLastName: String?,
    override val disciplineTask: String?,
    override val specialty: String?,
    override val facilityName: String?,
    val address: RouteAddress?
) : RouteVisit(id, taskName, patientId, patientFirstName, patientLastName, disciplineTask, specialty, facilityName),
    Serializable
