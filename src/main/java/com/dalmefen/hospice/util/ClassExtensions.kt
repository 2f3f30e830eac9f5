/*
 * Holds extension helpers: one copies assets into conversation assets field by field, and the
 * other picks a menu item's icon from the offline state.
 */
package com.dalmefen.hospice.util

import android.view.MenuItem

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Asset
import com.dalmefen.hospice.domain.models.ConversationAsset

fun List<Asset>.toListOfConversationAsset() : List<ConversationAsset> {
    return map {
        ConversationAsset(
            it.mimeType,
            it.url,
            it.fileName
        )
    }
}

fun Fragment.setMenuItemIcon(
    menuItem: MenuItem,
    @DrawableRes drawableRes: Int,
    isOffline: Boolean
) {
    // Offline shows the caller's drawable; otherwise the fixed plus icon is shown and drawableRes
    // is ignored. requireContext throws if the fragment is detached.
    menuItem.icon = if (isOffline)
        ContextCompat.getDrawable(requireContext(), drawableRes)
    else
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_plus_icon)
}
