/*
 * Select handler for single-choice fields: every other option in the range is unchecked and copies
 * its direct parent's hidden flag, while the picked option itself is left checked.
 */
package com.dalmefen.notesv3library.common.service.backgroundtasks;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;

import java.util.List;

@Deprecated
public class SingleSelectTask extends SelectTask {

    @Override
    protected Void doInBackground(List<Element>... lists) {
        return super.doInBackground(lists);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }

    @Override
    public void updateNestedOptions(Option nestedOption) {
        // The picked option never reaches here because handleSelectBehavior skips it.
        nestedOption.setChecked(false);
        nestedOption.setHidden(getAllElements().get(nestedOption.getDirectParentPosition()).isHidden());
    }
}
