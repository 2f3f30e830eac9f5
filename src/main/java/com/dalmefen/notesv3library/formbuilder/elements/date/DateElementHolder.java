/*
 * Shows a form element's date answer as text that opens a date picker when tapped, with an icon to
 * clear it. On bind, the stored answer is read from the lookup service, copied onto the element
 * and shown. The picker's starting date is also reset to today. Picking a date formats it as
 * month/day/year, shows it and reports the change. Clearing empties the text, resets the picker
 * date to today and reports a null answer.
 */
package com.dalmefen.notesv3library.formbuilder.elements.date;

import android.app.DatePickerDialog;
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
import java.util.Locale;

public class DateElementHolder extends InputElementHolder {

    @BindView(R2.id.dateLayout)
    ConstraintLayout mDateLayout;

    @BindView(R2.id.dateInputLayout)
    LinearLayout mDateInputLayout;

    @BindView(R2.id.dateInput)
    TextView mDateInput;

    @BindView(R2.id.dateLabel)
    TextView mDateLabel;

    @BindView(R2.id.dateIcon)
    ImageView mDateIcon;

    @BindView(R2.id.clearIcon)
    ImageView mClearIcon;

    @BindView(R2.id.dateDividerView)
    View mDateDividerView;

    @BindView(R2.id.code)
    TextView mCode;

    /**
     * Picker state; mMonth follows Calendar and counts from zero. Each bind and each clear resets
     * these fields to today, so the picker opens on today rather than on the stored answer, unless
     * a date has been picked since.
     */
    private int mDay;
    private int mMonth;
    private int mYear;
    /**
     * Set once the picker is shown, and reset only by the picker's dismiss listener.
     */
    private boolean mIsShowingDialog;

    public DateElementHolder(View view, Context context) {
        super(view, context);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Element element) {
        super.bind(element);
        if (null != element) {

            setLabel(element);
            setCode(element);
            setCalendarDate(Calendar.getInstance());

            final String dateAnswer = mElementLookupService.getAnswerForElement(element);

            // Keeps the element's own answer equal to the text that is shown.
            element.setAnswer(dateAnswer);

            mDateInput.setText(dateAnswer);

            // The whole row opens the picker; only the clear icon clears the date.
            itemView.setOnClickListener(v -> onDateClick(element));
            mClearIcon.setOnClickListener(v -> onClearClick(element));

            setIndentation(element);

            handleReadonly(element, dateAnswer);
        }
    }

    protected void handleReadonly(Element element, String dateAnswer) {
        final boolean isReadonly = element.isReadOnly() || mFormStateHandler
                .isReadOnlyMode();

        mDateInputLayout.setEnabled(!isReadonly);
        mDateLayout.setClickable(!isReadonly);

        // Read-only mode forces only the clear icon hidden; the date icon keeps whatever
        // visibility it had.
        if (isReadonly) {
            mClearIcon.setVisibility(View.GONE);
            mDateInput.setTextColor(mDarkGrayColor);
            mDateInput.setBackgroundColor(mLightGreyColor);
        }
        else {
            mDateLayout.setBackgroundColor(Color.TRANSPARENT);
            mDateLabel.setTextColor(Color.BLACK);

            // A non-empty answer shows the clear icon and an empty one shows the date icon; this
            // branch never shows both.
            if (!Strings.isNullOrEmpty(dateAnswer)) {
                mDateIcon.setVisibility(View.GONE);
                mClearIcon.setVisibility(View.VISIBLE);
            }
            else {
                mDateIcon.setVisibility(View.VISIBLE);
                mClearIcon.setVisibility(View.GONE);
            }

            mDateInput.setTextColor(Color.BLACK);
            mDateInput.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void setCode(Element element) {
        if(!Strings.isNullOrEmpty(element.getCode())){
            mCode.setVisibility(View.VISIBLE);
            mCode.setText(element.getCode());
        } else {
            mCode.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getAnswer() {
        // After a clear this returns an empty string, because the text was set to null.
        return mDateInput.getText().toString();
    }

    /**
     * Read-only styling is done only by the two-argument overload, which also needs the answer to
     * choose the icons.
     */
    @Override
    protected void handleReadonly(Element element) {
        //no op
    }

    @Override
    public void setLabel(Element element) {
        mDateLabel.setText(element.getLabel());
        mDateInput.setHint(element.getPlaceholderText());
    }

    @Override
    public void setIndentation(Element element) {
         final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mDateLayout);
        // The label starts after the code view rather than at the layout edge, and a horizontal
        // bias of 0 keeps it left-aligned in that span; each inset is level times mMarginSmall, so
        // level 3 with 8 gives 24.
        constraintSet.connect(mDateLabel.getId(), ConstraintSet.START, mCode.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);
        constraintSet.connect(mDateLabel.getId(), ConstraintSet.END, mDateLayout.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);
        constraintSet.setHorizontalBias(mDateLabel.getId(), 0.0f);
        constraintSet.connect(mDateInputLayout.getId(), ConstraintSet.START, mDateLayout.getId(), ConstraintSet.START, element.getLevel() * mMarginSmall);
        constraintSet.connect(mDateInputLayout.getId(), ConstraintSet.END, mDateLayout.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);
        constraintSet.connect(mDateDividerView.getId(), ConstraintSet.START, mDateLayout.getId(), ConstraintSet.START, element.getLevel() * mMarginSmall);
        constraintSet.connect(mDateDividerView.getId(), ConstraintSet.END, mDateLayout.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);
        // The divider's bottom gap is mMarginSmall at every level.
        constraintSet.connect(mDateDividerView.getId(), ConstraintSet.BOTTOM, mDateLayout.getId(), ConstraintSet.BOTTOM, mMarginSmall);
        constraintSet.applyTo(mDateLayout);

    }

    private void onDateClick(Element element) {
        //Return early if already open to prevent double clicking showing two dialogs
        if (mIsShowingDialog) return;

        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;
            updateDisplay();
            // updateDisplay runs first, so the text already shows the picked date when the change
            // is reported.
            onElementChanged(element);
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, dateSetListener, mYear, mMonth, mDay);
        datePickerDialog.setOnDismissListener(dialogInterface -> mIsShowingDialog = false);
        datePickerDialog.show();
        // The guard at the top of this method blocks a second dialog while this one is open.
        mIsShowingDialog = true;
    }

    private void onClearClick(Element element) {
        mDateInput.setText(null);
        mDateInput.setHint(element.getPlaceholderText());
        mDateIcon.setVisibility(View.VISIBLE);
        mClearIcon.setVisibility(View.GONE);
        setCalendarDate(Calendar.getInstance());
        // Reports null directly rather than the now-empty text.
        onElementChanged(element, null);
    }

    private void updateDisplay() {
        final String date = getDateAnswer();
        mDateInput.setText(date);
        // getDateAnswer never returns an empty string, so this branch always switches to the clear
        // icon.
        if (!Strings.isNullOrEmpty(date)) {
            mDateIcon.setVisibility(View.GONE);
            mClearIcon.setVisibility(View.VISIBLE);
        }
    }

    private String getDateAnswer() {
        // Locale.US keeps the digits ASCII on any device. Nothing is zero-padded and the month is
        // moved up from zero-based, so mMonth 0 and mDay 5 print as 1/5/ followed by mYear.
        return String.format(Locale.US, "%d/%d/%d", mMonth + 1, mDay, mYear);
    }

    private void setCalendarDate(Calendar calendar) {
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }
}
