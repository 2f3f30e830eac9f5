/*
 * Wires the text element holder's views to its fields once the row view exists, and releases them
 * again on unbind. The constructor lets the parent binding fill the inherited fields first, then
 * looks up each view by id on the source view. unbind nulls them and then hands over to the
 * parent, so a binding can be released only once.
 */
package com.dalmefen.notesv3library.formbuilder.elements.text;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;
import com.google.android.material.textfield.TextInputLayout;

public class TextElementHolder_ViewBinding extends InputElementHolder_ViewBinding {
  private TextElementHolder target;

  public TextElementHolder_ViewBinding(TextElementHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception carrying the quoted field description when the id is absent
    // from the layout or the view is not of the given class, so a layout missing any of these
    // eight views fails at construction.
    target.mTextLayout = Utils.findRequiredViewAsType(source, R.id.textLayout, "field 'mTextLayout'", ConstraintLayout.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'mTextInputLayout'", TextInputLayout.class);
    target.mTextInput = Utils.findRequiredViewAsType(source, R.id.textInput, "field 'mTextInput'", EditText.class);
    target.mViewLabel = Utils.findRequiredViewAsType(source, R.id.viewLabel, "field 'mViewLabel'", ViewLabel.class);
    target.mTextLabel = Utils.findRequiredViewAsType(source, R.id.textLabel, "field 'mTextLabel'", TextView.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.infoButton, "field 'infoButton'", ImageView.class);
    target.mMaxLengthLabel = Utils.findRequiredViewAsType(source, R.id.maxLengthLabel, "field 'mMaxLengthLabel'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
  }

  @Override
  public void unbind() {
    TextElementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextLayout = null;
    target.mTextInputLayout = null;
    target.mTextInput = null;
    target.mViewLabel = null;
    target.mTextLabel = null;
    target.infoButton = null;
    target.mMaxLengthLabel = null;
    target.mCode = null;

    super.unbind();
  }
}
