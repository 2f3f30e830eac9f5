/*
 * Drives the file list dialog: on creation and on every resume it requests the conversation's
 * assets and shows either the list or an empty-state message. The loading indicator is hidden in
 * both outcomes. setArguments must be called before onCreated, because the lateinit bundle
 * supplies the conversation id and the shared-with name.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.filelistdialog

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.Asset
import com.dalmefen.hospice.model.callbacks.ObjectCallback

class FileListDialogPresenter(private val mView: FileListDialogView,
                              private val mModel: FileListDialogModel): BasePresenter(mView) {

    override fun onCreated() {
        super.onCreated()
        loadConversationAssets()
        mView.setDoneClickListener()
        mView.setSharedWithText(mBundle.getString("Name", ""))
    }

    override fun onResume() {
        super.onResume()
        loadConversationAssets()
    }

    /**
     * Read under the keys "Name" and "Id"; any access before setArguments throws an
     * uninitialized-property exception.
     */
    private lateinit var mBundle: Bundle

    fun setArguments(bundle: Bundle) {
        this.mBundle = bundle
    }

    fun getName(): String {
        return mBundle.getString("Name", "")
    }

    private fun loadConversationAssets() {
        mView.showLoading(true)
        // A bundle without "Id" throws before the request is made, while the loading indicator is
        // already showing.
        mModel.getConversationAssets(
            mBundle.getString("Id") ?: throw Exception("Conversation ID cannot be null"),
            object: ObjectCallback<List<Asset>> {
                override fun onCallback(obj: List<Asset>) {
                    if(obj.isEmpty())
                        mView.showNoUploadedFilesFound()
                    else
                        mView.initFileList(obj)

                    mView.showLoading(false)
                }
            },
            object: ObjectCallback<Exception> {
                override fun onCallback(obj: java.lang.Exception) {
                    // A failed request shows the same empty-state message as an empty result.
                    mView.showNoUploadedFilesFound()
                    mView.showLoading(false)
                }
            }
        )
    }
}
