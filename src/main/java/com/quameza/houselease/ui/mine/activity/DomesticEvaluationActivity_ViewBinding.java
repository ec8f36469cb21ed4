/*
 * Binds DomesticEvaluationActivity's eight views into its fields by id and forwards commit-button
 * clicks to onClicked. unbind nulls those fields and detaches the commit listener. The commit
 * button is also held by the binder, because the activity has no field for it but its listener
 * must still be removed later. Binding must happen after the layout is set, since every lookup
 * expects its view to exist.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.idlestar.ratingstar.RatingStarView;
import com.quameza.houselease.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DomesticEvaluationActivity_ViewBinding implements Unbinder {
  private DomesticEvaluationActivity target;

  private View viewCommit;

  @UiThread
  public DomesticEvaluationActivity_ViewBinding(DomesticEvaluationActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DomesticEvaluationActivity_ViewBinding(final DomesticEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed: a missing id or a view of another class fails during
    // binding rather than later in initView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mBookTime = Utils.findRequiredViewAsType(source, R.id.book_time, "field 'mBookTime'", TextView.class);
    target.mDoneTime = Utils.findRequiredViewAsType(source, R.id.done_time, "field 'mDoneTime'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'mStarView'", RatingStarView.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClicked'");
    viewCommit = view;
    // The debouncing listener drops repeat taps that arrive before the previous tap was handled;
    // onClicked also applies ClickUtil.isFastClick on top of this.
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
    DomesticEvaluationActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mType = null;
    target.mBookTime = null;
    target.mDoneTime = null;
    target.mPrice = null;
    target.mStarView = null;
    target.mFlow = null;
    target.mEtContent = null;

    // Removing the listener ends the button's reference to the activity through the anonymous
    // listener.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
