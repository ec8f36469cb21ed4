/*
 * Finds the tab layout and the ViewPager by id in a view tree and assigns them to
 * MyReservationActivity's fields. unbind sets them back to null. The one-argument constructor
 * searches the window's decor view, and unbind may run only once.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quameza.houselease.R;

public class MyReservationActivity_ViewBinding implements Unbinder {
  private MyReservationActivity target;

  @UiThread
  public MyReservationActivity_ViewBinding(MyReservationActivity target) {
    // Uses the decor view so the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReservationActivity_ViewBinding(MyReservationActivity target, View source) {
    this.target = target;

    target.mTap = Utils.findRequiredViewAsType(source, R.id.tap, "field 'mTap'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReservationActivity target = this.target;
    // A repeated unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTap = null;
    target.mViewPager = null;
  }
}
