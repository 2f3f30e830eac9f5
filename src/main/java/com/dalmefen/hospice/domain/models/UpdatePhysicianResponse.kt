/*
 * Wraps a single patient id string in an immutable data class.
 */
package com.dalmefen.hospice.domain.models

data class UpdatePhysicianResponse(val patientId: String)
