/*
 * Gives the tab-list presenter a narrow view of the shared FormViewModel. Both methods delegate to
 * it, so all data and tab names come from whatever the view model currently holds.
 */
package com.dalmefen.notesv3library.common.screen.tablist;

import android.content.Context;

import com.dalmefen.notesv3library.common.base.BaseModel;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.screen.form.FormViewModel;

import java.util.List;

public class TabListModel extends BaseModel {

    /**
     * This is the activity-scoped instance the fragment passes in, so nothing is copied and
     * changes to it show up here.
     */
    private FormViewModel mFormViewModel;

    public TabListModel(Context context, FormViewModel formViewModel) {
        super(context);
        this.mFormViewModel = formViewModel;
    }

    public List<Element> getElements(){
        return mFormViewModel.getElements();
    }

    String getTabNameByPosition(int position) {
        return mFormViewModel.getTabNameByPosition(position);
    }
}
