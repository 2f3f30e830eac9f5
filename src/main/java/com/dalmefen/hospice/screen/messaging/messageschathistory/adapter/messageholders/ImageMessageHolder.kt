/*
 * Binds a chat message that carries up to four image tiles. It also shows an optional caption, the
 * sender's name for messages from others, an "important" marker and an upload loading-or-retry
 * state. All views are looked up once in the holder's fields. Each bind then sets their visibility
 * from the message's flags and asset list, loading the images with Glide. Clicks on the image
 * block and on the retry text go to listeners that the adapter assigns on the fields inherited
 * from MessageHolder.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.toListOfConversationAsset
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImageMessageHolder(itemView: View) : MessageHolder(itemView) {
    /**
     * Each lookup uses !!, so building this holder on a layout that lacks any of these ids throws
     * at construction.
     */
    private val mMessageText: TextView = itemView.findViewById(R.id.captionTextView)!!
    private val mUsernameText: TextView = itemView.findViewById(R.id.textUsername)!!
    private val mMessageFirstImage: ImageView = itemView.findViewById(R.id.imageFirstMessageBody)!!
    private val mMessageSecondImage: ImageView = itemView.findViewById(R.id.imageSecondMessageBody)!!
    private val mMessageThirdImage: ImageView = itemView.findViewById(R.id.imageThirdMessageBody)!!
    private val mMessageFourthImage: ImageView = itemView.findViewById(R.id.imageFourthMessageBody)!!
    private val mImportantLayout: TextView = itemView.findViewById(R.id.importantLayout)!!
    private val mFileCounterView: TextView = itemView.findViewById(R.id.fileCountTextView)!!
    private val mViewMoreFileLayout: RelativeLayout =
        itemView.findViewById(R.id.viewMoreFileLayout)!!
    private val mSecondRowLayout: LinearLayout = itemView.findViewById(R.id.secondRowLayout)!!
    private val mMultipleImageLayout: ConstraintLayout =
        itemView.findViewById(R.id.multipleImageLayout)!!
    private val mRetryView: RelativeLayout = itemView.findViewById(R.id.retryLayout)!!
    private val mLoadingView: TextView = itemView.findViewById(R.id.loadingTextView)!!
    private val mRetryTextViewView: TextView = itemView.findViewById(R.id.retryTextView)!!
    private val mLoadingImageView: ImageView = itemView.findViewById(R.id.loadingImageView)!!

    override fun bind(message: ConversationMessage) {

        if (message.isImportant) {
            mImportantLayout.visibility = View.VISIBLE
        } else {
            mImportantLayout.visibility = View.GONE
        }

        if (!message.text.isNullOrEmpty()) {
            mMessageText.visibility = View.VISIBLE
            mMessageText.text = message.text
        } else {
            mMessageText.visibility = View.GONE
        }

        // The animated loader is started on every bind, whether or not the loading state is shown
        // below.
        Glide.with(itemView.context).asGif().load(R.raw.ic_gif_loading).into(mLoadingImageView)

        // Hidden first and shown only for another user's message that has a user, so recycled rows
        // never keep a stale name.
        mUsernameText.visibility = View.GONE
        if (!message.isFromSelf) {
            message.user?.let { user ->
                mUsernameText.text = "${user.firstName} ${user.lastName}"
                mUsernameText.visibility = View.VISIBLE
            }
        }

        // The loader takes precedence over retry. A message that needs a retry while the loader is
        // shown still shows the loading state, not the retry text.
        if (message.isShowLoader) {
            mRetryView.visibility = View.VISIBLE
            mLoadingView.visibility = View.VISIBLE
            mLoadingImageView.visibility = View.VISIBLE
            mRetryTextViewView.visibility = View.GONE
        } else {
            if (message.isRetryRequired) {
                mRetryView.visibility = View.VISIBLE
                mLoadingView.visibility = View.GONE
                mLoadingImageView.visibility = View.GONE
                mRetryTextViewView.visibility = View.VISIBLE
            } else {
                mRetryView.visibility = View.GONE
                mLoadingView.visibility = View.GONE
                mLoadingImageView.visibility = View.GONE
                mRetryTextViewView.visibility = View.GONE
            }
        }

        // A null asset list skips the whole image block, including both click listeners.
        message.assets?.let { files ->

            val maxImageWidth = Ui.getPxFromDp(
                itemView.context, itemView.resources.getDimension(R.dimen.image_min_width)
            ).toInt()

            // Four tiles are shown at most, and the counter counts files from the fourth one on.
            // For example, 6 files give 6 - 3 = "+3", covering files[3] to files[5]. With exactly
            // 4 files the counter is hidden, because all of them fit.
            if (files.size > 4) {
                val remainingFile = files.size - 3
                mFileCounterView.text = "+$remainingFile"
                mFileCounterView.visibility = View.VISIBLE
            } else {
                mFileCounterView.visibility = View.GONE
            }

            //0 Position Image Loading
            if (files.size >= 1) {
                // The size checks below add up. For 1 file, only the first tile shows. For 2
                // files, the second tile is added. For 3 files, the second row appears with the
                // third tile and no fourth. For 4 or more, the fourth tile is added.
                // RoundedCorners takes its radius in pixels.
                Glide.with(itemView.context).load(files[0].url)
                    .transform(RoundedCorners(15)).override(maxImageWidth, maxImageWidth)
                    .into(mMessageFirstImage)
                mSecondRowLayout.visibility = View.GONE
                mMessageFirstImage.visibility = View.VISIBLE
                mMessageSecondImage.visibility = View.GONE
            }

            if (files.size >= 2) {
                Glide.with(itemView.context).load(files[1].url)
                    .transform(RoundedCorners(15)).override(maxImageWidth, maxImageWidth)
                    .into(mMessageSecondImage)
                mSecondRowLayout.visibility = View.GONE
                mMessageSecondImage.visibility = View.VISIBLE
            }

            if (files.size >= 3) {
                Glide.with(itemView.context).load(files[2].url)
                    .transform(RoundedCorners(15)).override(maxImageWidth, maxImageWidth)
                    .into(mMessageThirdImage)
                mSecondRowLayout.visibility = View.VISIBLE
                mMessageThirdImage.visibility = View.VISIBLE
                mMessageFourthImage.visibility = View.GONE
            }

            if (files.size >= 4) {
                Glide.with(itemView.context).load(files[3].url)
                    .transform(RoundedCorners(15)).override(maxImageWidth, maxImageWidth)
                    .into(mMessageFourthImage)
                mSecondRowLayout.visibility = View.VISIBLE
                mMessageFourthImage.visibility = View.VISIBLE
            }

            mMultipleImageLayout.setOnClickListener {
                // The listener field is read when the click happens, not at bind time. The whole
                // asset list is passed, not only the four shown files.
                onImageClickListener?.onImageClickListener(files.toListOfConversationAsset())
            }

            mRetryTextViewView.setOnClickListener {
                onRetryClickListener?.onClick()
            }
        }
    }
}
