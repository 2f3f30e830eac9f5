/*
 * Three states for loading earlier data: started, completed or idle.
 */
package com.dalmefen.hospice.screen.customcalendar.enums

enum class LoadPreviousDataState {
    STARTED,
    COMPLETED,
    IDLE
}
