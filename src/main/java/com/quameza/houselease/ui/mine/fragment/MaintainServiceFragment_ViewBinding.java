/*
 * Finds the refresh layout and the recycler view in the fragment's inflated view and assigns them
 * to its @BindView fields. Each lookup throws if its id is missing. unbind nulls both fields, and
 * because it clears target first, a second unbind call throws.
 */
package com.quameza.houselease.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaintainServiceFragment_ViewBinding implements Unbinder {
  private MaintainServiceFragment target;

  public MaintainServiceFragment_ViewBinding(MaintainServiceFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaintainServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycle = null;
  }
}
