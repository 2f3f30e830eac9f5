/*
 * Two extension functions open a DatePickerDialog from an EditText and write the picked date back
 * into it as text. Both seed the dialog with the date already typed in the field, falling back to
 * today, and both use DateTimeUtil to parse and format. The benefit-period variant also checks the
 * pick against a date window and calls a rejection callback instead of writing text when the date
 * falls outside it.
 */
package com.dalmefen.hospice.util.extensions

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.util.DateTimeUtil
import java.util.Calendar

fun View.selectDateWithinBenefitPeriod(benefitPeriod: BenefitPeriod,
                         onDateNotWithinBenefitPeriod: () -> Unit,
                         onSelectedDate: () -> Unit = {}) {
    // Any view that is not an EditText returns silently, so no dialog appears and neither callback
    // runs.
    if(this !is EditText) return
    val initialDate = Calendar.getInstance()
    val minDate = Calendar.getInstance()
    // When startDate is null, minDate stays at the current moment, so any earlier pick is
    // rejected; likewise a null endDate rejects any later pick.
    benefitPeriod.startDate?.let { minDate.time = DateTimeUtil.toDate(it) }
    val maxDate = Calendar.getInstance()
    benefitPeriod.endDate?.let { maxDate.time = DateTimeUtil.toDate(it) }
    // Blank text, or text that DateTimeUtil cannot parse (null), leaves today as the starting
    // date.
    if(text.toString().isNotBlank()) {
        val date = DateTimeUtil.toDate(text.toString())
        if(date != null) initialDate.time = date
    }
    // Calendar.MONTH is zero-based (January = 0), which is the same form DatePickerDialog expects
    // for its month argument.
    val mYear = initialDate.get(Calendar.YEAR)
    val mMonth = initialDate.get(Calendar.MONTH)
    val mDay = initialDate.get(Calendar.DAY_OF_MONTH)
    val datePickerDialog = DatePickerDialog(this.context, R.style.DialogTheme,
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            initialDate.set(Calendar.YEAR, year)
            initialDate.set(Calendar.MONTH, monthOfYear)
            initialDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // before and after are strict comparisons, so a date equal to either boundary is
            // accepted.
            if(initialDate.before(minDate) || initialDate.after(maxDate))
                onDateNotWithinBenefitPeriod.invoke()
            else {
                // The field text changes only for an accepted date, and onSelectedDate runs after
                // the text is set.
                this.setText(DateTimeUtil.toString(initialDate))
                onSelectedDate()
            }
        }, mYear, mMonth, mDay)
    datePickerDialog.setTitle("")
    datePickerDialog.show()
}

fun View.selectDate(onSelectedDate: () -> Unit = {}) {
    if(this !is EditText) return
    val initialDate = Calendar.getInstance()

    if(text.toString().isNotBlank()) {
        val date = DateTimeUtil.toDate(text.toString())
        if(date != null) initialDate.time = date
    }
    val mYear = initialDate.get(Calendar.YEAR)
    val mMonth = initialDate.get(Calendar.MONTH)
    val mDay = initialDate.get(Calendar.DAY_OF_MONTH)
    val datePickerDialog = DatePickerDialog(this.context, R.style.DialogTheme,
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            initialDate.set(Calendar.YEAR, year)
            initialDate.set(Calendar.MONTH, monthOfYear)
            initialDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            this.setText(DateTimeUtil.toString(initialDate))
            onSelectedDate()
        }, mYear, mMonth, mDay)

    datePickerDialog.setTitle("")
    datePickerDialog.show()
}
