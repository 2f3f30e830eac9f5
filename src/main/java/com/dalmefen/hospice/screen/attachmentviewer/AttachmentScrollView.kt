/*
 * Screen contract the presenter drives: show the asset list or a no-attachments notice, handle
 * taps, open downloaded files.
 */
package com.dalmefen.hospice.screen.attachmentviewer

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.ConversationAsset

interface AttachmentScrollView : BaseView {

    fun showNoAttachmentFound()
    fun initAttachmentPreview(assets: List<ConversationAsset>?)
    fun viewFileClickListener(asset: ConversationAsset)
    fun openFile(filePath: String)

}
