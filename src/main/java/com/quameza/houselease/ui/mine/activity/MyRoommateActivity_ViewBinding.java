/*
 * Finds the empty-state layout, the house image, the name, the hint and the RecyclerView by id in
 * a view tree and assigns them to MyRoommateActivity's fields. unbind sets all five back to null.
 * The one-argument constructor searches the window's decor view, and unbind may run only once.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class MyRoommateActivity_ViewBinding implements Unbinder {
  private MyRoommateActivity target;

  @UiThread
  public MyRoommateActivity_ViewBinding(MyRoommateActivity target) {
    // Searching the decor view covers every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRoommateActivity_ViewBinding(MyRoommateActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails here
    // rather than on first use.
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRoommateActivity target = this.target;
    // A second unbind fails at this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlEmpty = null;
    target.mImg = null;
    target.mName = null;
    target.mHint = null;
    target.mRecycle = null;
  }
}
