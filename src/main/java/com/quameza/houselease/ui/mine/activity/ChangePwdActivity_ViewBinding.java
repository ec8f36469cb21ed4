/*
 * Wires ChangePwdActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's fields, and routes clicks on the two eye icons and the commit button to
 * onClicked. unbind reverses all of that. The binder keeps its own references to the three
 * clickable views so it can detach their listeners later, since the commit button has no field on
 * the activity.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View viewImgNew;

  private View viewImgNewAgain;

  private View viewCommit;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are required: a layout missing any of these ids, or holding a view of another
    // class, fails here instead of leaving a null field.
    target.mEtOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'mEtOld'", AppCompatEditText.class);
    target.mEtNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'mEtNew'", AppCompatEditText.class);
    target.mEtNewAgain = Utils.findRequiredViewAsType(source, R.id.et_new_again, "field 'mEtNewAgain'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.img_new, "field 'mImgNew' and method 'onClicked'");
    target.mImgNew = Utils.castView(view, R.id.img_new, "field 'mImgNew'", ImageView.class);
    viewImgNew = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, then forwards the view to onClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_new_again, "field 'mImgNewAgain' and method 'onClicked'");
    target.mImgNewAgain = Utils.castView(view, R.id.img_new_again, "field 'mImgNewAgain'", ImageView.class);
    viewImgNewAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClicked'");
    viewCommit = view;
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
    ChangePwdActivity target = this.target;
    // A second unbind call is rejected because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOld = null;
    target.mEtNew = null;
    target.mEtNewAgain = null;
    target.mImgNew = null;
    target.mImgNewAgain = null;

    // Listeners are removed so the views stop holding the activity through the anonymous listener
    // classes.
    viewImgNew.setOnClickListener(null);
    viewImgNew = null;
    viewImgNewAgain.setOnClickListener(null);
    viewImgNewAgain = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
