/*
 * Declares a single callback that an implementer runs to react to a back press.
 */
package com.dalmefen.hospice.uihelper.backpressedlistener

interface OnBackPressedListener {
    fun onBackPressed()
}
