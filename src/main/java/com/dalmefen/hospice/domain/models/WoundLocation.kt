/*
 * Describes a named wound site with its group, side and x/y coordinates.
 */
package com.dalmefen.hospice.domain.models

data class WoundLocation (
    val id: String,
    val group: Int,
    val woundSide: Int,
    val name: String,
    val xCoordinate: Double,
    val yCoordinate: Double
) {
    /**
     * String conversion yields just the name, leaving out the id, group, side and coordinates.
     */
    override fun toString(): String {
        return name
    }
}
