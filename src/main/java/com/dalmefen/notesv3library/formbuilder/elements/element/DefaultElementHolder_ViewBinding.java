/*
 * Assigns DefaultElementHolder's text field from the view with id elementComponent, and clears it
 * again on unbind. unbind works once per binding and throws IllegalStateException on a second
 * call.
 */
package com.dalmefen.notesv3library.formbuilder.elements.element;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder_ViewBinding;

public class DefaultElementHolder_ViewBinding extends ElementHolder_ViewBinding {

  private DefaultElementHolder target;

  @UiThread
  public DefaultElementHolder_ViewBinding(DefaultElementHolder target, View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType fails with a message naming mTextComponent if the view is missing or
    // is not a TextView.
    target.mTextComponent = Utils.findRequiredViewAsType(source, R.id.elementComponent, "field 'mTextComponent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DefaultElementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are, so any later unbind hits the check above and
    // throws.
    this.target = null;

    target.mTextComponent = null;

    super.unbind();
  }
}
