/*
 * Binds SignActivity's title bar, signature pad and its two buttons. The constructor finds them
 * under the given root view, or under the window's decor view for the one-argument form, and
 * routes both button clicks through debouncing listeners to onClicked. unbind clears the fields
 * and listeners; it may run only once, and a repeat call throws IllegalStateException.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.quameza.houselease.R;
import com.zhowin.baselibrary.view.TitleView;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value means the bindings have already been cleared.
   */
  private SignActivity target;

  private View resetView;

  private View sureView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleView.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClicked'");
    sureView = view;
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
    SignActivity target = this.target;
    // A second unbind throws instead of clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSign = null;

    // Removing the listeners drops the buttons' references to the activity.
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
