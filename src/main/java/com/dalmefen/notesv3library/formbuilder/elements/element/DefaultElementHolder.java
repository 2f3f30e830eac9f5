/*
 * Shows a form element as one line of text, "name : type", in the view bound to elementComponent.
 * The constructor binds that view before bind can run. A null element leaves the text unchanged.
 */
package com.dalmefen.notesv3library.formbuilder.elements.element;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;

public class DefaultElementHolder extends ElementHolder {

  @BindView(R2.id.elementComponent)
  TextView mTextComponent;

  public DefaultElementHolder(View itemView, Context context) {
    super(itemView, context);
    ButterKnife.bind(this, itemView);
  }

  @CallSuper
  @Override
  public void bind(Element element) {
    super.bind(element);
    if (element != null) {
      setLabel(element);
    }
  }

  @CallSuper
  @Override
  public void setLabel(Element element) {
    // Picks the first non-empty of input type, element type and grouping type. For example, an
    // empty input type with element type "grid" gives "grid". If all three are empty, the grouping
    // type is used as it is.
    String inputType = Strings.isNullOrEmpty(element.getInputType()) ? !Strings.isNullOrEmpty(element.getElementType()) ? element.getElementType() : element.getGroupingType() : element.getInputType();
    // For name "Age" and input type "number", the text becomes "Age : number".
    mTextComponent.setText(String.format("%s : %s", element.getName(), inputType));
  }

}
