/*
 * Connects WorkOrderActivity to its layout. The constructor looks up the four views the activity
 * uses, stores them in its fields, and wires rl_time and commit to onClicked through
 * DebouncingOnClickListener. unbind() reverses this once, clearing those fields and both click
 * listeners.
 */
package com.quameza.houselease.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class WorkOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private WorkOrderActivity target;

  /**
   * Keeps the rl_time view so unbind can detach its listener; view7f0700cb does the same for
   * commit.
   */
  private View view7f0702aa;

  private View view7f0700cb;

  @UiThread
  public WorkOrderActivity_ViewBinding(WorkOrderActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderActivity_ViewBinding(final WorkOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTxType = Utils.findRequiredViewAsType(source, R.id.tx_type, "field 'mTxType'", TextView.class);
    target.mTxTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'mTxTime'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClicked'");
    view7f0702aa = view;
    // Clicks are debounced here as well as by ClickUtil inside onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClicked'");
    view7f0700cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxType = null;
    target.mTxTime = null;
    target.mEtContent = null;
    target.mRecycle = null;

    view7f0702aa.setOnClickListener(null);
    view7f0702aa = null;
    view7f0700cb.setOnClickListener(null);
    view7f0700cb = null;
  }
}
