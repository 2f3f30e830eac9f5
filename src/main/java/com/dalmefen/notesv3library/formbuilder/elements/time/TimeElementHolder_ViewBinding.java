/*
 * Attaches the time element holder's views to its fields after the parent binding has set the
 * inherited ones, and detaches them on unbind.
 */
package com.dalmefen.notesv3library.formbuilder.elements.time;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;

public class TimeElementHolder_ViewBinding extends InputElementHolder_ViewBinding {
  private TimeElementHolder target;

  public TimeElementHolder_ViewBinding(TimeElementHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'mTimeLayout'", ConstraintLayout.class);
    target.mTimeInputLayout = Utils.findRequiredViewAsType(source, R.id.timeInputLayout, "field 'mTimeInputLayout'", LinearLayout.class);
    target.mTimeInput = Utils.findRequiredViewAsType(source, R.id.timeInput, "field 'mTimeInput'", TextView.class);
    target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.timeLabel, "field 'mTimeLabel'", TextView.class);
    target.mTimeIcon = Utils.findRequiredViewAsType(source, R.id.timeIcon, "field 'mTimeIcon'", ImageView.class);
    target.mClearIcon = Utils.findRequiredViewAsType(source, R.id.clearIcon, "field 'mClearIcon'", ImageView.class);
    // The divider needs no particular view class, so it is looked up without a type check; the
    // other six lookups fail with the quoted field description if the id is missing or the view
    // has another class.
    target.mTimeDividerView = Utils.findRequiredView(source, R.id.timeDividerView, "field 'mTimeDividerView'");
  }

  @Override
  public void unbind() {
    TimeElementHolder target = this.target;
    // A null target means unbind already ran; fields are nulled before super.unbind so the
    // parent's fields are released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeLayout = null;
    target.mTimeInputLayout = null;
    target.mTimeInput = null;
    target.mTimeLabel = null;
    target.mTimeIcon = null;
    target.mClearIcon = null;
    target.mTimeDividerView = null;

    super.unbind();
  }
}
