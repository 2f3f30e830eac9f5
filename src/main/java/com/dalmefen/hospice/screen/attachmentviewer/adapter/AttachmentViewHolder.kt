/*
 * Renders one attachment row. Image MIME types show a picture loaded by Glide; every other type
 * shows a file card with the name, the MIME subtype and a size fetched over the network. The
 * holder is its own coroutine scope built from a SupervisorJob and the injected UI dispatcher.
 * Each bind cancels that job's children before launching a new size lookup, which suspends through
 * getFileSize on a background dispatcher and then writes the text on Main.
 */
package com.dalmefen.hospice.screen.attachmentviewer.adapter

import android.text.format.Formatter
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ItemAttachmentListBinding
import com.dalmefen.hospice.domain.models.ConversationAsset
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.bumptech.glide.Glide

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlin.coroutines.CoroutineContext

class AttachmentViewHolder(val binding: ItemAttachmentListBinding) :
    RecyclerView.ViewHolder(binding.root), CoroutineScope, KoinComponent {
    /**
     * A supervisor job keeps the holder's scope usable after a failed child, so later binds can
     * still launch lookups.
     */
    val job = SupervisorJob()
    /**
     * The context is rebuilt on each access, and appDispatchers is injected lazily, so it is
     * resolved at the first launch.
     */
    override val coroutineContext: CoroutineContext
        get() = job + appDispatchers.ui()

    private val appDispatchers: IAppDispatchers by inject()

    fun bind(conversationAsset: ConversationAsset, viewFileClickListener: ((Int) -> Unit)? = null) {
        // Stops any lookup from a previous bind without cancelling the job itself, so an old size
        // does not land on a recycled row.
        job.cancelChildren()
        // For example, "application/pdf" splits into ["application", "pdf"], and the label becomes
        // "PDF". A null type gives an empty label.
        val str = conversationAsset.mimeType?.split("/")
        when {
            // Exact string match against four labels. Any other value, including null, takes the
            // file-card branch.
            conversationAsset.mimeType == AssetType.IMAGE.label ||
                    conversationAsset.mimeType == AssetType.IMAGE_JPEG.label ||
                    conversationAsset.mimeType == AssetType.IMAGE_PNG.label ||
                    conversationAsset.mimeType == AssetType.IMAGE_JPG.label -> {
                // Both branches set both visibilities because a recycled row may still show the
                // other layout.
                binding.fileLayout.root.visibility = View.GONE
                binding.attachedImage.visibility = View.VISIBLE
                Glide.with(binding.root.context)
                    .load(conversationAsset.url)
                    .into(binding.attachedImage)
            }

            else -> {
                binding.attachedImage.visibility = View.GONE
                binding.fileLayout.apply {
                    root.visibility = View.VISIBLE
                    fileTypeTextView.visibility = View.VISIBLE
                    fileNameTextView.text = conversationAsset.fileName
                    fileTypeTextView.text = str?.get(1)?.toUpperCase() ?: ""
                    // Dispatchers.Main replaces the UI dispatcher, but the child still belongs to
                    // the holder's job, so cancelChildren reaches it.
                    launch(Dispatchers.Main) {
                        try {
                            val fileSize = getFileSize(conversationAsset.url!!)
                            fileSizeTextView.text =
                                Formatter.formatFileSize(itemView.context, fileSize.toLong())
                        } catch (e: IOException) {
                            Log.d("sasa", "file_size lookup failed", e)
                        }
                    }
                    // adapterPosition is read when the click happens, so it reflects the row's
                    // current place in the list.
                    root.setOnClickListener {
                        viewFileClickListener?.invoke(adapterPosition)
                    }
                }
            }
        }
    }

    // Reads the remote file's content length (-1 when unknown)
    private suspend fun getFileSize(url: String): Int {
        // Connecting blocks, so the work runs off the main thread and the result returns to the
        // caller's dispatcher.
        return withContext(Dispatchers.Default) {
            val connection = URL(url).openConnection()
            try {
                connection.connect()
                val fileSize = connection.contentLength
                Log.d("sasa", "file_size = $fileSize")
                fileSize
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }
        }
    }
}
