/*
 * Marker view contract for this screen, adding nothing to BaseView.
 */
package com.dalmefen.hospice.screen.qacomments

import com.dalmefen.hospice.base.BaseView

interface QACommentMessagingView : BaseView
