/*
 * Binds the fragment's two containers from its root view and clears them on unbind. The main
 * container is required, and the lookup throws if it is absent. The tab list container is optional
 * and stays null when missing. Calling unbind a second time throws IllegalStateException.
 */
package com.dalmefen.notesv3library.common.screen.form;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.base.BaseFragment_ViewBinding;

public class FormViewerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FormViewerFragment target;

  public FormViewerFragment_ViewBinding(FormViewerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'mFragmentContainer'", FrameLayout.class);
    target.mTabListContainer = Utils.findOptionalViewAsType(source, R.id.tabListContainer, "field 'mTabListContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FormViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentContainer = null;
    target.mTabListContainer = null;

    super.unbind();
  }
}
