/*
 * Assigns GetDropdownElementHolder's layout, text input layout and autocomplete field from their
 * view ids, after the parent binding has handled the inherited fields. unbind clears these three
 * and then lets the parent clear its own, and only the first unbind call is allowed.
 */
package com.dalmefen.notesv3library.formbuilder.elements.getdropdown;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;
import com.google.android.material.textfield.TextInputLayout;

public class GetDropdownElementHolder_ViewBinding extends InputElementHolder_ViewBinding {

  private GetDropdownElementHolder target;

  @UiThread
  public GetDropdownElementHolder_ViewBinding(GetDropdownElementHolder target, View source) {
    // The parent binds first, so inherited fields are set before this class's fields.
    super(target, source);

    this.target = target;

    // Each lookup fails with a message naming the field if its view is missing or has the wrong
    // type.
    target.mGetDropdownLayout = Utils.findRequiredViewAsType(source, R.id.getDropdownLayout, "field 'mGetDropdownLayout'", ConstraintLayout.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'mTextInputLayout'", TextInputLayout.class);
    target.mTextInput = Utils.findRequiredViewAsType(source, R.id.textInput, "field 'mTextInput'", AutoCompleteTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GetDropdownElementHolder target = this.target;
    // A second unbind throws, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetDropdownLayout = null;
    target.mTextInputLayout = null;
    target.mTextInput = null;

    // The parent unbinds last, after this class's fields are cleared.
    super.unbind();
  }
}
