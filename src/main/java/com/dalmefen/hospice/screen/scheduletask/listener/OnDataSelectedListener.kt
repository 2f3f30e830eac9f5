/*
 * Defines a one-method callback that hands a chosen item back to its caller.
 */
package com.dalmefen.hospice.screen.scheduletask.listener

interface OnDataSelectedListener<T> {
    fun onDataSelected(data: T)
}
