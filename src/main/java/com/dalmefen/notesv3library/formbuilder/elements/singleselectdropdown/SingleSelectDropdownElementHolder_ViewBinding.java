/*
 * ButterKnife binding: the parent binding sets its own views first, then the holder's six views
 * are looked up by id in the given root view and assigned to its fields. unbind reverses this.
 */
package com.dalmefen.notesv3library.formbuilder.elements.singleselectdropdown;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;
import com.google.android.material.textfield.TextInputLayout;

public class SingleSelectDropdownElementHolder_ViewBinding extends InputElementHolder_ViewBinding {
  private SingleSelectDropdownElementHolder target;

  public SingleSelectDropdownElementHolder_ViewBinding(SingleSelectDropdownElementHolder target,
                                                       View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // another type, so a layout lacking any of these ids cannot be bound.
    target.mSingleSelectDropdownLayout = Utils.findRequiredViewAsType(source, R.id.singleSelectDropdownLayout, "field 'mSingleSelectDropdownLayout'", ConstraintLayout.class);
    target.mSingleSelectDropdownLabel = Utils.findRequiredViewAsType(source, R.id.singleSelectDropdownLabel, "field 'mSingleSelectDropdownLabel'", TextView.class);
    target.mSingleSelectDropdownSpinner = Utils.findRequiredViewAsType(source, R.id.singleSelectDropdownSpinner, "field 'mSingleSelectDropdownSpinner'", AppCompatSpinner.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'mTextInputLayout'", TextInputLayout.class);
    target.mTextInput = Utils.findRequiredViewAsType(source, R.id.textInput, "field 'mTextInput'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleSelectDropdownElementHolder target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's fields are cleared before the parent binding clears its own.
    target.mSingleSelectDropdownLayout = null;
    target.mSingleSelectDropdownLabel = null;
    target.mSingleSelectDropdownSpinner = null;
    target.mTextInputLayout = null;
    target.mTextInput = null;
    target.mCode = null;

    super.unbind();
  }
}
