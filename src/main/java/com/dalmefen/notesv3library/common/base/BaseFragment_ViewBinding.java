/*
 * Looks up the loading view of a BaseFragment in the given layout and stores it on the fragment;
 * unbind, allowed once, sets that field back to null.
 */
package com.dalmefen.notesv3library.common.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmefen.notesv3library.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Optional binding: a layout without the loading view leaves the field null.
    target.mLoadingView = source.findViewById(R.id.notesv3Loading);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a repeat unbind fail at the check above instead of
    // touching the fragment again.
    this.target = null;

    target.mLoadingView = null;
  }
}
