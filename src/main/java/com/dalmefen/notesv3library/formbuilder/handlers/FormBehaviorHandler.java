/*
 * Runs the first behavior attached to a form element, either locally or by handing it to the
 * injected IElementBehaviorHandler. Locally it adds and deletes list-group items, flips display
 * toggles, opens template editors, clears answers and flips read-only state, all against the
 * model's flattened element list. Toggle state lives in the dependency lookup service as a Boolean
 * or a "true"/"false" string, and each flip is announced by emitting REFRESH. An EDIT element
 * whose template editor opens is kept in mPendingEditElement. The TEMPLATE_EDIT_FINISH
 * subscription made in the constructor flips that element back and redraws the view once editing
 * ends.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import android.content.Context;

import com.dalmefen.notesv3library.BuildConfig;
import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback;
import com.dalmefen.notesv3library.common.model.enums.ElementType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.screen.tabdetails.TabDetailsModel;
import com.dalmefen.notesv3library.common.screen.tabdetails.TabDetailsView;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.common.util.implementation.ListGroupUtility;
import com.dalmefen.notesv3library.debug.NotesV3Logger;
import com.dalmefen.notesv3library.exception.ElementBehaviorException;
import com.dalmefen.notesv3library.exception.UnsupportedBehaviorException;
import com.dalmefen.notesv3library.formbuilder.elements.listgroup.ListGroupTemplateActivity2;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyRegistry;
import com.dalmefen.notesv3library.formbuilder.interfaces.IEventEmitter;
import com.dalmefen.notesv3library.formbuilder.interfaces.IEventReceiver;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import java.util.List;

import javax.inject.Inject;

import static com.dalmefen.notesv3library.formbuilder.handlers.InternalBehaviors.CLOSE_ITEM;
import static com.dalmefen.notesv3library.formbuilder.handlers.InternalBehaviors.EDIT;
import static com.dalmefen.notesv3library.formbuilder.handlers.InternalBehaviors.REFRESH;
import static com.dalmefen.notesv3library.formbuilder.handlers.InternalBehaviors.TEMPLATE_EDIT_FINISH;

public class FormBehaviorHandler implements IFormBehaviorHandler {

    private static final String TAG = FormBehaviorHandler.class.getSimpleName();

    @Inject
    Context mContext;

    @Inject
    IElementBehaviorHandler mElementBehaviorHandler;

    @Inject
    IElementDependencyLookupService mElementDependencyLookupService;

    @Inject
    IElementDependencyRegistry mElementDependencyRegistry;

    @Inject
    IElementChangeHandler mElementChangeHandler;

    @Inject
    IEventEmitter mEventEmitter;

    @Inject
    IFormElementProvider mFormElementProvider;

    private TabDetailsView mView;
    private TabDetailsModel mModel;
    private IEventReceiver mEventReceiver;
    /**
     * Holds the EDIT element whose template editor this handler opened; it is null when no edit is
     * pending and is cleared when the finish event arrives.
     */
    private Element mPendingEditElement;

    public FormBehaviorHandler(TabDetailsView view, TabDetailsModel model) {
        // Injection must run first because initEventReceiver below builds its receiver from
        // mEventEmitter.
        NotesV3Injector.get().inject(this);

        this.mView = view;
        this.mModel = model;

        initEventReceiver();
    }

    private void initEventReceiver() {
        mEventReceiver = mEventEmitter
            .newReceiverBuilder()
            .register();

        mEventReceiver.subscribeToEvent(
            TEMPLATE_EDIT_FINISH, () -> {
             // The field is copied to a local and cleared before toggling, so a second finish
             // event with no new edit pending does nothing.
             Element pending = mPendingEditElement;
             if (pending != null) {
                 mPendingEditElement = null;
                 handleToggleDependency(pending);
                 mView.refreshElementView();
             }
         });
    }

    /**
     * Replaces the view used by every later toast and refresh, including those from the
     * finish-event subscription.
     */
    public void setView(TabDetailsView mView) {
        this.mView = mView;
    }

    @Override
    public void performElementBehavior(Element element, String panelName, ObjectCallback<List<Object>> callback) {
        if (element == null) {
            return;
        }
        if (!Collections.isNullOrEmpty(element.getBehaviors())) {
            String behaviorStr = null;
            Behavior behavior = null;
            // If reading the behavior throws, the error is logged and behaviorStr stays null, so
            // the element goes to the delegate in the else branch below.
            try {
                behavior = element.getBehaviors().get(0);
                behaviorStr = behavior.getBehaviorType();
            } catch (Exception e) {
                NotesV3Logger.e(TAG, "Error extracting behavior for element: " + element);
                NotesV3Logger.e(TAG, new ElementBehaviorException(e));
            }

            if (!Strings.isNullOrEmpty(behaviorStr)) {
                switch (behaviorStr) {
                case InternalBehaviors.TOGGLE_DISPLAY :

                    // manualMuscleButton skips the local toggle and is handled only by the
                    // delegate. referralOrder and otherOrder are toggled locally and then also
                    // delegated, and every other name is toggled only locally.
                    if (!element.getName().equals("manualMuscleButton")) {
                        handleToggleDisplay(element, behavior);
                    }
                    if (element.getName().equals("referralOrder") || element.getName().equals("otherOrder") || element.getName().equals("manualMuscleButton")){

                        mElementBehaviorHandler.performElementBehavior(element, panelName, callback);
                    }
                    break;
                case InternalBehaviors.ADD_ITEM:
                    handleAddItem(behavior);
                    break;
                case InternalBehaviors.CLOSE_ITEM:
                    mEventEmitter.emitEvent(CLOSE_ITEM);
                    break;
                case InternalBehaviors.DELETE_ITEM:
                    handleDeleteItem(behavior);
                    break;
                case InternalBehaviors.CLEAR_TARGET_ON_VALUE_CHANGE:
                    handleClearTargetOnValueChange(behavior);
                    break;
                case InternalBehaviors.READ_ONLY_IF:
                    handleDisableTargetOnValueChange(behavior);
                    break;
                default:
                    // Any type not matched above, including types named in InternalBehaviors that
                    // have no case here, goes to the injected handler with the same panel name and
                    // callback.
                    mElementBehaviorHandler.performElementBehavior(element, panelName, callback);
                }
            } else {
                mElementBehaviorHandler.performElementBehavior(element, panelName, callback);
            }

        } else if (element instanceof Option) {
            // special handling of option based conditional display dependencies
            Option option = (Option) element;
            if (!Strings.isNullOrEmpty(option.getOptionParentName())) {
                handleOptionsDependency(option);
            }
        }
    }

    /**
     * Adds one item to the list group that owns itemName, capped by the behavior's maximum. With a
     * maximum of 3 and three existing children, 3 >= 3 shows a toast and nothing is added.
     */
    private void handleAddItem(Behavior behavior) {

        String itemName = behavior.getItemName();
        if (Strings.isNullOrEmpty(itemName)) {
            mView.showToast("Unknown element(s) to add");
            return;
        }

        ListGroupUtility utility = new ListGroupUtility();
        Element listGroup = utility.findListGroupParent(itemName, mModel.getFlattenedElements());
        if (listGroup == null) {
            mView.showToast(R.string.unable_to_add_item);
            return;
        }

        // The group's child count is both the number of items so far and the index the next item
        // would take.
        int currentIndex = listGroup.getChildCount();
        if (currentIndex >= behavior.getMaximum()) {
            mView.showToast(R.string.max_number_items_added);
            return;
        }

        List<Element> elements = utility.addListGroupItem(itemName, mModel.getFlattenedElements());
        if (Collections.isNullOrEmpty(elements)) {
            mView.showToast("Unable to add");
        } else {
            boolean isToggleBehaviorHandled = false;
            Element editElement = null;

            for (Element newElement : elements) {
                // Each new element is registered before any toggle below runs, so lookups on the
                // new item's names can find it.
                mElementDependencyRegistry.registerElement(newElement);

                if (EDIT.equalsIgnoreCase(newElement.getLabel())) {
                    editElement = newElement;
                }
            }

            // When the new item contains an EDIT element, handleToggleDisplay flips its toggle and
            // opens the template editor, so the plain unhide-and-refresh below is skipped.
            if (editElement != null) {
                isToggleBehaviorHandled = true;

                // this uncustomary call is to update the template elements
                // based on the toggle state (+ / - EDIT button)
                handleToggleDisplay(editElement, editElement.getBehaviors().get(0));
            }

            if (!isToggleBehaviorHandled) {
                // Otherwise every INPUT element in the new item is unhidden and the view is
                // redrawn.
                for (Element element : elements) {
                    if (ElementType.INPUT.equals(element.getElementType())) {
                        element.setHidden(false);
                    }
                }

                mView.refreshElementView();
            }
        }
    }

    /**
     * Does nothing when the behavior names no targets, and uses only the first target name. For an
     * EDIT element the toggle flips at once. If an editor is already open it is flipped straight
     * back, leaving the state unchanged; otherwise the element waits as pending for the finish
     * event to flip it back. A non-EDIT element is toggled and the view redrawn.
     */
    private void handleToggleDisplay(Element element, Behavior behavior) {
        if (!Collections.isNullOrEmpty(behavior.getElementNames())) {
            String targetName = behavior.getElementNames().get(0);

            if (EDIT.equalsIgnoreCase(element.getLabel())) {
                handleToggleDependency(element);

                // The range is looked up with the EDIT element's own list-group index, so each
                // item edits its own copy of the template.
                List<Element> templateElements = getElementRangeByName(targetName, element.getListGroupIndex());
                if (!Collections.isNullOrEmpty(templateElements)) {
                    // Only the element whose edit actually opens is flipped back on finish.
                    if (isAlreadyEditing()) {
                        handleToggleDependency(element);
                    } else {
                        mPendingEditElement = element;
                    }

                    editTemplateElements(templateElements);
                } else {
                    mView.showToast(mContext.getString(R.string.no_template_found_to_edit));
                }
            } else {
                handleToggleDependency(element);
                mView.refreshElementView();
            }
        }
    }

    /**
     * Hands the range to the form element provider before the view opens the editor, so both work
     * on the same list. Callers check for an empty range first; an empty or null list throws here.
     */
    private void editTemplateElements(List<Element> templateElements) {
        if (Collections.isNullOrEmpty(templateElements)) {
            throw new IllegalArgumentException("Cannot edit empty / null list of templates");
        }

        if (isAlreadyEditing()) {
            mView.showToast(mContext.getString(R.string.already_editing_template));
            return;
        }

        mFormElementProvider.setTemplateElements(templateElements);
        mView.editTemplateElements(templateElements);
    }

    /**
     * Reads a static flag on the template activity, so the answer is shared by every handler in
     * the process.
     */
    private boolean isAlreadyEditing() {
        return ListGroupTemplateActivity2.sIsEditing;
    }

    /**
     * After a removal the view receives the whole flattened list again, not just a refresh,
     * because removing an item shifts element positions.
     */
    private void handleDeleteItem(Behavior behavior) {
        if (behavior == null) {
            return;
        }
        String itemName = behavior.getItemName();
        if (Strings.isNullOrEmpty(itemName)) {
            mView.showToast(mContext.getString(R.string.unknown_elements_to_delete));
            return;
        }

        ListGroupUtility utility = new ListGroupUtility();
        boolean result = utility.removeListGroupItem(itemName, mModel.getFlattenedElements());
        if (!result) {
            mView.showToast(mContext.getString(R.string.nothing_deleted));
        } else {
            mView.updateElements(mModel.getFlattenedElements());
        }
    }

    /**
     * Sets the target's answer to an empty string and reports the change so dependents can
     * recompute. Active elements are refreshed even when no element has the target name.
     */
    private void handleClearTargetOnValueChange(Behavior behavior) {
        if (behavior == null) {
            return;
        }

        String targetName = behavior.getTargetName();
        if (Strings.isNullOrEmpty(targetName)) {
            return;
        }

        Element targetElement = mView.findElementByName(targetName);
        if (targetElement != null) {
            targetElement.setAnswer("");
            mElementChangeHandler.onElementChanged(targetElement);
        }

        mView.refreshActiveElements();
    }

    /**
     * Flips read-only on the target's first option each time it runs, so two triggers restore the
     * original state. The target must have at least one option.
     */
    private void handleDisableTargetOnValueChange(Behavior behavior) {
        if (behavior == null) {
            return;
        }

        String targetName = behavior.getTargetName();
        if (Strings.isNullOrEmpty(targetName)) {
            return;
        }

        Element targetElement = mView.findElementByName(targetName);

        if (targetElement != null) {
            targetElement.getOptions().get(0).setIsReadOnly(!targetElement.getOptions().get(0).isReadOnly());
            mElementChangeHandler.onElementChanged(targetElement);
        }

        mView.refreshActiveElements();

    }
    /**
     * Returns a subList view over the flattened list, from the match's start index to its end
     * index inclusive. For example, start 10 and end 14 give five elements. Writes through the
     * view change the model's list. Returns null when no element matches the name (ignoring case)
     * at the same list-group index.
     */
    private List<Element> getElementRangeByName(String name, int listGroupIndex) {
        if (Strings.isNullOrEmpty(name)) {
            throw new IllegalArgumentException("name cannot be null or empty");
        }

        List<Element> elements = mModel.getFlattenedElements();
        for (int i=0; i<elements.size(); i++) {
            Element element = elements.get(i);
            if (name.equalsIgnoreCase(element.getName()) && element.getListGroupIndex() == listGroupIndex) {

                return elements.subList(element.getStartIndex(), element.getEndIndex() + 1);
            }
        }
        return null;
    }

    /**
     * Flips the boolean stored under the element's name. A String value is parsed first, so "true"
     * becomes false and any other text, such as "yes", parses as false and flips to true. Either
     * way a Boolean is stored afterwards. Names without a dependency are ignored silently. Other
     * value types are logged, and also shown as a toast in debug builds, without any change.
     */
    private void handleToggleDependency(Element element) {

        if (mElementDependencyLookupService.dependencyExists(element.getName())) {

            Object value = mElementDependencyLookupService.getDependencyValue(element.getName());
            if (value instanceof Boolean) {

                boolean newValue = !((Boolean) value);
                mElementDependencyLookupService.setDependencyValue(element.getName(), newValue);

                if(element.getName().equals("referralOrder") || element.getName().equals("otherOrder")) {

                    // For these two names the new state is also mirrored into the answer as "true"
                    // or "false".
                    element.setAnswer(String.valueOf(newValue));
                }

                mEventEmitter.emitEvent(REFRESH);

            } else if (value instanceof String) {

                value = Boolean.parseBoolean((String) value);

                boolean newValue = !((Boolean) value);
                mElementDependencyLookupService.setDependencyValue(element.getName(), newValue);

                if(element.getName().equals("referralOrder") || element.getName().equals("otherOrder")) {

                    element.setAnswer(String.valueOf(newValue));
                }

                mEventEmitter.emitEvent(REFRESH);

            } else {

                NotesV3Logger.i(TAG, "handleToggleDependency: Ignoring for element: " + element);
                String errorStr = "Unsupported dependency value type: " + value;
                if (BuildConfig.DEBUG) {
                    mView.showToast(errorStr);
                }
                NotesV3Logger.e(TAG, new UnsupportedBehaviorException(errorStr));
            }
        }
    }

    /**
     * Stores the chosen option's value under its parent's name, replacing any earlier choice. The
     * REFRESH event then lets dependent elements re-evaluate.
     */
    private void handleOptionsDependency(Option option) {

        String optionParentName = option.getOptionParentName();

        mElementDependencyLookupService.setDependencyValue(optionParentName, option.getValue());

        mEventEmitter.emitEvent(REFRESH);
    }
}
