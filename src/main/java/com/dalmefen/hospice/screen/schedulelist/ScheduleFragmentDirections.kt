/*
 * Builds the two navigation actions the schedule menu uses, each carrying only an action id and no
 * arguments.
 */
package com.dalmefen.hospice.screen.schedulelist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R

/**
 * The private constructor leaves the companion's factories as the only entry points.
 */
class ScheduleFragmentDirections private constructor() {
    companion object {
        fun actionScheduleFragmentToScheduleTaskFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_scheduleFragment_to_scheduleTaskFragment)

        fun actionScheduleFragmentToFilterTaskFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_scheduleFragment_to_filterTaskFragment)
    }
}
