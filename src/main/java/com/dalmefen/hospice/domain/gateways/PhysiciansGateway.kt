/*
 * Two suspending lookups of Physician: one by id, one by name.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.Physician

interface PhysiciansGateway {
    suspend fun physicianDetails(id: String): Physician
    suspend fun searchByName(name: String): List<Physician>
}
