/*
 * Holds one wound's side, coordinates and number; the companion keeps one process-wide counter
 * that getCurrentWoundNumber reads and advances and resetWoundNumber sets back to 1.
 */
package com.dalmefen.woundmanlib

data class WoundLocation(
    val id: String,
    val woundSide: WoundSide,
    val x: Double,
    val y: Double,
    val number: Int=0,
    val isPreviouslyAdded: Boolean =false
) {
    companion object {
        var CURRENT_NUMBER = 1
            private set

        fun getCurrentWoundNumber(): Int {
            return CURRENT_NUMBER++
        }

        fun resetWoundNumber() {
            CURRENT_NUMBER = 1
        }
    }
}
