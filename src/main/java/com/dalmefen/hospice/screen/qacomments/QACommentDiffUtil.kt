package com.dalmefen.hospice.screen.qacomments

import androidx.recyclerview.widget.DiffUtil

import com.dalmefen.hospice.domain.models.QAComment

/**
 * A comment is the same row when its id matches; its contents are the same when every field
 * matches (QAComment is a data class).
 */
object QACommentDiffUtil : DiffUtil.ItemCallback<QAComment>() {

    override fun areItemsTheSame(oldItem: QAComment, newItem: QAComment): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: QAComment, newItem: QAComment): Boolean {
        return oldItem == newItem
    }
}
