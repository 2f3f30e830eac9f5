/*
 * Base class for updating the flat element list after an option is picked. setPositions supplies
 * the owning element's index, the picked option's index and the size of the affected range;
 * execute then runs the update synchronously and fires the callback. If the owning element has
 * behaviors, a toggle-display rule hides or shows the entries after the option. Otherwise each
 * entry in the range is refreshed, and options are handed to the subclass through
 * updateNestedOptions.
 */
package com.dalmefen.notesv3library.common.service.backgroundtasks;

import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.util.extensions.Collections;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class SelectTask {

    private List<Element> mAllElements = new ArrayList<>();
    private int mStartingPosition;
    private int mOptionPosition;
    private int mRangeCount;

    private SimpleCallback mCallback;

    public SelectTask setCallback(SimpleCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * All three refer to the list later passed to execute and default to 0 until set.
     */
    public SelectTask setPositions(int startingPosition, int optionPosition, int rangeCount) {
        this.mStartingPosition = startingPosition;
        this.mOptionPosition = optionPosition;
        this.mRangeCount = rangeCount;
        return this;
    }

    public void execute(List<Element> elements) {
        doInBackground(elements);
    }

    /**
     * Any exception, such as a failed Option cast or an index outside the list, is printed and
     * stops the update where it happened. The callback still fires, even for an empty list.
     */
    protected Void doInBackground(List<Element>... lists) {
        mAllElements = lists[0];
        if (!Collections.isNullOrEmpty(mAllElements)) {
            try {
                Element element = mAllElements.get(mStartingPosition);
                Option option = (Option) mAllElements.get(mOptionPosition);

                if (!Collections.isNullOrEmpty(element.getBehaviors())) {
                    handleToggleDisplayBehavior(element, option);
                } else {
                    handleDefaultSelectBehavior();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        onPostExecute(null);
        return null;
    }

    private void handleDefaultSelectBehavior() {
        // Covers indexes startingPosition through startingPosition + rangeCount - 1.
        for (int i = mStartingPosition; i < (mStartingPosition) + mRangeCount; i++) {
            Element currentElement = mAllElements.get(i);
            handleSelectBehavior(mOptionPosition, i, currentElement);
        }
    }

    private void handleToggleDisplayBehavior(Element element, Option option) {
        // Only the first behavior is read, and its element names are checked only for being
        // non-empty. Entries after the option are hidden when it is checked and shown when it is
        // not; for example, option 5 with range 3 affects indexes 6 and 7.
        Behavior behavior = element.getBehaviors().get(0);
        if ("toggledisplay".equals(behavior.getBehaviorType()) && !Collections.isNullOrEmpty(
            behavior.getElementNames())) {
            boolean isChecked = option.isChecked();
            for (int j = mOptionPosition + 1; j < mOptionPosition + mRangeCount; j++) {
                Element elementDisplay = mAllElements.get(j);
                elementDisplay.setHidden(isChecked);
            }
        }
    }

    /**
     * No-op here; subclasses decide how the other options react.
     */
    public void updateNestedOptions(Option currentElement){}

    List<Element> getAllElements() {
        return mAllElements;
    }

    protected void onPostExecute(Void result) {
        if (mCallback != null) {
            mCallback.onCallback();
        }
    }

    private void handleSelectBehavior(int optionPosition, int i, Element currentElement) {
        // The picked option and its direct parent are left unchanged.
        boolean isOptionField = i != optionPosition && i != mAllElements.get(optionPosition)
            .getDirectParentPosition();
        boolean isOptionElement = currentElement instanceof Option && isOptionField;
        if (isOptionElement) {
            updateNestedOptions((Option) currentElement);
        } else if (isOptionField) {
            updateNestedElements(currentElement);
        }
    }

    private void updateNestedElements(Element nestedOption) {

        if (nestedOption.getDirectParentPosition() != null) {
            int parentPosition = nestedOption.getDirectParentPosition();
            Element parentElement = mAllElements.get(parentPosition);
            // An entry under an unchecked option is hidden, an entry under any other parent is
            // shown, and root entries are left as they are.
            nestedOption.setHidden(parentElement instanceof Option && !((Option) parentElement).isChecked());
        }
    }

}
