/*
 * Pairs a data count with the list of physicians it accompanies.
 */
package com.dalmefen.hospice.domain.models

data class PhysicianNames(
    val dataCount: DataCount,
    val physicians: List<PhysicianName>
)
