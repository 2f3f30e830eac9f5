package com.dalmefen.hospice.uihelper.pagination.viewholder

import com.dalmefen.hospice.databinding.ItemLoadingBinding

/**
 * The loader row shown at the end of a paged list while the next page loads; it binds nothing.
 */
class ProgressHolder(binding: ItemLoadingBinding) : BaseViewHolder(binding.root)
