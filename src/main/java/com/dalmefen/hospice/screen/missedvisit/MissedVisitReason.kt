/*
 * Pairs an integer value with a name; its string form is only the name.
 */
package com.dalmefen.hospice.screen.missedvisit

data class MissedVisitReason(
    val value: Int,
    val name: String
) {
    override fun toString(): String {
        return name
    }
}
