/*
 * Binds a chat message that carries file attachments into a recycled list row. It shows the
 * caption, the sender name, the important marker and a loading or retry strip, then fills up to
 * four file slots with names and, asynchronously, sizes. The holder is its own coroutine scope.
 * Each bind cancels the previous bind's size lookups before starting new ones. Each lookup runs
 * getFileSize off the main thread and writes the formatted result into one slot's size text. Taps
 * on the file area or the retry text go to onFileClickListener and onRetryClickListener.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders

import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.util.toListOfConversationAsset
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.bumptech.glide.Glide

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FileMessageHolder(itemView: View) : MessageHolder(itemView), CoroutineScope , KoinComponent {

    /**
     * SupervisorJob, so one failed size lookup does not cancel the other slots' lookups; bind
     * cancels only its children, never the job itself.
     */
    val job: Job = SupervisorJob()
    /**
     * Built each time it is read, with the supervisor job as parent so cancelChildren in bind
     * reaches every launch, and the injected UI dispatcher as default; a launch that names
     * Dispatchers.Main replaces only the dispatcher and keeps the job as parent.
     */
    override val coroutineContext: CoroutineContext get() = job + appDispatchers.ui()
    private val appDispatchers: IAppDispatchers by inject()

    private val mMessageText: TextView = itemView.findViewById(R.id.captionTextView)!!
    private val mUsernameText: TextView = itemView.findViewById(R.id.textUsername)!!

    /**
     * Each file row reuses the same child ids, so the name and size views are looked up inside
     * their own row layout; a missing view throws a NullPointerException when the holder is built.
     */
    private val mFirstFileText: TextView = itemView.findViewById<LinearLayout>(R.id.firstFileLayout)!!.findViewById(R.id.fileNameTextView)!!
    private val mFirstFileSizeText: TextView = itemView.findViewById<LinearLayout>(R.id.firstFileLayout)!!.findViewById(R.id.fileSizeTextView)!!

    private val mSecondFileText: TextView = itemView.findViewById<LinearLayout>(R.id.secondFileLayout)!!.findViewById(R.id.fileNameTextView)!!
    private val mSecondFileSizeText: TextView = itemView.findViewById<LinearLayout>(R.id.secondFileLayout)!!.findViewById(R.id.fileSizeTextView)!!

    private val mThirdFileSizeText: TextView = itemView.findViewById<LinearLayout>(R.id.thirdFileLayout)!!.findViewById(R.id.fileSizeTextView)!!
    private val mFourthFileSizeText: TextView = itemView.findViewById<LinearLayout>(R.id.fourthFileLayout)!!.findViewById(R.id.fileSizeTextView)!!

    private val mFirstFileLayout: LinearLayout = itemView.findViewById(R.id.firstFileLayout)!!
    private val mSecondFileLayout: LinearLayout = itemView.findViewById(R.id.secondFileLayout)!!
    private val mThirdFileLayout: LinearLayout = itemView.findViewById(R.id.thirdFileLayout)!!
    private val mFourFileLayout: LinearLayout = itemView.findViewById(R.id.fourthFileLayout)!!


    private val mThirdFileText: TextView = itemView.findViewById<LinearLayout>(R.id.thirdFileLayout)!!.findViewById(R.id.fileNameTextView)!!

    private val mFourFileText: TextView = itemView.findViewById<LinearLayout>(R.id.fourthFileLayout)!!.findViewById(R.id.fileNameTextView)!!

    private val mFileCounterText: TextView = itemView.findViewById(R.id.fileCountTextView)!!

    private val mImportantLayout: TextView = itemView.findViewById(R.id.importantLayout)!!

    private val mViewMoreFileLayout: RelativeLayout = itemView.findViewById(R.id.viewMoreFileLayout)!!
    private val mSecondLayout: LinearLayout = itemView.findViewById(R.id.secondRowLayout)!!
    private val mMultipleFileLayout: ConstraintLayout = itemView.findViewById(R.id.multipleFileLayout)!!
    private val mRetryView: RelativeLayout = itemView.findViewById(R.id.retryLayout)!!
    private val mLoadingView: TextView = itemView.findViewById(R.id.loadingTextView)!!
    private val mRetryTextViewView: TextView = itemView.findViewById(R.id.retryTextView)!!
    private val mLoadingImageView: ImageView = itemView.findViewById(R.id.loadingImageView)!!

    override fun bind(message: ConversationMessage) {

        // A recycled holder may still have size lookups running for the previous message;
        // cancelling them and blanking all four size texts keeps an old size from landing on this
        // message's row.
        job.cancelChildren()
        mFirstFileSizeText.text = ""
        mSecondFileSizeText.text = ""
        mThirdFileSizeText.text = ""
        mFourthFileSizeText.text = ""

        // The loading GIF is loaded on every bind, whether or not the loader ends up visible.
        Glide.with(itemView.context)
            .asGif()
            .load(R.raw.ic_gif_loading)
            .into(mLoadingImageView)

        mImportantLayout.visibility = if (message.isImportant) View.VISIBLE else View.GONE

        if (!message.text.isNullOrEmpty()) {
            mMessageText.isVisible = true
            mMessageText.text = message.text
        } else {
            mMessageText.isGone = true
        }

        // Names appear only on other people's messages. For your own messages, or when the user
        // is unknown, the name view is hidden.
        mUsernameText.visibility = View.GONE
        if (!message.isFromSelf) {
            message.user?.run {
                mUsernameText.text = "$firstName $lastName"
                mUsernameText.visibility = View.VISIBLE
            }
        }

        // The loader wins over retry when both flags are set; with neither flag set, the whole
        // strip is hidden.
        if (message.isShowLoader) {
            mRetryView.visibility = View.VISIBLE
            mLoadingView.visibility = View.VISIBLE
            mLoadingImageView.visibility = View.VISIBLE
            mRetryTextViewView.visibility = View.GONE
        } else if (message.isRetryRequired) {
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

        val assets = message.assets
        if (assets != null) {
            // Up to four files are shown; the counter shows how many more there are
            if (assets.size > 4) {
                // Worked example: 6 assets give "+3" and 5 give "+2"; with 4 or fewer assets the
                // counter is hidden.
                val countVal = assets.size - 3
                mFileCounterText.text = "+${countVal}"
                mFileCounterText.isVisible = true
            } else {
                mFileCounterText.isGone = true
            }
            // The size checks build on each other. For 3 assets the first three blocks all run, so
            // the second row ends visible, slots one to three are shown and slot four is hidden.
            // Slots beyond the count are not touched here, and an empty list leaves every slot as
            // the last bind set it.
            if (assets.size >= 1) {
                mFirstFileText.text = assets.get(0).fileName
                // The size text stays blank until the network read returns; a failed read yields
                // -1, which is passed to formatFileSize as it is.
                launch(Dispatchers.Main) {
                    val fileSize = getFileSize(assets[0].url!!)
                    mFirstFileSizeText.text = Formatter.formatFileSize(itemView.context,
                        fileSize.toLong())
                }
                mSecondLayout.visibility=View.GONE
                mFirstFileLayout.visibility=View.VISIBLE
                mSecondFileLayout.visibility=View.GONE
            }
            if (assets.size >= 2) {
                mSecondFileText.text = assets.get(1).fileName
                launch(Dispatchers.Main) {
                    val fileSize = getFileSize(assets[1].url!!)
                    mSecondFileSizeText.text = Formatter.formatFileSize(itemView.context,
                        fileSize.toLong()
                    )
                }
                mSecondLayout.visibility=View.GONE
                mSecondFileLayout.visibility=View.VISIBLE
            }
            // This block reverses the first two blocks' hiding of the second row, because the
            // third and fourth slots live in that row.
            if (assets.size >= 3) {
                mThirdFileText.text = assets.get(2).fileName
                launch(Dispatchers.Main) {
                    val fileSize = getFileSize(assets[2].url!!)
                    mThirdFileSizeText.text = Formatter.formatFileSize(itemView.context,
                        fileSize.toLong())
                }
                mSecondLayout.visibility=View.VISIBLE
                mThirdFileLayout.visibility=View.VISIBLE
                mFourFileLayout.visibility=View.GONE
            }
            if (assets.size >= 4) {
                mFourFileText.text = assets.get(3).fileName
                launch(Dispatchers.Main) {
                    val fileSize = getFileSize(assets[3].url!!)
                    mFourthFileSizeText.text =
                        Formatter.formatFileSize(itemView.context,
                            fileSize.toLong())
                }
                mFourFileLayout.visibility=View.VISIBLE
            }


            // A tap anywhere in the file area passes the whole assets list, converted by
            // toListOfConversationAsset, to the listener; both listeners are set only when assets
            // is non-null.
            mMultipleFileLayout.setOnClickListener {
                val list = assets.toListOfConversationAsset()
                onFileClickListener?.onFileClickListener(list)
            }
            // The tap passes no message, so the listener itself must know which message to retry.
            mRetryTextViewView.setOnClickListener {
                onRetryClickListener?.onClick()
            }
        }


    }

    // Reads the content length reported by the server for the given file URL
    suspend fun getFileSize(url: String): Int {
        // Moves the blocking connect onto Dispatchers.Default so the main-thread caller only
        // suspends; a cancelled bind stops waiting for the result, but a connect that is already
        // blocked still runs until it returns.
        return withContext(Dispatchers.Default) {
            var connection: URLConnection? = null
            // The finally block disconnects HTTP connections on success and on failure alike;
            // other connection types are left as they are.
            try {
                connection = URL(url).openConnection()
                connection.connect()
                // contentLength is an Int and is -1 when the server sends no length or the length
                // does not fit; any IOException, including a malformed URL, also gives -1.
                val fileSize = connection.contentLength
                Log.d("sasa", "file_size = $fileSize")
                fileSize
            } catch (e: IOException) {
                -1
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }
        }
    }

}
