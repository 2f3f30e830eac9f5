/*
 * Declares one method that builds a form row holder from a parent and a view type.
 */
package com.dalmefen.notesv3library.formbuilder.adapter.elementholder

import android.view.ViewGroup

import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder

interface IElementHolderFactory {
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementHolder

}
