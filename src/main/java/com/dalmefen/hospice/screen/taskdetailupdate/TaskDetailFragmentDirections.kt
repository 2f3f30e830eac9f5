/*
 * Gives the visit-detail screen its navigation action to the missed-visit screen; the action
 * carries no arguments, and the class cannot be created, so callers use only its companion.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R

class TaskDetailFragmentDirections private constructor() {
  companion object {
    fun actionVisitDetailToMissedVisitFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_visit_detail_to_missedVisitFragment)
  }
}
