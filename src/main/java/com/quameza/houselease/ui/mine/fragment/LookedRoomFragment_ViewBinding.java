/*
 * Fills LookedRoomFragment's refresh layout and recycler view through ButterKnife and sets them
 * back to null on unbind. The fragment's initView and loadData rely on both fields having been set
 * here.
 */
package com.quameza.houselease.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookedRoomFragment_ViewBinding implements Unbinder {
  private LookedRoomFragment target;

  @UiThread
  public LookedRoomFragment_ViewBinding(LookedRoomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and its
    // message names the field.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookedRoomFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycle = null;
  }
}
