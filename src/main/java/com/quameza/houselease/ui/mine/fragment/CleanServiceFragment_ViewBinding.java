/*
 * Fills CleanServiceFragment's refresh layout and recycler view from the inflated layout through
 * ButterKnife and sets them back to null on unbind. initView and loadData use both fields, so they
 * rely on this constructor having run.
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

public class CleanServiceFragment_ViewBinding implements Unbinder {
  private CleanServiceFragment target;

  @UiThread
  public CleanServiceFragment_ViewBinding(CleanServiceFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanServiceFragment target = this.target;
    // A second unbind throws, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycle = null;
  }
}
