/*
 * Connects MaintainActivity's seven category views to its onClicked method. Each view is looked up
 * as required, kept in a binding field and given a debounced listener that forwards the tapped
 * view, so onClicked has to switch on the view id. No activity fields are bound, so unbind only
 * clears the target flag, detaches the seven listeners and drops the references.
 */
package com.quameza.houselease.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class MaintainActivity_ViewBinding implements Unbinder {
  private MaintainActivity target;

  private View txTvView;
  private View txFurView;
  private View txNetView;
  private View txWaterView;
  private View txLockView;
  private View txGuanView;
  private View txOtherView;

  /**
   * Uses the decor view as the lookup root, so the layout must be set first or every required
   * lookup throws.
   */
  public MaintainActivity_ViewBinding(MaintainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintainActivity_ViewBinding(final MaintainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tx_tv is missing; the description names onClicked so the error points at the
    // method binding.
    view = Utils.findRequiredView(source, R.id.tx_tv, "method 'onClicked'");
    txTvView = view;
    // The debouncing listener filters rapid repeat taps before onClicked runs, and onClicked then
    // applies its own ClickUtil guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_fur, "method 'onClicked'");
    txFurView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_net, "method 'onClicked'");
    txNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_water, "method 'onClicked'");
    txWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_lock, "method 'onClicked'");
    txLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_guan, "method 'onClicked'");
    txGuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_other, "method 'onClicked'");
    txOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target field is the only bound/unbound marker here; once it is null, any further unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures the activity, so detaching all seven stops the views from keeping it
    // reachable after unbind.
    txTvView.setOnClickListener(null);
    txTvView = null;
    txFurView.setOnClickListener(null);
    txFurView = null;
    txNetView.setOnClickListener(null);
    txNetView = null;
    txWaterView.setOnClickListener(null);
    txWaterView = null;
    txLockView.setOnClickListener(null);
    txLockView = null;
    txGuanView.setOnClickListener(null);
    txGuanView = null;
    txOtherView.setOnClickListener(null);
    txOtherView = null;
  }
}
