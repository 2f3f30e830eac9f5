/*
 * Binds the loading view of a BaseDialogFragment from its layout for Butter Knife, and unbind
 * clears that field again so the fragment no longer holds the view.
 */
package com.dalmefen.notesv3library.common.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmefen.notesv3library.R;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  @UiThread
  public BaseDialogFragment_ViewBinding(BaseDialogFragment target, View source) {
    this.target = target;

    // Optional binding: a layout without the loading view leaves the field null.
    target.mLoadingView = source.findViewById(R.id.notesv3Loading);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseDialogFragment target = this.target;
    // Unbind may run only once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
  }
}
