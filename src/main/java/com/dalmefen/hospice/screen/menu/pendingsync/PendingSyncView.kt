/*
 * Defines the view callbacks of the pending-sync screen: toolbar and list setup, sync button
 * state, visit list refresh and message display.
 */
package com.dalmefen.hospice.screen.menu.pendingsync

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.user.VisitListItem

interface PendingSyncView : BaseView {
    fun setOnNavigationClickListener()
    fun initVisitList()
    fun setSyncButtonClickListener()
    fun enableSyncButton(isEnabled: Boolean)
    fun updateVisitList(visit: List<VisitListItem>)
    fun showMessage(show: Boolean, message: Int)
}
