/*
 * Connects ReservationHouseActivity's ten view fields to views of its layout and sends taps on the
 * time row and the reserve button to the activity's onclicked method. Building it from the
 * activity alone searches the window's decor view, so the content view must already be set. unbind
 * clears the fields, then detaches and drops both listeners, and throws if called a second time.
 */
package com.quameza.houselease.ui.housingresources.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReservationHouseActivity_ViewBinding implements Unbinder {
  private ReservationHouseActivity target;

  private View rlLookTimeView;

  private View reservationNowView;

  @UiThread
  public ReservationHouseActivity_ViewBinding(ReservationHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationHouseActivity_ViewBinding(final ReservationHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view is not of the requested class,
    // rather than leaving a null field for later code.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    target.mPlace = Utils.findRequiredViewAsType(source, R.id.place, "field 'mPlace'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", AppCompatEditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", AppCompatEditText.class);
    target.mTxLookTime = Utils.findRequiredViewAsType(source, R.id.tx_look_time, "field 'mTxLookTime'", TextView.class);
    target.mEtMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'mEtMemo'", AppCompatEditText.class);
    // These two views have no fields on the activity; the binding keeps them only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_look_time, "method 'onclicked'");
    rlLookTimeView = view;
    // The debouncing listener handles a quick double tap once, so onclicked is not entered twice
    // for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reservation_now, "method 'onclicked'");
    reservationNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check and throw.
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mArea = null;
    target.mPlace = null;
    target.mPrice = null;
    target.mFlow = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTxLookTime = null;
    target.mEtMemo = null;

    rlLookTimeView.setOnClickListener(null);
    rlLookTimeView = null;
    reservationNowView.setOnClickListener(null);
    reservationNowView = null;
  }
}
