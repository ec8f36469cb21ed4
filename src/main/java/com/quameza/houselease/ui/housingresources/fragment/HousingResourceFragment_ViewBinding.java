/*
 * Wires the views of a housing resource fragment's layout into that fragment's fields. It also
 * routes clicks on six of those views to the fragment's single onClicked(View) handler. The
 * constructor does every lookup up front from the given root view, and unbind undoes that work.
 * unbind may be called only once, and afterwards all of the fragment's bound fields are null.
 */
package com.quameza.houselease.ui.housingresources.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quameza.houselease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HousingResourceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which checks whether this is null to reject a second call.
   */
  private HousingResourceFragment target;

  /**
   * Each ...View field keeps its clickable view apart from the fragment's own field. This lets
   * unbind still reach the view and detach its listener after the fragment's fields have been
   * nulled.
   */
  private View mCancelView;

  private View mSelAllView;

  private View mSelRentView;

  private View mSelPriceView;

  private View mSelSelView;

  private View mGoMapView;

  public HousingResourceFragment_ViewBinding(final HousingResourceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has another class, and the message quotes the description string. The layout must
    // therefore keep these ids and view types.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", ImageView.class);
    mCancelView = view;
    // DebouncingOnClickListener swallows repeat clicks that come in quick succession. All six
    // clickable views call the same onClicked, which has to tell them apart by the id of the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sel_all, "field 'mSelAll' and method 'onClicked'");
    target.mSelAll = Utils.castView(view, R.id.sel_all, "field 'mSelAll'", TextView.class);
    mSelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_rent, "field 'mSelRent' and method 'onClicked'");
    target.mSelRent = Utils.castView(view, R.id.sel_rent, "field 'mSelRent'", TextView.class);
    mSelRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_price, "field 'mSelPrice' and method 'onClicked'");
    target.mSelPrice = Utils.castView(view, R.id.sel_price, "field 'mSelPrice'", TextView.class);
    mSelPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_sel, "field 'mSelSel' and method 'onClicked'");
    target.mSelSel = Utils.castView(view, R.id.sel_sel, "field 'mSelSel'", TextView.class);
    mSelSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_map, "field 'mGoMap' and method 'onClicked'");
    target.mGoMap = Utils.castView(view, R.id.go_map, "field 'mGoMap'", ImageView.class);
    mGoMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // These three views are bound by type only and get no click listener; bmapView is a Baidu
    // MapView.
    target.mRlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'mRlMap'", RelativeLayout.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HousingResourceFragment target = this.target;
    // The target is copied into a local and then this.target is cleared. A second unbind therefore
    // fails at once with this exception instead of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mCancel = null;
    target.mRefresh = null;
    target.mRecycle = null;
    target.mSelAll = null;
    target.mSelRent = null;
    target.mSelPrice = null;
    target.mSelSel = null;
    target.mGoMap = null;
    target.mRlMap = null;
    target.bmapView = null;
    target.mViewPager = null;

    // Removing each listener drops the anonymous class's hidden reference to the fragment, so
    // these views no longer keep the fragment reachable.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mSelAllView.setOnClickListener(null);
    mSelAllView = null;
    mSelRentView.setOnClickListener(null);
    mSelRentView = null;
    mSelPriceView.setOnClickListener(null);
    mSelPriceView = null;
    mSelSelView.setOnClickListener(null);
    mSelSelView = null;
    mGoMapView.setOnClickListener(null);
    mGoMapView = null;
  }
}
