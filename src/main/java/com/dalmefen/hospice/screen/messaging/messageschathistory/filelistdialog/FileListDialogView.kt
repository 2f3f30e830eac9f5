/*
 * Declares the dialog's display operations. The presenter uses them to fill the asset list or the
 * empty state, bind the done action and set the shared-with name.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.filelistdialog

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Asset

interface FileListDialogView: BaseView {
    fun initFileList(assets: List<Asset>)
    fun showNoUploadedFilesFound()
    fun openFile(fileName: String)
    fun setDoneClickListener()
    fun setSharedWithText(sharedWithName: String)
}
