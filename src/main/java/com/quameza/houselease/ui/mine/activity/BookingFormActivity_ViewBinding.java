/*
 * Connects BookingFormActivity to its layout by looking up each bound view by id and storing it in
 * the activity's fields. It also gives six clickable views a debouncing listener that forwards the
 * tapped view to target.onClicked. The constructor must run before the activity touches any bound
 * field, and unbind clears those fields and removes the listeners. The six private view fields are
 * kept only so unbind can detach their listeners.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class BookingFormActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private BookingFormActivity target;

  private View rlFurView;
  private View furAddView;
  private View rlZuSignView;
  private View rlSaleSignView;
  private View importentView;
  private View sureView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public BookingFormActivity_ViewBinding(BookingFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingFormActivity_ViewBinding(final BookingFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view with the id is absent or has another type; the
    // quoted string names the field in that error.
    target.mShouTime = Utils.findRequiredViewAsType(source, R.id.shou_time, "field 'mShouTime'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
    target.mCardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'mCardNo'", TextView.class);
    target.mCardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'mCardType'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", TextView.class);
    target.mEtPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'mEtPlace'", TextView.class);
    target.mLiveTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'mLiveTime'", TextView.class);
    target.mEtXian = Utils.findRequiredViewAsType(source, R.id.et_xian, "field 'mEtXian'", TextView.class);
    target.mEtPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'mEtPeople'", TextView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", TextView.class);
    target.mEtDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'mEtDeposit'", TextView.class);
    target.mEtMenDeposit = Utils.findRequiredViewAsType(source, R.id.et_men_deposit, "field 'mEtMenDeposit'", TextView.class);
    target.mEtDianDeposit = Utils.findRequiredViewAsType(source, R.id.et_dian_deposit, "field 'mEtDianDeposit'", TextView.class);
    target.mChuDeposit = Utils.findRequiredViewAsType(source, R.id.chu_deposit, "field 'mChuDeposit'", TextView.class);
    target.mShowWater = Utils.findRequiredViewAsType(source, R.id.show_water, "field 'mShowWater'", TextView.class);
    target.mImgFur = Utils.findRequiredViewAsType(source, R.id.img_fur, "field 'mImgFur'", ImageView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    target.mRecycleFurNo = Utils.findRequiredViewAsType(source, R.id.recycle_fur_no, "field 'mRecycleFurNo'", RecyclerView.class);
    target.mRecycleFurAdd = Utils.findRequiredViewAsType(source, R.id.recycle_fur_add, "field 'mRecycleFurAdd'", RecyclerView.class);
    target.mImgZu = Utils.findRequiredViewAsType(source, R.id.img_zu, "field 'mImgZu'", ImageView.class);
    target.mImgXiao = Utils.findRequiredViewAsType(source, R.id.img_xiao, "field 'mImgXiao'", ImageView.class);
    target.mTxZu = Utils.findRequiredViewAsType(source, R.id.tx_zu, "field 'mTxZu'", TextView.class);
    target.mTxXiao = Utils.findRequiredViewAsType(source, R.id.tx_xiao, "field 'mTxXiao'", TextView.class);
    // Each click target follows the same three steps: find the view, keep it for unbind, and set a
    // listener that forwards to onClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_fur, "method 'onClicked'");
    rlFurView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, in
    // addition to the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fur_add, "method 'onClicked'");
    furAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zu_sign, "method 'onClicked'");
    rlZuSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale_sign, "method 'onClicked'");
    rlSaleSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.importent, "method 'onClicked'");
    importentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClicked'");
    sureView = view;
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
    BookingFormActivity target = this.target;
    // Calling unbind twice fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout's views.
    target.mShouTime = null;
    target.mEtName = null;
    target.mCardNo = null;
    target.mCardType = null;
    target.mEtPhone = null;
    target.mEtPlace = null;
    target.mLiveTime = null;
    target.mEtXian = null;
    target.mEtPeople = null;
    target.mEtPrice = null;
    target.mEtDeposit = null;
    target.mEtMenDeposit = null;
    target.mEtDianDeposit = null;
    target.mChuDeposit = null;
    target.mShowWater = null;
    target.mImgFur = null;
    target.mImgAdd = null;
    target.mRecycleFurNo = null;
    target.mRecycleFurAdd = null;
    target.mImgZu = null;
    target.mImgXiao = null;
    target.mTxZu = null;
    target.mTxXiao = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which themselves hold target.
    rlFurView.setOnClickListener(null);
    rlFurView = null;
    furAddView.setOnClickListener(null);
    furAddView = null;
    rlZuSignView.setOnClickListener(null);
    rlZuSignView = null;
    rlSaleSignView.setOnClickListener(null);
    rlSaleSignView = null;
    importentView.setOnClickListener(null);
    importentView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
