/*
 * Turns an integer view type into the holder that displays one form row. For each recognized type
 * it inflates that row's layout against the parent and wraps the view, together with the parent's
 * context, in the matching holder class. Any unrecognized type gets an empty holder over a bare
 * FrameLayout, so no view type value causes an exception here. The factory keeps no state, so each
 * call is independent and calls may come in any order.
 */
package com.dalmefen.notesv3library.formbuilder.adapter.elementholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dalmefen.notesv3library.R
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder
import com.dalmefen.notesv3library.formbuilder.adapter.viewtype.ViewTypeConstants
import com.dalmefen.notesv3library.formbuilder.elements.button.ButtonElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.date.DateElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.element.EmptyViewElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.getdropdown.GetDropdownElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.image.ImageElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.link.LinkElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.listgroup.ListGroupElementHolder2
import com.dalmefen.notesv3library.formbuilder.elements.markdown.MarkDownElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.multiselect.MultiSelectElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.multiselect.MultiSelectOptionHolder
import com.dalmefen.notesv3library.formbuilder.elements.multiselectdropdown.MultiSelectDropdownElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.multiselectgetalldropdown.MultiSelectGetAllDropdownElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.scoretable.ScoreTableElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.section.SectionElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.singleselect.SingleSelectElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.singleselect.SingleSelectOptionHolder
import com.dalmefen.notesv3library.formbuilder.elements.singleselectdropdown.SingleSelectDropdownElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.singleselectgetalldropdown.SingleSelectGetAllDropdownElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.subsection.SubSectionElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.tab.TabElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.template.TemplateElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.text.HiddenElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.text.TextElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.textonly.SingleSelectTextOnlyElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.textonly.TextOnlyElementHolder
import com.dalmefen.notesv3library.formbuilder.elements.time.TimeElementHolder

/**
 * Several view types map to one holder class, and some different holder classes share one layout,
 * so changing a layout or holder can affect more than the branch being edited.
 */
class ElementHolderFactory:IElementHolderFactory {
    /**
     * The parent supplies the context and the layout parameters for the inflated row, and viewType
     * alone chooses the branch; nothing else about the element reaches the holder through this
     * method.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementHolder {
        // This is the same context object the branches pass to LayoutInflater.from, so the holder
        // and its inflated view always share one context.
        val context = parent.context
        // A Kotlin when takes the first matching branch, so a later branch is reachable only if
        // its constants differ from every earlier one. A type listed in no branch falls to the
        // final else, which wraps an uninflated FrameLayout in EmptyViewElementHolder.
        return when(viewType)
        {
           // Passing false as attachToRoot uses the parent only to resolve the layout parameters
           // of the row's root view; the row is not added to the parent here.
           ViewTypeConstants.VIEW_TYPE_TAB->TabElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_tab, parent, false),context)
           ViewTypeConstants.VIEW_TYPE_SECTION->SectionElementHolder( LayoutInflater.from(parent.context).inflate(R.layout.list_row_section, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_SUBSECTION->SubSectionElementHolder( LayoutInflater.from(parent.context).inflate(R.layout.list_row_subsection, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_BUTTON->ButtonElementHolder( LayoutInflater.from(parent.context).inflate(R.layout.list_row_button, parent, false),context)
            // Four input kinds share one holder and one layout. The factory passes no view type to
            // the holder, so nothing here tells TextElementHolder whether it is serving text, text
            // area, decimal or integer input.
            ViewTypeConstants.VIEW_TYPE_TEXT,ViewTypeConstants.VIEW_TYPE_TEXT_AREA,ViewTypeConstants.VIEW_TYPE_DECIMAL,ViewTypeConstants.VIEW_TYPE_INTEGER->TextElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_text, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_DATE->DateElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_date, parent, false),context)
            // Plain single select and its get-all variant build identical holders; any difference
            // between them is not decided in this method.
            ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT,ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_GET_ALL->SingleSelectElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_single_select, parent, false),context)
            // Each option of a single select gets its own row and holder, separate from the holder
            // of the select element itself.
            ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_OPTION->SingleSelectOptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_single_select_option, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_TIME->TimeElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_time, parent, false),context)
            // The scale type reuses the dropdown holder and layout, so a scale field is shown
            // through the same dropdown row.
            ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_DROPDOWN,ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_SCALE->SingleSelectDropdownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_single_select_dropdown, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_MULTI_SELECT->MultiSelectElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_multi_select, parent, false),context)
            // Multi-select options, like single-select options, are separate rows with their own
            // holder and layout.
            ViewTypeConstants.VIEW_TYPE_MULTI_SELECT_OPTION->MultiSelectOptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_multi_select_option, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_MULTI_SELECT_DROPDOWN->MultiSelectDropdownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_multi_select_dropdown, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_IMAGE->ImageElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_image, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_GET_DROPDOWN->GetDropdownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_get_dropdown, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_TEMPLATE->TemplateElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_template, parent, false),context)
            // The layout name carries an _input suffix that the other branches' layouts do not, so
            // a search by type name alone will not find it.
            ViewTypeConstants.VIEW_TYPE_SCORE_TABLE->ScoreTableElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_score_table_input, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_LIST_GROUP->ListGroupElementHolder2(LayoutInflater.from(parent.context).inflate(R.layout.list_row_list_group2, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_TEXT_ONLY->TextOnlyElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_text_only, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_MARKDOWN->MarkDownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_mark_down, parent, false),context)
            // This branch reuses list_row_text_only from the TEXT_ONLY branch with a different
            // holder, so editing that layout changes both kinds of row.
            ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_DROPDOWN_TEXT_ONLY->SingleSelectTextOnlyElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_text_only, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_LINK->LinkElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_link, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_MULTI_SELECT_GET_ALL_DROPDOWN->MultiSelectGetAllDropdownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_multi_select_get_all_dropdown, parent, false),context)
            // This branch shares list_row_single_select_dropdown with the dropdown and scale
            // branch but wraps it in its own holder class.
            ViewTypeConstants.VIEW_TYPE_SINGLE_SELECT_GET_ALL_DROPDOWN->SingleSelectGetAllDropdownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_single_select_dropdown, parent, false),context)
            ViewTypeConstants.VIEW_TYPE_HIDDEN->HiddenElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_hidden, parent, false),context)
            else->EmptyViewElementHolder(FrameLayout(parent.context),context)
        }

    }
}
