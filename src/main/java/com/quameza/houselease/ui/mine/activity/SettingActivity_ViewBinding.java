/*
 * Binds SettingActivity's views and click handling. The constructor finds the four fields and six
 * clickable rows under the given root view, and sends every row click through a debouncing
 * listener to onClicked. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls the fields, detaches the listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener.
   */
  private View rlChangeView;

  private View loginView;

  private View rlAboutView;

  private View rlLanguageView;

  private View rlCleanView;

  private View rlVisionView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // in its message. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.rl_change, "field 'mRlChange' and method 'onClicked'");
    target.mRlChange = Utils.castView(view, R.id.rl_change, "field 'mRlChange'", RelativeLayout.class);
    rlChangeView = view;
    // A second repeat-click guard alongside ClickUtil.isFastClick inside onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Display-only text fields, so no listener is attached.
    target.mTxCache = Utils.findRequiredViewAsType(source, R.id.tx_cache, "field 'mTxCache'", TextView.class);
    target.mTxVision = Utils.findRequiredViewAsType(source, R.id.tx_vision, "field 'mTxVision'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // These rows are bound only for clicks and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_language, "method 'onClicked'");
    rlLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean, "method 'onClicked'");
    rlCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vision, "method 'onClicked'");
    rlVisionView = view;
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
    SettingActivity target = this.target;
    // A second unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlChange = null;
    target.mTxCache = null;
    target.mTxVision = null;
    target.mLogin = null;

    // Detaching the listeners drops the views' references to the activity.
    rlChangeView.setOnClickListener(null);
    rlChangeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlLanguageView.setOnClickListener(null);
    rlLanguageView = null;
    rlCleanView.setOnClickListener(null);
    rlCleanView = null;
    rlVisionView.setOnClickListener(null);
    rlVisionView = null;
  }
}
