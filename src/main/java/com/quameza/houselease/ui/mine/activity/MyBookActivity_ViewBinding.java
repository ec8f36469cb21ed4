/*
 * Links MyBookActivity's refresh layout and RecyclerView fields to their layout views, and clears
 * them on unbind.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBookActivity_ViewBinding implements Unbinder {
  private MyBookActivity target;

  public MyBookActivity_ViewBinding(MyBookActivity target) {
    // Searches for views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyBookActivity_ViewBinding(MyBookActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view has a different type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyBookActivity target = this.target;
    // Calling unbind a second time throws, because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycle = null;
  }
}
