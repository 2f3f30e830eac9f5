/*
 * Pairs a display name with an optional item, where a null item marks a placeholder row.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdata.listitem

import android.os.Parcelable

data class ListItem<T: Parcelable> (val name: String, val item: T? = null)
