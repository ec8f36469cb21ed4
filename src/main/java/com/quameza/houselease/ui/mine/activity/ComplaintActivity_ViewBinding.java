/*
 * Attaches ComplaintActivity to its layout by looking up the tag layout and the text field into
 * the activity's fields and sending commit-button clicks to onClicked. unbind clears those fields
 * and detaches the listener. The commit button is held only by the binder, so its listener can
 * still be removed.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View viewCommit;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // When no root is given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing id or a view of the wrong class fails at bind time.
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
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
    ComplaintActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlow = null;
    target.mEtContent = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
