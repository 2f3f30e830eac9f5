package com.dalmefen.hospice.screen.schedulelist.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dalmefen.hospice.model.user.VisitListItem

class TaskDiffCallback internal constructor() :
    DiffUtil.ItemCallback<VisitListItem>() {
    /**
     * Items count as the same when their visits share an offlineStatus; two label items with no
     * visit also match.
     */
    override fun areItemsTheSame(oldItem: VisitListItem, newItem: VisitListItem): Boolean {
        return oldItem.visit?.offlineStatus ==
                newItem.visit?.offlineStatus
    }

    override fun areContentsTheSame(
        oldItem: VisitListItem,
        newItem: VisitListItem
    ): Boolean {
        // Content equality depends on VisitListItem's hashCode, so fields left out of it do not
        // trigger a rebind.
        return oldItem.hashCode() ==
                newItem.hashCode()
    }
}
