/*
 * View contract for form screens: on top of the base view and element clicks, the view must redraw
 * a single element and manage its back stack.
 */
package com.dalmefen.hospice.base.formbuilderbase

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.screen.form.OnElementClickListener

interface BaseFormBuilderView: BaseView, OnElementClickListener {
    fun refreshViewForElement(element: Element)
    fun manageBackStack()
}
