/*
 * Open, Serializable visit record with task, patient and facility details; every property is open
 * and nullable, so subclasses may override any.
 */
package com.dalmefen.routing.models

import java.io.Serializable

open class RouteVisit(
    open val id: String?,
    open val taskName: String?,
    open val patientId: String?,
    open val patientFirstName: String?,
    open val patientLastName: String?,
    open val disciplineTask: String?,
    open val specialty: String?,
    open val facilityName: String?
) : Serializable
