/*
 * ButterKnife binding that finds the tab list RecyclerView by id in the inflated layout and clears
 * it again on unbind.
 */
package com.dalmefen.notesv3library.common.screen.tablist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.base.BaseFragment_ViewBinding;

@SuppressWarnings("UnsynchronizedOverridesSynchronized")
public class TabListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TabListFragment target;

  public TabListFragment_ViewBinding(TabListFragment target, View source) {
    super(target, source);
    this.target = target;

    // This throws if the id is missing from the layout or the view is not a RecyclerView.
    target.mTabListRecyclerView = Utils.findRequiredViewAsType(source, R.id.tabListRecyclerView, "field 'mTabListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabListFragment target = this.target;
    // A second unbind throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabListRecyclerView = null;

    super.unbind();
  }
}
