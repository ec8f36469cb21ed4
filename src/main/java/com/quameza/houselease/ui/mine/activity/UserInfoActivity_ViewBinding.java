/*
 * Connects UserInfoActivity's annotated fields and click handler to views found under a root view,
 * and undoes it in unbind. The constructor fills eleven fields through required lookups, which
 * throw if an ID is missing or has the wrong type, then routes six views to onClicked. Each
 * clickable view is kept in a field so unbind can detach its listener, and unbind clears the
 * activity's fields as well.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View buttonClickView;

  private View rlPhotoClickView;

  private View rlSexClickView;

  private View rlCountryClickView;

  private View rlTypeClickView;

  private View rlTimeClickView;

  /**
   * With no root given, the activity's window decor view is searched.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    target.mPhotoTa = Utils.findRequiredViewAsType(source, R.id.photo_ta, "field 'mPhotoTa'", ImageView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", RoundedImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", AppCompatEditText.class);
    target.mTxSex = Utils.findRequiredViewAsType(source, R.id.tx_sex, "field 'mTxSex'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", AppCompatEditText.class);
    target.mTxCountry = Utils.findRequiredViewAsType(source, R.id.tx_country, "field 'mTxCountry'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mEtCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mEtCard'", AppCompatEditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", AppCompatEditText.class);
    View view;
    // The button is looked up once and serves both as the mButton field and as a click source.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClicked'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", TextView.class);
    buttonClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, on
    // top of the activity's own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onClicked'");
    rlPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClicked'");
    rlSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_country, "method 'onClicked'");
    rlCountryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClicked'");
    rlTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClicked'");
    rlTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoTa = null;
    target.mPhoto = null;
    target.mEtName = null;
    target.mTxSex = null;
    target.mEtPhone = null;
    target.mTxCountry = null;
    target.mType = null;
    target.mEtCard = null;
    target.mTime = null;
    target.mEtEmail = null;
    target.mButton = null;

    // Removing the listeners stops the views from calling onClicked on the activity after
    // unbinding.
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    rlPhotoClickView.setOnClickListener(null);
    rlPhotoClickView = null;
    rlSexClickView.setOnClickListener(null);
    rlSexClickView = null;
    rlCountryClickView.setOnClickListener(null);
    rlCountryClickView = null;
    rlTypeClickView.setOnClickListener(null);
    rlTypeClickView = null;
    rlTimeClickView.setOnClickListener(null);
    rlTimeClickView = null;
  }
}
