/*
 * Wires an EntrustFragment to its layout. It looks up both phone fields into the fragment and
 * attaches a debouncing click listener to each submit button. Both listeners call the fragment's
 * onClicked with the clicked view, which tells the buttons apart by id. unbind nulls the fields,
 * removes both listeners and clears the target, so a repeat call throws.
 */
package com.quameza.houselease.ui.entrust;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class EntrustFragment_ViewBinding implements Unbinder {
  private EntrustFragment target;

  /**
   * Both button views are held so that unbind can remove exactly the listeners set here.
   */
  private View entrustView;

  private View entrustBottomView;

  public EntrustFragment_ViewBinding(final EntrustFragment target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", AppCompatEditText.class);
    target.mEtPhoneBottom = Utils.findRequiredViewAsType(source, R.id.et_phone_bottom, "field 'mEtPhoneBottom'", AppCompatEditText.class);
    // If the button id is missing from the layout, the description string appears in the exception
    // message.
    view = Utils.findRequiredView(source, R.id.entrust, "method 'onClicked'");
    entrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrust_bottom, "method 'onClicked'");
    entrustBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntrustFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtPhoneBottom = null;

    entrustView.setOnClickListener(null);
    entrustView = null;
    entrustBottomView.setOnClickListener(null);
    entrustBottomView = null;
  }
}
