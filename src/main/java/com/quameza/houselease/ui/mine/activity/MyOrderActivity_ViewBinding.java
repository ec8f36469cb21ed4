/*
 * Finds the tab layout and the ViewPager by id in a view tree and assigns them to
 * MyOrderActivity's fields. unbind sets them back to null and throws if it is called a second
 * time. The one-argument constructor searches the window's decor view.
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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails at bind time.
    target.mTap = Utils.findRequiredViewAsType(source, R.id.tap, "field 'mTap'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTap = null;
    target.mViewPager = null;
  }
}
