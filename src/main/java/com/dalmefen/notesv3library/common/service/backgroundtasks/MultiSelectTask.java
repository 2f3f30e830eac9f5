/*
 * Select handler for multi-choice fields: options in the affected range follow their direct
 * parent's visibility and lose their check only when hidden, so several visible options can stay
 * checked together.
 */
package com.dalmefen.notesv3library.common.service.backgroundtasks;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;

import java.util.List;

@Deprecated
public class MultiSelectTask extends SelectTask {

    @Override
    protected Void doInBackground(List<Element>... lists) {
        return super.doInBackground(lists);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }

    @Override
    public void updateNestedOptions(Option option) {
        // The direct parent position indexes the flat list.
        option.setHidden(getAllElements().get(option.getDirectParentPosition()).isHidden());
        if(option.isHidden()){
            option.setChecked(false);
        }
    }
}
