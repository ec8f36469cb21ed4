/*
 * Binds RegisterActivity's code button, checkbox and three text fields by id, and routes clicks on
 * the code, agreement and register views to onClicked. The three click views are kept in fields so
 * unbind can remove their listeners; unbind nulls the activity's fields and can run only once.
 */
package com.quameza.houselease.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View txGetCodeView;

  private View agreeView;

  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // tx_get_code is both a field and a click target, so it is found once, cast to TextView, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tx_get_code, "field 'mTxGetCode' and method 'onClicked'");
    target.mTxGetCode = Utils.castView(view, R.id.tx_get_code, "field 'mTxGetCode'", TextView.class);
    txGetCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // just handled, which keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheck'", CheckBox.class);
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", AppCompatEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", AppCompatEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", AppCompatEditText.class);
    // agree and register are click targets only, with no activity field, so only the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.agree, "method 'onClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxGetCode = null;
    target.mCheck = null;
    target.mEtUser = null;
    target.mEtCode = null;
    target.mEtPwd = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    txGetCodeView.setOnClickListener(null);
    txGetCodeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
