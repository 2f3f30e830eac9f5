/*
 * Binds a fixed list of Asset items to file rows, one row per element, and gives each holder the
 * one click listener stored on the adapter, which the holder wires to the row's tap handling.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.filelistdialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowFileListDialogBinding
import com.dalmefen.hospice.domain.models.Asset

internal class FileListAdapter(private val mFiles: List<Asset>) : RecyclerView.Adapter<FileListHolder>() {

    /**
     * Lateinit with no default, so binding a row before setOnFileClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnFileItemClickListener: OnFileItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileListHolder {
        val binding = ListRowFileListDialogBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return FileListHolder(binding)
    }

    override fun onBindViewHolder(holder: FileListHolder, position: Int) {
        val asset = mFiles[position]
        holder.bind(asset, mOnFileItemClickListener)
    }

    override fun getItemCount(): Int {
        return mFiles.size
    }

    fun setOnFileClickListener(onFileItemClickListener: OnFileItemClickListener) {
        mOnFileItemClickListener = onFileItemClickListener
    }

    /**
     * Receives the tapped asset plus a local file path, which is null for the image path where no
     * download is made.
     */
    interface OnFileItemClickListener {
        fun onFileItemClickListener(asset: Asset, fileUri: String?)
    }
}
