/*
 * Holds a shift's start time, clock format and length, with -1 defaults.
 */
package com.dalmefen.hospice.model.task

data class Shift(
        var hour: Int = -1,
        var minute: Int = -1,
        var is24Hours: Boolean = true,
        var length: Int = -1
)
