/*
 * Binds a BaseActivity's loading view by looking it up in a source view, and clears it on unbind.
 * The one-argument constructor searches the window's decor view; a second unbind throws.
 */
package com.dalmefen.notesv3library.common.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmefen.notesv3library.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Null when the layout has no such view; BaseActivity.showLoading checks for that.
    target.mLoadingView = source.findViewById(R.id.notesv3Loading);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mLoadingView = null;
  }
}
