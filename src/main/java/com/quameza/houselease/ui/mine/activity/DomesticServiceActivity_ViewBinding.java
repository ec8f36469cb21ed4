/*
 * Looks up the tab layout and pager in the activity's view tree and stores them in the activity's
 * two bound fields, and unbind clears both again. Butter Knife's findRequiredViewAsType throws
 * when an id is missing or the view has another type, so a layout mismatch fails at bind time.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quameza.houselease.R;

public class DomesticServiceActivity_ViewBinding implements Unbinder {
  private DomesticServiceActivity target;

  public DomesticServiceActivity_ViewBinding(DomesticServiceActivity target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DomesticServiceActivity_ViewBinding(DomesticServiceActivity target, View source) {
    this.target = target;

    target.mTap = Utils.findRequiredViewAsType(source, R.id.tap, "field 'mTap'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DomesticServiceActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTap = null;
    target.mViewPager = null;
  }
}
