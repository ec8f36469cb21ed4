/*
 * Wires HousingDetailActivity's title bar, list and two text views to their layout views, and
 * routes taps on three views to the activity's single onClicked handler, which receives the tapped
 * view. Each clickable view is kept in its own field so unbind can detach its listener. Unbind
 * clears the activity's fields first, then the listeners. A binding can be unbound once only.
 */
package com.quameza.houselease.ui.housingresources.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.zhowin.baselibrary.view.TitleView;

public class HousingDetailActivity_ViewBinding implements Unbinder {
  private HousingDetailActivity target;

  private View txFavoriteView;

  private View bookLookView;

  private View talkOnlineView;

  @UiThread
  public HousingDetailActivity_ViewBinding(HousingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingDetailActivity_ViewBinding(final HousingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up untyped, cast separately,
    // and given a debouncing listener that passes the view to onClicked so the handler can tell
    // sources apart by id.
    view = Utils.findRequiredView(source, R.id.tx_favorite, "field 'mTxFavorite' and method 'onClicked'");
    target.mTxFavorite = Utils.castView(view, R.id.tx_favorite, "field 'mTxFavorite'", TextView.class);
    txFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_look, "field 'mBookLook' and method 'onClicked'");
    target.mBookLook = Utils.castView(view, R.id.book_look, "field 'mBookLook'", TextView.class);
    bookLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // talk_online has no activity field; only this binding keeps a reference, and uses it solely
    // to remove the listener later.
    view = Utils.findRequiredView(source, R.id.talk_online, "method 'onClicked'");
    talkOnlineView = view;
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
    HousingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecycle = null;
    target.mTxFavorite = null;
    target.mBookLook = null;

    // Removing each listener drops the anonymous class that holds the final target.
    txFavoriteView.setOnClickListener(null);
    txFavoriteView = null;
    bookLookView.setOnClickListener(null);
    bookLookView = null;
    talkOnlineView.setOnClickListener(null);
    talkOnlineView = null;
  }
}
