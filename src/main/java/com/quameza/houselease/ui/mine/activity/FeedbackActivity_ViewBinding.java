/*
 * Stores the activity's edit text in its field and routes clicks on the commit view to onClicked.
 * unbind nulls the field and detaches the listener, and a second unbind throws.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View commitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The search root defaults to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted name when the id is missing or the view is not an AppCompatEditText.
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClicked'");
    commitView = view;
    // The debouncing listener lets a quick double tap on commit call onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEt = null;

    // Detaching the listener stops the view from keeping the activity reachable through it.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
