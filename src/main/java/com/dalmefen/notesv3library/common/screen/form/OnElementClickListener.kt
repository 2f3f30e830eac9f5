/*
 * Single callback receiving a flag for whether all sections are expanded.
 */
package com.dalmefen.notesv3library.common.screen.form

interface OnElementClickListener {
    fun isAllSectionExpanded(isExpanded: Boolean)
}
