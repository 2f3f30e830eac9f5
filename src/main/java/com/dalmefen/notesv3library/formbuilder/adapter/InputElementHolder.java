/*
 * Base view holder for form elements that take an answer. On bind it tags the row with the element
 * name, records the element's current answer from the lookup service and updates the view style.
 * handleViewStyle passes the style to the label and decides whether the required marker shows.
 * Subclasses report edits through onElementChanged. That method writes the answer into the element
 * and notifies the change handler and the view change handler, but only when the answer differs
 * from the last recorded one.
 */
package com.dalmefen.notesv3library.formbuilder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindView;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData;
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle;

import java.text.DecimalFormat;
import java.util.List;

public abstract class InputElementHolder extends ElementHolder {
    /**
     * A formula's result as the text and hidden fields save it: exactly decimalPlaces fraction
     * digits and no grouping. Example: decimalPlaces 2 and a result of 1234.5 give "1234.50".
     */
    protected static String formatDecimal(double value, int decimalPlaces) {
        DecimalFormat format = new DecimalFormat();
        format.setMinimumFractionDigits(decimalPlaces);
        format.setMaximumFractionDigits(decimalPlaces);
        format.setGroupingUsed(false);
        return format.format(value);
    }

    private View mView;

    @BindView(R2.id.viewLabel)
    ViewLabel mViewLabel;

    @BindView(R2.id.required)
    TextView mRequired;

    @BindColor(R2.color.textFieldHint)
    protected int mTextFieldNormalHintColor;

    @BindColor(R2.color.read_only)
    protected int mLightGreyColor;

    @BindColor(R2.color.greyDisabled)
    protected int mDarkGrayColor;

    @BindColor(R2.color.black)
    protected int mBlackColor;

    @BindColor(R2.color.whiteSmoke)
    protected int mWhiteColor;

    /**
     * The last answer seen for this row, set on bind and after each reported change; edits that
     * match it send no notifications.
     */
    private String mPreviousAnswer;

    public InputElementHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        mView = itemView;
    }

    @Override
    public void bind(Element element) {
        super.bind(element);

        // Only the tag depends on a non-null element; the two steps below run in either case.
        if (element != null) {
            itemView.setTag(element.getName());
        }
        // Recording the stored answer on bind means a later event that repeats that same value
        // counts as unchanged and is ignored.
        storePreviousAnswer(element);
        updateViewStyle(element);
    }

    @Override
    public void handleViewStyle(IViewStyle viewStyle) {
        if (mViewLabel != null) {
            mViewLabel.handleViewStyle(viewStyle);
        }
        // 0x30 masks the required flags of the view style
        final boolean isRequiredVisible = ((viewStyle.getFlags() & 0x30) != 0) && isLabelAvailable(getElement());
        // The marker shows only when a required flag is set and the element has a label.
        handleRequired(isRequiredVisible);
    }

    protected void handleRequired(boolean isVisible) {
        if (mRequired != null) {
            mRequired.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            // The text is set on every call, so the marker reads an asterisk whatever text the
            // layout gave it.
            mRequired.setText("*");
        }
    }

    protected abstract String getAnswer();

    /**
     * Overload that takes the current answer from the subclass's getAnswer().
     */
    protected void onElementChanged(Element element) {
        onElementChanged(element, getAnswer());
    }

    /**
     * Same flow as onElementChanged, but the element and its secondary data go to
     * onElementWithSecondaryDataChanged.
     */
    protected void onAnswerChangedWithSecondaryData(Element element, String answer, List<SecondaryData> secondaryData) {
        if (didAnswerChange(answer)) {
            element.setAnswer(answer);

            mElementChangeHandler.onElementWithSecondaryDataChanged(element, secondaryData);
            mPreviousAnswer = answer;
            mElementViewChangeHandler.onViewChanged(element, this);
        }
    }

    protected void onElementChanged(Element element, String answer) {
        if (didAnswerChange(answer)) {
            // The answer is written before notifying, so handlers see the new value, and the
            // previous answer is updated before the view change handler runs.
            element.setAnswer(answer);

            mElementChangeHandler.onElementChanged(element);
            mPreviousAnswer = answer;
            mElementViewChangeHandler.onViewChanged(element, this);
        }
    }

    /**
     * Null-aware comparison: null after null is no change, null after a value is a change, and
     * non-null answers use equals, so "a" after "a" is no change.
     */
    protected boolean didAnswerChange(String answer) {
        return (answer == null && mPreviousAnswer != null) ||
                (answer != null && !answer.equals(mPreviousAnswer));
    }

    protected abstract void handleReadonly(Element element);

    /**
     * Defaults to true; a subclass can override it to hide the required marker.
     */
    public boolean isLabelAvailable(Element element) {
        return true;
    }

    private void storePreviousAnswer(Element element) {
        mPreviousAnswer = mElementLookupService.getAnswerForElement(element);
    }
}
