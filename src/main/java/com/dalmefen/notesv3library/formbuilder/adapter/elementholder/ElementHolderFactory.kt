package com.dalmefen.notesv3library.formbuilder.adapter.elementholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dalmefen.notesv3library.R
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder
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
 * Maps each integer view type to a holder and its row layout. The mapping is fixed here, so adding
 * a type means adding a branch below.
 */
class ElementHolderFactory:IElementHolderFactory {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementHolder {
        // Every holder receives this context, and every layout is inflated from the same parent
        // context.
        val context = parent.context
        // No view type throws. Any value not listed, including 0 and negatives, falls through to
        // EmptyViewElementHolder on a bare FrameLayout and shows as a blank row.
        return when(viewType)
        {
           // Each inflate passes parent with attachToRoot false, so the row takes parent's layout
           // params but is not added to parent here.
           1->TabElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_tab, parent, false),context)
           2->SectionElementHolder( LayoutInflater.from(parent.context).inflate(R.layout.list_row_section, parent, false),context)
            3->SubSectionElementHolder( LayoutInflater.from(parent.context).inflate(R.layout.list_row_subsection, parent, false),context)
            4->ButtonElementHolder( LayoutInflater.from(parent.context).inflate(R.layout.list_row_button, parent, false),context)
            // View types 5, 6, 15 and 23 share this holder and layout, as do 8/28 and 11/18 below.
            // Changing one of these holders changes every type mapped to it.
            5,6,23,15->TextElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_text, parent, false),context)
            7->DateElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_date, parent, false),context)
            8,28->SingleSelectElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_single_select, parent, false),context)
            9->SingleSelectOptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_single_select_option, parent, false),context)
            10->TimeElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_time, parent, false),context)
            11,18->SingleSelectDropdownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_single_select_dropdown, parent, false),context)
            12->MultiSelectElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_multi_select, parent, false),context)
            13->MultiSelectOptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_multi_select_option, parent, false),context)
            14->MultiSelectDropdownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_multi_select_dropdown, parent, false),context)
            16->ImageElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_image, parent, false),context)
            17->GetDropdownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_get_dropdown, parent, false),context)
            19->TemplateElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_template, parent, false),context)
            20->ScoreTableElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_score_table_input, parent, false),context)
            21->ListGroupElementHolder2(LayoutInflater.from(parent.context).inflate(R.layout.list_row_list_group2, parent, false),context)
            22->TextOnlyElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_text_only, parent, false),context)
            24->MarkDownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_mark_down, parent, false),context)
            // Reuses the list_row_text_only layout of type 22 with a different holder, so editing
            // that layout affects both types.
            25->SingleSelectTextOnlyElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_text_only, parent, false),context)
            26->LinkElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_link, parent, false),context)
            27->MultiSelectGetAllDropdownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_multi_select_get_all_dropdown, parent, false),context)
            // Shares list_row_single_select_dropdown with types 11 and 18 but binds through a
            // different holder.
            29->SingleSelectGetAllDropdownElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_single_select_dropdown, parent, false),context)
            30->HiddenElementHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_hidden, parent, false),context)
            else->EmptyViewElementHolder(FrameLayout(parent.context),context)
        }

    }
}
