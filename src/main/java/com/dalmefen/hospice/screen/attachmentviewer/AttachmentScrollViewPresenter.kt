/*
 * On creation, previews the assets from the stored extras or reports none; setBundle must come
 * first.
 */
package com.dalmefen.hospice.screen.attachmentviewer

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.ConversationAsset

class AttachmentScrollViewPresenter(
    private val mView: AttachmentScrollView
) : BasePresenter(mView) {

    private var mBundle: Bundle? = null

    fun setBundle(bundle: Bundle?) {
        this.mBundle = bundle
    }
    override fun onCreated() {
        super.onCreated()
        // A null bundle or a missing "assets" entry both lead to the notice; an empty list does
        // not.
        mBundle?.getParcelableArrayList<ConversationAsset>("assets")?.let {
            mView.initAttachmentPreview(it)
        } ?: mView.showNoAttachmentFound()
    }
}
