/*
 * Drives a contextual action mode with one delete entry and forwards each of its lifecycle events
 * to an optional ActionModeListener. The listener decides what selection and deletion mean.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage.actionmode

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import com.dalmefen.hospice.R

class MessageActionModeCallBack(
    private val mContext: Context,
    private val actionModeListener: ActionModeListener? = null
) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        menu?.add(mContext.resources.getString(R.string.delete))
        actionModeListener?.onActionModeCreate()
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // False tells the framework the menu was not changed, since its single item is added once
        // at creation.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        actionModeListener?.onActionItemClicked()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        actionModeListener?.onActionModeDestroy()
    }

}
