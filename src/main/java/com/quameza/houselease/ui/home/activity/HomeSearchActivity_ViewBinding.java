/*
 * Attaches HomeSearchActivity to its layout. Five views go into the activity's fields, and the
 * cancel, back and del views get debounced listeners that forward to onClicked, which tells them
 * apart by id. Cancel and back are both fields and click targets, so each takes a single lookup;
 * del is only a click target. unbind clears the fields and detaches the three listeners, and any
 * call after the first throws.
 */
package com.quameza.houselease.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View cancelView;
  private View backView;
  private View delView;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", AppCompatEditText.class);
    View view;
    // One lookup serves both roles: castView then checks the type for the field, and the
    // description names both uses so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
    // del has no activity field; this binding holds the only reference, which unbind uses to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.del, "method 'onClicked'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing anything makes a repeated unbind throw instead of running
    // twice.
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mCancel = null;
    target.mBack = null;
    target.mRecycle = null;
    target.mFlow = null;

    // Listeners are detached through the binding's own references because the activity's mCancel
    // and mBack were nulled just above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
