/*
 * Connects MineFragment to its inflated layout. The constructor finds six views for the @BindView
 * fields and thirteen row views whose clicks all forward to target.onClicked. It keeps each row
 * view in a field so unbind can detach its listener. Every lookup throws if its id is missing from
 * the layout. unbind nulls target first, so a second call throws, then clears the fragment's
 * fields and removes each click listener.
 */
package com.quameza.houselease.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.quameza.houselease.common.view.QQBezierView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * Row views are kept only so unbind can remove their click listeners.
   */
  private View rlUserView;

  private View settingView;

  private View txOrderView;

  private View txFavoriteView;

  private View txMyReservationView;

  private View txDomesticView;

  private View rlMyContractView;

  private View rlBookView;

  private View rlRoommateView;

  private View rlMyMessageView;

  private View rlFeedbackView;

  private View rlGuideView;

  private View rlPersonView;

  /**
   * target is final so the anonymous click listeners can call onClicked on it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'mUserPhoto'", RoundedImageView.class);
    target.mUserLogin = Utils.findRequiredViewAsType(source, R.id.user_login, "field 'mUserLogin'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'mIdCard'", TextView.class);
    target.mCardTime = Utils.findRequiredViewAsType(source, R.id.card_time, "field 'mCardTime'", TextView.class);
    target.mUnreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'mUnreadCount'", QQBezierView.class);
    // One local is reused for every clickable row; each value is copied into its own field before
    // the listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onClicked'");
    rlUserView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the pending
    // one. This adds to the ClickUtil.isFastClick check inside onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClicked can dispatch on its id.
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_order, "method 'onClicked'");
    txOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_favorite, "method 'onClicked'");
    txFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_my_reservation, "method 'onClicked'");
    txMyReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_domestic, "method 'onClicked'");
    txDomesticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_contract, "method 'onClicked'");
    rlMyContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_book, "method 'onClicked'");
    rlBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_roommate, "method 'onClicked'");
    rlRoommateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_message, "method 'onClicked'");
    rlMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guide, "method 'onClicked'");
    rlGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // rl_person forwards to the same method as rl_user; onClicked handles both ids in one case.
    view = Utils.findRequiredView(source, R.id.rl_person, "method 'onClicked'");
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw instead of touching
    // fields that are already null.
    this.target = null;

    // Nulling the view fields stops the fragment from holding views after unbinding.
    target.mUserPhoto = null;
    target.mUserLogin = null;
    target.mUserName = null;
    target.mIdCard = null;
    target.mCardTime = null;
    target.mUnreadCount = null;

    // Removing each listener drops the anonymous class's reference to the fragment, which it
    // captured through target.
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    txOrderView.setOnClickListener(null);
    txOrderView = null;
    txFavoriteView.setOnClickListener(null);
    txFavoriteView = null;
    txMyReservationView.setOnClickListener(null);
    txMyReservationView = null;
    txDomesticView.setOnClickListener(null);
    txDomesticView = null;
    rlMyContractView.setOnClickListener(null);
    rlMyContractView = null;
    rlBookView.setOnClickListener(null);
    rlBookView = null;
    rlRoommateView.setOnClickListener(null);
    rlRoommateView = null;
    rlMyMessageView.setOnClickListener(null);
    rlMyMessageView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlGuideView.setOnClickListener(null);
    rlGuideView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
  }
}
