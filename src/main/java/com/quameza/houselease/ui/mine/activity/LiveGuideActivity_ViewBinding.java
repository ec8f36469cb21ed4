/*
 * Links LiveGuideActivity's image and list fields to views in its layout, and clears them again on
 * unbind.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class LiveGuideActivity_ViewBinding implements Unbinder {
  private LiveGuideActivity target;

  public LiveGuideActivity_ViewBinding(LiveGuideActivity target) {
    // Uses the activity window's decor view as the root of the view search.
    this(target, target.getWindow().getDecorView());
  }

  public LiveGuideActivity_ViewBinding(LiveGuideActivity target, View source) {
    this.target = target;

    // Fails if the id is missing from the layout or the view has a different type, so a layout
    // change surfaces at bind time.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveGuideActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mRecycle = null;
  }
}
