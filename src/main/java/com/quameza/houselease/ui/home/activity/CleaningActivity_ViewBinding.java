/*
 * Attaches a debouncing click listener to a CleaningActivity's reservation button and forwards
 * each click to onClicked. unbind removes the listener and clears the stored target.
 */
package com.quameza.houselease.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class CleaningActivity_ViewBinding implements Unbinder {
  private CleaningActivity target;

  private View reservationView;

  public CleaningActivity_ViewBinding(CleaningActivity target) {
    // Binds against the window's decor view, which needs the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public CleaningActivity_ViewBinding(final CleaningActivity target, View source) {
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
    // The target field itself is cleared here, so a second call throws before it reaches the
    // already-nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    reservationView.setOnClickListener(null);
    reservationView = null;
  }
}
