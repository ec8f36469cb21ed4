/*
 * Stores the activity's five bound views in its fields and sends clicks on the select-all label,
 * cancel and delete to the one onClicked method. References to those three views are kept so
 * unbind can detach their listeners. Butter Knife's find calls throw when an id is missing or the
 * view has the wrong type, so a layout mismatch fails as soon as the binding is built. unbind
 * nulls every field and listener and refuses a second call.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhowin.baselibrary.view.TitleView;

public class FavoriteActivity_ViewBinding implements Unbinder {
  private FavoriteActivity target;

  /**
   * This and the two view fields below exist only so unbind can remove the click listeners it set.
   */
  private View txSelAllView;

  private View cancelView;

  private View delView;

  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    // The search root defaults to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the view is absent or has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mSelAll = Utils.findRequiredViewAsType(source, R.id.sel_all, "field 'mSelAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tx_sel_all, "method 'onClicked'");
    txSelAllView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before its reset runs
    // on the main thread, so a fast double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three views share onClicked, which tells them apart by view id.
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "method 'onClicked'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefresh = null;
    target.mRecycle = null;
    target.mRlBottom = null;
    target.mSelAll = null;

    // Detaching the listeners stops the views from holding anonymous listeners that reference the
    // activity after unbind.
    txSelAllView.setOnClickListener(null);
    txSelAllView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
