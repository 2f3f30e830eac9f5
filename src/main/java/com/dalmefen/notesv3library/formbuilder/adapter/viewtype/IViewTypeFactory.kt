package com.dalmefen.notesv3library.formbuilder.adapter.viewtype

import com.dalmefen.notesv3library.common.model.notes.formschema.Element

/**
 * Interface to be used for getting view type.
 *
 */
interface IViewTypeFactory {

    /**
     * Returns view type of given element.
     */
    fun getItemViewType(element : Element): Int
}
