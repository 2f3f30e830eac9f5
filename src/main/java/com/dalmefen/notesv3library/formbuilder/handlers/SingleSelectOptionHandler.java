/*
 * Handles a click on an option whose direct parent is a single-select element. It reads the shared
 * list of form elements, updates the checked, hidden and flag state of elements within the
 * parent's index span, and returns the list range to redraw. Master options, recognised through
 * the parent's first behavior, take a separate path that flags every other element under the
 * parent. The first time an ordinary option is handled, only its children's hidden state is set.
 * Options it unchecks are reported to the change handler, and dependents of the parent can widen
 * the returned range.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.debug.NotesV3Logger;
import com.dalmefen.notesv3library.exception.OptionSelectException;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementRangeUpdate;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;
import com.dalmefen.notesv3library.formbuilder.interfaces.IOptionSelectHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SingleSelectOptionHandler implements IOptionSelectHandler {

    private static final String TAG = "SingleSelectHandler";

    @Inject
    IFormElementProvider mFormElementProvider;

    @Inject
    IElementDependencyHandler mElementDependencyHandler;

    @Inject
    IElementChangeHandler mElementChangeHandler;

    public SingleSelectOptionHandler() {
        // All three fields are filled here; every handling path reads mFormElementProvider.
        NotesV3Injector.get().inject(this);
    }

    @Override
    public IElementRangeUpdate handleOptionSelection(Option selected) {
        NotesV3Logger.d(TAG, "handleOptionSelection: " + selected);

        // The master check comes before the didSetChildren check, so master options never go
        // through first-time setup.
        if(isMasterOption(selected)) {
            return handleMasterOptionSelection(selected);
        }

        List<Element> elements = mFormElementProvider.getFormElements();
        // Captured before the loop, because the loop may set the selected option unchecked; the
        // value is written back after the loop.
        boolean isNewValue = selected.isChecked();

        if(!selected.didSetChildren()) {
            // First time this option is handled: only set the initial hidden state of its children
            return toggleOptionChildrenFirstTime(selected);
        }

        List<Element> optionsToUncheck = new ArrayList<>();
        int dependencyUpdateIndex;
        int dependencyUpdateRange;

        try {
            // Start and end indices are inclusive positions in the elements list. Example: a
            // parent spanning 4..9 gives a range of 6.
            int directParentPosition = selected.getDirectParentPosition();
            Element parentElement = elements.get(directParentPosition);

            dependencyUpdateIndex = directParentPosition;
            dependencyUpdateRange = parentElement.getEndIndex() - parentElement.getStartIndex() + 1;

            // The walk starts just after the parent and puts each element into one of three cases:
            // same level or shallower, deeper but outside the selected option's span, or inside
            // that span.
            for(int i = directParentPosition + 1; i <= parentElement.getEndIndex(); i++) {
                Element same = elements.get(i);

                if(same.getLevel() <= selected.getLevel()) {
                    // an option on the selected option's level resets it until its value is restored below
                    if(same instanceof Option && same.getLevel() == selected.getLevel()) {
                        selected.setChecked(false);
                    }
                    continue;
                }

                // Deeper elements outside the selected span belong to other options. They are
                // hidden and lose flag 128, and any options among them are unchecked and collected
                // for notification.
                if(i < selected.getStartIndex() || i > selected.getEndIndex()) {
                    NotesV3Logger.d(TAG, "Hiding element: " + same);
                    same.setHidden(true);
                    same.clearFlags(128);

                    if(same instanceof Option) {
                        Option optionSame = ((Option) same);
                        optionSame.setChecked(false);
                        optionsToUncheck.add(optionSame);
                        NotesV3Logger.d(TAG, "Unchecking option: " + optionSame);
                    }

                    continue;
                }

                // children of the selected option
                if(i > selected.getStartIndex() && i <= selected.getEndIndex()) {

                    // A child option that is unchecked has its own subtree skipped. Example: a
                    // child spanning 12..15 adds 3 to i, and the loop's i++ resumes the walk at
                    // 16. The option itself still has its hidden state set below.
                    if(same instanceof Option) {
                        Option optionSame = (Option) same;
                        if(!optionSame.isChecked()) {
                            // skip the children of an unchecked child option
                            i+=optionSame.getEndIndex() - optionSame.getStartIndex();
                        }

                        // This only runs for options that were not skipped, so when the selected
                        // option is being unchecked, the descendants of a checked child are walked
                        // and hidden too.
                        if (!isNewValue && optionSame.isChecked()) {
                            optionSame.setChecked(false);
                            optionsToUncheck.add(optionSame);
                        }
                    }

                    // Children are shown when the selected option is checked and hidden when it is
                    // not. Hidden ones also lose flag 128.
                    boolean hideSame = !isNewValue;
                    same.setHidden(hideSame);
                    NotesV3Logger.d(TAG, "Setting element hidden ?" + same + ", " + hideSame);

                    if(hideSame) {
                        same.clearFlags(128);
                    }
                }
            }

            // Writes back the value captured before the loop, undoing the reset applied when the
            // walk met the selected option's own level.
            selected.setChecked(isNewValue);

            // The change handler is called only when at least one option was actually unchecked.
            if(!Collections.isNullOrEmpty(optionsToUncheck)) {
                mElementChangeHandler.onElementsChanged(optionsToUncheck);
            }

            if(mElementDependencyHandler.dependencyExists(parentElement.getName())) {
                // let elements depending on the parent element update as well
                String id = parentElement.getName();
                IElementRangeUpdate update = mElementDependencyHandler.onDependencyUpdated(id);
                // Widens the redraw to cover both this range and the dependency update, from the
                // earlier start to the later end.
                int unionEnd = Math.max(dependencyUpdateIndex + dependencyUpdateRange, update.getStartIndex() + update.getRangeCount());
                // Example: this handler's own range is index 4, count 6 (ending at 10), and the
                // update is index 2, count 5 (ending at 7). unionEnd is 10, the index becomes 2
                // and the range becomes 8.
                dependencyUpdateIndex = Math.min(update.getStartIndex(), dependencyUpdateIndex);
                dependencyUpdateRange = unionEnd - dependencyUpdateIndex;
            }

        } catch (Exception e) {
            NotesV3Logger.e(TAG, "Selection failed w/ option: " + selected);
            NotesV3Logger.e(TAG, new OptionSelectException(e));

            // Any failure, such as an out-of-range index, redraws the whole list. Changes made
            // before the failure stay in place.
            dependencyUpdateIndex = 0;
            dependencyUpdateRange = elements.size();
        }

        // Clamped so that neither a negative index nor an oversized range reaches the caller.
        return generateSafeRangeUpdate(dependencyUpdateIndex, dependencyUpdateRange, elements.size());
    }

    private IElementRangeUpdate toggleOptionChildrenFirstTime(Option selected) {
        NotesV3Logger.d(TAG, "toggleOptionChildrenFirstTime: " + selected);
        // The update is built before the guard, so both return paths report the option's own start
        // index and range.
        ElementRangeUpdate update = new ElementRangeUpdate(selected.getStartIndex(), selected.getRange());

        if(selected.didSetChildren()) {
            NotesV3Logger.w(TAG, "Already set children first time for option: " + selected);
            return update;
        }

        List<Element> elements = mFormElementProvider.getFormElements();
        // Starts after the option itself, so only its children within the inclusive end index
        // change.
        int i = selected.getStartIndex() + 1;

        try {
            for(; i <= selected.getEndIndex(); i++)
            {
                Element same = elements.get(i);
                // Example: an unchecked option hides every child in its span, and a checked one
                // shows them all.
                same.setHidden(!selected.isChecked());
            }
        } catch (Exception e) {
            NotesV3Logger.e(TAG, "toggleOptionChildrenFirstTime failed w/ option: " + selected);
            NotesV3Logger.e(TAG, new OptionSelectException(e));
        }

        // Set even when the loop failed, so the next call goes through the full selection path in
        // handleOptionSelection.
        selected.setDidSetChildren(true);
        return update;
    }

    /**
     * Covers the whole list: index 0 and a count equal to the list size.
     */
    protected IElementRangeUpdate defaultFallbackRangeUpdate() {
        List<Element> elements = mFormElementProvider.getFormElements();
        return generateSafeRangeUpdate(0, elements.size(), elements.size());
    }

    /**
     * <h2>Handle Master Option Selection</h2>
     * When the master option is checked, every other element under its parent is flagged,
     * other options are unchecked and deeper elements are hidden. Otherwise the flag is cleared.
     *
     * @param selected Option
     * @return ElementRangeUpdate
     */
    protected IElementRangeUpdate handleMasterOptionSelection(Option selected) {
        try {
            NotesV3Logger.d(TAG, "handleMasterOptionSelection: " + selected);

            boolean isNewValue = selected.isChecked();
            int directParentPosition = selected.getDirectParentPosition();
            List<Element> elements = mFormElementProvider.getFormElements();
            Element parentElement = elements.get(directParentPosition);
            List<Element> optionsToUncheck = new ArrayList<>();

            for(int i = directParentPosition + 1; i <= parentElement.getEndIndex(); i++) {
                Element same = elements.get(i);

                // When the master is checked, every other element under the parent gets flag 256.
                // When it is unchecked, all of them, including the master itself, have 256
                // cleared. The master's own flag is cleared in both cases.
                if(same != selected && isNewValue) {
                    same.addFlags(256);
                    if(same instanceof Option) {
                        Option optionSame = (Option) same;
                        // Every option is set unchecked, but only those that were checked are
                        // collected for the change handler.
                        if(optionSame.isChecked()) {
                            optionsToUncheck.add(same);
                        }

                        optionSame.setChecked(false);

                    }

                    // Only elements deeper than the master are hidden; elements at its level stay
                    // visible.
                    if(same.getLevel() > selected.getLevel()) {
                        same.setHidden(true);
                    }
                } else {
                    same.clearFlags(256);
                }
            }

            if(isNewValue) {
                // Called whenever the master is checked, even when nothing was collected.
                mElementChangeHandler.onElementsChanged(optionsToUncheck);
            }

            return generateSafeRangeUpdate(parentElement.getStartIndex(), parentElement.getRange(), elements.size());
        } catch (Exception e) {
            NotesV3Logger.e(TAG, "Selection failed w/ master option selection for option: " + selected);
            NotesV3Logger.e(TAG, new OptionSelectException(e));
            // On any failure, the whole list is redrawn.
            return defaultFallbackRangeUpdate();
        }
    }

    /**
     * Returns true only when the parent's first behavior has type "masteroption" and its source
     * name matches this option's name, both compared ignoring case. Later behaviors are never
     * checked. Any exception, such as a bad parent position or a null name, yields false.
     */
    protected boolean isMasterOption(Option selected) {
        try {
            List<Behavior> behaviorList = mFormElementProvider
                .getFormElements()
                .get(selected.getDirectParentPosition())
                .getBehaviors();

            if(!Collections.isNullOrEmpty(behaviorList)) {
                Behavior behaviorToBind = behaviorList.get(0);
                return "masteroption".equalsIgnoreCase(behaviorToBind.getBehaviorType())
                    && selected.getName().equalsIgnoreCase(behaviorToBind.getSourceName());
            }

        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * A negative or oversized range becomes the full count, and a negative index becomes 0.
     * Example: (-3, 50, 20) becomes (0, 20), while (5, 10, 20) is returned unchanged.
     */
    protected IElementRangeUpdate generateSafeRangeUpdate(int index, int range, int totalElementCount) {
        NotesV3Logger.d(TAG, String.format(Locale.US, "generateSafeRangeUpdate: startIndex: [%d], range: [%d], elementsSize: [%d]", index, range, totalElementCount));

        if(range < 0 || range > totalElementCount) {
            range = totalElementCount;
        }
        if(index < 0) {
            index = 0;
        }

        return new ElementRangeUpdate(index, range);
    }
}
