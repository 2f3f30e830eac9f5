/*
 * The five dashboard tabs, saved and restored by ordinal through toEnum.
 */
package com.dalmefen.hospice.screen.dashboard

enum class DashboardTab {
    HOME_TAB,
    PATIENTS_TAB,
    SCHEDULES_TAB,
    MESSAGES_TAB,
    MORE_TAB;

    companion object {
        fun toEnum(index: Int) = values()[index]
    }
}
