package com.dalmefen.hospice.uihelper.pagination.viewholder

import com.dalmefen.hospice.databinding.ItemLoadingBinding

/**
 * The loading row shown at the end of a paginated list while the next page loads; it shows the
 * item_loading progress view and binds no data.
 */
class ProgressHolder(binding: ItemLoadingBinding) : BaseViewHolder(binding.root)
