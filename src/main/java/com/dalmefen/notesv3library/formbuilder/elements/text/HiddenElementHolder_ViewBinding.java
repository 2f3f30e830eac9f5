/*
 * Connects HiddenElementHolder's bound view fields to views in the item layout and clears them
 * again. The constructor runs the parent binding first, then looks up and casts each id; the field
 * name goes into the error raised when a view is missing or has the wrong type.
 */
package com.dalmefen.notesv3library.formbuilder.elements.text;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;
import com.google.android.material.textfield.TextInputLayout;

public class HiddenElementHolder_ViewBinding extends InputElementHolder_ViewBinding {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private HiddenElementHolder target;

  public HiddenElementHolder_ViewBinding(HiddenElementHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mTextLayout = Utils.findRequiredViewAsType(source, R.id.textLayout, "field 'mTextLayout'", ConstraintLayout.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'mTextInputLayout'", TextInputLayout.class);
    target.mTextInput = Utils.findRequiredViewAsType(source, R.id.textInput, "field 'mTextInput'", EditText.class);
    target.mViewLabel = Utils.findRequiredViewAsType(source, R.id.viewLabel, "field 'mViewLabel'", ViewLabel.class);
    target.mTextLabel = Utils.findRequiredViewAsType(source, R.id.textLabel, "field 'mTextLabel'", TextView.class);
    target.mMaxLengthLabel = Utils.findRequiredViewAsType(source, R.id.maxLengthLabel, "field 'mMaxLengthLabel'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
  }

  @Override
  public void unbind() {
    HiddenElementHolder target = this.target;
    // unbind works once; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextLayout = null;
    target.mTextInputLayout = null;
    target.mTextInput = null;
    target.mViewLabel = null;
    target.mTextLabel = null;
    target.mMaxLengthLabel = null;
    target.mCode = null;

    // The fields are cleared first, and the parent's unbind runs last.
    super.unbind();
  }
}
