/*
 * Attaches a debouncing click listener to a CleaningPayActivity's reservation button that calls
 * onClicked with the view. unbind detaches it and marks the binding cleared.
 */
package com.quameza.houselease.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class CleaningPayActivity_ViewBinding implements Unbinder {
  private CleaningPayActivity target;

  private View reservationView;

  public CleaningPayActivity_ViewBinding(CleaningPayActivity target) {
    // Searches the window's decor view, so the activity's content view has to be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CleaningPayActivity_ViewBinding(final CleaningPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reservation, "method 'onClicked'");
    reservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the target means a second unbind throws here and never reaches the nulled
    // reservationView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    reservationView.setOnClickListener(null);
    reservationView = null;
  }
}
