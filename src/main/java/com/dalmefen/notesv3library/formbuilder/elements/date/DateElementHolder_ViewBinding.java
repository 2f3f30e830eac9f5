/*
 * Finds each of the date holder's eight views by id in the item view and stores it in the holder's
 * field, after the parent binding has bound the fields it owns. Unbind reverses this: it nulls
 * every field, then lets the parent clear its own. The target reference is dropped on the first
 * unbind, so a second call throws IllegalStateException.
 */
package com.dalmefen.notesv3library.formbuilder.elements.date;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;

public class DateElementHolder_ViewBinding extends InputElementHolder_ViewBinding {
  private DateElementHolder target;

  public DateElementHolder_ViewBinding(DateElementHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or, for the typed lookups, if the view is not of the
    // requested class.
    target.mDateLayout = Utils.findRequiredViewAsType(source, R.id.dateLayout, "field 'mDateLayout'", ConstraintLayout.class);
    target.mDateInputLayout = Utils.findRequiredViewAsType(source, R.id.dateInputLayout, "field 'mDateInputLayout'", LinearLayout.class);
    target.mDateInput = Utils.findRequiredViewAsType(source, R.id.dateInput, "field 'mDateInput'", TextView.class);
    target.mDateLabel = Utils.findRequiredViewAsType(source, R.id.dateLabel, "field 'mDateLabel'", TextView.class);
    target.mDateIcon = Utils.findRequiredViewAsType(source, R.id.dateIcon, "field 'mDateIcon'", ImageView.class);
    target.mClearIcon = Utils.findRequiredViewAsType(source, R.id.clearIcon, "field 'mClearIcon'", ImageView.class);
    // The divider is used only for its id in layout constraints, so the untyped lookup that
    // returns a plain View is enough.
    target.mDateDividerView = Utils.findRequiredView(source, R.id.dateDividerView, "field 'mDateDividerView'");
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
  }

  @Override
  public void unbind() {
    DateElementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateLayout = null;
    target.mDateInputLayout = null;
    target.mDateInput = null;
    target.mDateLabel = null;
    target.mDateIcon = null;
    target.mClearIcon = null;
    target.mDateDividerView = null;
    target.mCode = null;

    super.unbind();
  }
}
