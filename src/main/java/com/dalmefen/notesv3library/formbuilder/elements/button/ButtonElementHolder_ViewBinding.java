/*
 * Looks up the button and its layout by id inside the holder's view, stores them in the holder and
 * clears them again on unbind. A missing view, or one of the wrong type, makes the lookup throw. A
 * second unbind throws IllegalStateException because the first one nulls the target.
 */
package com.dalmefen.notesv3library.formbuilder.elements.button;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder_ViewBinding;

public class ButtonElementHolder_ViewBinding extends ElementHolder_ViewBinding {
  private ButtonElementHolder target;

  public ButtonElementHolder_ViewBinding(ButtonElementHolder target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'mButtonLayout'", ConstraintLayout.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.buttonElement, "field 'mButton'", Button.class);
  }

  @Override
  public void unbind() {
    ButtonElementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLayout = null;
    target.mButton = null;

    super.unbind();
  }
}
