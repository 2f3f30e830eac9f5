/*
 * Applies a multi-select option's checked state to the elements nested under it in the provider's
 * flat element list, then returns the range that changed. Master options go to the inherited
 * master-option path instead. When the option is unchecked, deeper children are hidden and lose
 * flag 128. Otherwise each child is shown or hidden by the option's state, and an Option child's
 * own children follow that child's state. Any exception widens the returned range to the whole
 * list.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.common.model.enums.ElementType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.debug.NotesV3Logger;
import com.dalmefen.notesv3library.exception.OptionSelectException;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementRangeUpdate;

import java.util.List;

public class MultiSelectOptionHandler extends SingleSelectOptionHandler {

    private static final String TAG = "MultiSelectHandler";

    public MultiSelectOptionHandler() {
        NotesV3Injector.get().inject(this);
    }

    @Override
    public IElementRangeUpdate handleOptionSelection(Option option) {
        NotesV3Logger.d(TAG, "handleOptionSelection: " + option);
        if (isMasterOption(option)) {
            return handleMasterOptionSelection(option);
        }

        // The option's start and end indexes are positions in this list, and the span from start+1
        // to end holds its descendants.
        List<Element> elements = mFormElementProvider.getFormElements();
        int startChange = 0;
        int endChange = 0;
        boolean checked = option.isChecked();

        int startIndex;
        int endIndex;
        try {
            startIndex = option.getDirectParentPosition();
            endIndex = option.getEndIndex();
            // endChange is a count, not an index: a parent at position 4 and an end at 9 give 6
            // rows.
            endChange = endIndex - startIndex + 1;

            for (int i= option.getStartIndex() + 1; i <= option.getEndIndex(); i++) {
                Element element = elements.get(i);
                if (element.getLevel() > option.getLevel() && !option.isChecked()) {
                    element.setHidden(true);
                    element.clearFlags(128);
                } else {
                    if (element instanceof Option) {
                        Option o = (Option) element;
                        o.setHidden(!checked);
                        for (int j = o.getStartIndex() + 1; j <= o.getEndIndex(); j++) {

                            Element item = elements.get(j);
                            if (!o.isChecked() && !ElementType.GROUPING.equals(element.getElementType())) {
                                item.setHidden(true);
                            } else {
                                item.setHidden(false);
                            }

                            // Every nested child handled here also advances i, so the outer loop
                            // does not visit it a second time.
                            i++; // skip the nested children handled here
                        }

                    } else {
                        element.setHidden(!checked);
                    }
                }

            }

            option.setChecked(checked);
            startChange = startIndex;
        }
        catch (Exception e) {
            // On failure the range starts at 0 and spans the list size, so the whole list is
            // redrawn.
            endChange = elements.size();

            NotesV3Logger.e(TAG, "Selection failed w/ option: " + option);
            NotesV3Logger.e(TAG, new OptionSelectException(e));
        }

        return generateSafeRangeUpdate(startChange, endChange, elements.size());
    }
}
