package com.dalmefen.hospice.screen.schedulelist.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dalmefen.hospice.model.user.VisitListItem

class TaskDiffCallback internal constructor() :
    DiffUtil.ItemCallback<VisitListItem>() {
    /**
     * Items count as the same when they show the same text and visit id; two label items with the
     * same text and no visit also match.
     */
    override fun areItemsTheSame(oldItem: VisitListItem, newItem: VisitListItem): Boolean {
        return oldItem.text == newItem.text &&
                oldItem.visit?.id == newItem.visit?.id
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
