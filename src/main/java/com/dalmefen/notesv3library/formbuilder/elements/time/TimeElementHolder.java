/*
 * Edits a time-of-day answer in a form row through a system time-picker dialog. bind fills the
 * label, hint and stored answer, seeds the picker time from the clock, wires row and clear-icon
 * taps, then applies indentation and read-only styling. Picking a time writes 12-hour text into
 * the input and reports the change; clearing empties it and reports null. getAnswer returns the
 * displayed text, and mHour, mMinute and the dialog flag carry state between taps and dialog
 * callbacks.
 */
package com.dalmefen.notesv3library.formbuilder.elements.time;

import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;

import java.util.Calendar;

public class TimeElementHolder extends InputElementHolder {

    @BindView(R2.id.timeLayout)
    ConstraintLayout mTimeLayout;
    @BindView(R2.id.timeInputLayout)
    LinearLayout mTimeInputLayout;
    @BindView(R2.id.timeInput)
    TextView mTimeInput;
    @BindView(R2.id.timeLabel)
    TextView mTimeLabel;
    @BindView(R2.id.timeIcon)
    ImageView mTimeIcon;
    @BindView(R2.id.clearIcon)
    ImageView mClearIcon;
    @BindView(R2.id.timeDividerView)
    View mTimeDividerView;

    /**
     * True from show() until the dialog's dismiss listener fires.
     */
    private boolean mIsShowingDialog;
    /**
     * Hour (0–23) and minute the next dialog opens at; reset to the current clock on bind and on
     * clear, and updated to the last picked time.
     */
    private int mHour, mMinute;

    public TimeElementHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Element element) {
        super.bind(element);

        if (element != null) {
            setLabel(element);
            // Seeding from the clock here means a re-bound row opens the picker at the present
            // time, not at its stored answer.
            setCalendarTime(Calendar.getInstance());

            final String answer = mElementLookupService.getAnswerForElement(element);
            element.setAnswer(answer);
            mTimeInput.setText(answer);

            itemView.setOnClickListener(v -> onTimeClick(element));
            mClearIcon.setOnClickListener(v -> onClearClick(element));

            setIndentation(element);
            handleReadonly(element, answer);
        }
    }

    /**
     * Left empty because read-only styling needs the answer to choose icons; bind calls the
     * two-argument overload instead.
     */
    @Override
    protected void handleReadonly(Element element) {
    }

    protected void handleReadonly(Element element, String answer){
        // A row is read-only when either the element itself or the whole form is; then taps are
        // disabled, colours switch to grey, and the clear icon is hidden while the time icon keeps
        // its current visibility.
        final boolean isReadOnly = element.isReadOnly() || mFormStateHandler.isReadOnlyMode();
        itemView.setEnabled(!isReadOnly);
        itemView.setClickable(!isReadOnly);
        mTimeLayout.setBackgroundColor(isReadOnly ? mLightGreyColor : Color.TRANSPARENT);
        mTimeLabel.setTextColor(isReadOnly ? mDarkGrayColor : mBlackColor);
        mTimeInput.setTextColor(isReadOnly ? mDarkGrayColor : mBlackColor);
        mTimeInput.setBackgroundColor(isReadOnly ? mLightGreyColor : Color.TRANSPARENT);

        if(!isReadOnly) {
            if (!Strings.isNullOrEmpty(answer)) {
                mTimeIcon.setVisibility(View.GONE);
                mClearIcon.setVisibility(View.VISIBLE);
            } else {
                mTimeIcon.setVisibility(View.VISIBLE);
                mClearIcon.setVisibility(View.GONE);
            }
        } else {
            mClearIcon.setVisibility(View.GONE);

        }
    }

    @Override
    protected String getAnswer() {
        return mTimeInput.getText().toString();
    }

    @Override
    public void setLabel(Element element) {
        mTimeLabel.setText(element.getLabel());
        mTimeInput.setHint(element.getPlaceholderText());
    }

    @Override
    public void setIndentation(Element element) {
        // Level times mMarginSmall is used as both the start and end margin for the label, input
        // row and divider; level 2 with a margin of 8 gives 16 on each side, and level 0 removes
        // the inset. Cloning first keeps the layout's other constraints.
        final ConstraintSet set = new ConstraintSet();
        set.clone(mTimeLayout);

        set.connect(mTimeLabel.getId(), ConstraintSet.START, mTimeLayout.getId(), ConstraintSet.START,
                element.getLevel() * mMarginSmall);
        set.connect(mTimeLabel.getId(), ConstraintSet.END, mTimeLayout.getId(), ConstraintSet.END,
                element.getLevel() * mMarginSmall);
        set.setHorizontalBias(mTimeLabel.getId(), 0f);

        set.connect(mTimeInputLayout.getId(), ConstraintSet.START, mTimeLayout.getId(), ConstraintSet.START,
                element.getLevel() * mMarginSmall);
        set.connect(mTimeInputLayout.getId(), ConstraintSet.END, mTimeLayout.getId(), ConstraintSet.END,
                element.getLevel() * mMarginSmall);

        set.connect(mTimeDividerView.getId(), ConstraintSet.START, mTimeLayout.getId(), ConstraintSet.START,
                element.getLevel() * mMarginSmall);
        set.connect(mTimeDividerView.getId(), ConstraintSet.END, mTimeLayout.getId(), ConstraintSet.END,
                element.getLevel() * mMarginSmall);
        set.connect(mTimeDividerView.getId(), ConstraintSet.BOTTOM, mTimeLayout.getId(), ConstraintSet.BOTTOM, mMarginSmall);

        set.applyTo(mTimeLayout);
    }

    private void onTimeClick(Element e) {
        //  Prevent duplicate dialogs showing.
        if (mIsShowingDialog) {
            return;
        }

        final TimePickerDialog.OnTimeSetListener onTimeSetListener = (timePicker, hourOfDay, minute) -> {
            mHour = hourOfDay;
            mMinute = minute;
            updateDisplay(hourOfDay, minute);
            onElementChanged(e);
        };

        // The final false selects a 12-hour picker, matching the format updateDisplay writes.
        final TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, onTimeSetListener, mHour, mMinute, false);
        timePickerDialog.setOnDismissListener(dialog -> mIsShowingDialog = false);
        timePickerDialog.show();
        mIsShowingDialog = true;
    }

    private void onClearClick(Element e) {
        mTimeInput.setText(null);
        mTimeInput.setHint(e.getPlaceholderText());
        mTimeIcon.setVisibility(View.VISIBLE);
        mClearIcon.setVisibility(View.GONE);
        setCalendarTime(Calendar.getInstance());
        onElementChanged(e, null);
    }

    private void updateDisplay(int hourOfDay, int minute) {
        String amOrPm;
        // Converts 24-hour to 12-hour: 0 becomes 12 AM, 1–11 stay AM, 12 is PM, and 13–23 lose 12
        // and become PM, so hour 14, minute 5 displays "2:05 PM". Only the minute is zero-padded,
        // so 9:30 shows "9:30 AM".
        if (hourOfDay > 12) {
            hourOfDay -= 12;
            amOrPm = "PM";
        } else if (hourOfDay < 12 && hourOfDay > 0) {
            amOrPm = "AM";
        } else if (hourOfDay == 12) {
            amOrPm = "PM";
        } else {
            hourOfDay += 12;
            amOrPm = "AM";
        }

        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        final String displayTime = String.format("%s:%s %s", hourOfDay, minuteStr, amOrPm);

        mTimeInput.setText(displayTime);

        if(!Strings.isNullOrEmpty(displayTime)) {
            mTimeIcon.setVisibility(View.GONE);
            mClearIcon.setVisibility(View.VISIBLE);
        }

    }

    private void setCalendarTime(Calendar cal) {
        mHour = cal.get(Calendar.HOUR_OF_DAY);
        mMinute = cal.get(Calendar.MINUTE);
    }
}
