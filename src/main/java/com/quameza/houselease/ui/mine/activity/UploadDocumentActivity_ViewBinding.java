/*
 * Wires UploadDocumentActivity's views from a root view: it finds the name label, price field and
 * recycler by id, failing if any is absent or of another type, and routes commit taps to onClicked
 * through a debouncing listener. unbind clears those fields and the click listener, and can run
 * only once.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class UploadDocumentActivity_ViewBinding implements Unbinder {
  private UploadDocumentActivity target;

  /**
   * Kept so unbind can detach the commit listener.
   */
  private View view7f0700cb;

  @UiThread
  public UploadDocumentActivity_ViewBinding(UploadDocumentActivity target) {
    // Uses the activity's decor view as the source, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDocumentActivity_ViewBinding(final UploadDocumentActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", AppCompatEditText.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClicked'");
    view7f0700cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadDocumentActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mEtPrice = null;
    target.mRecycle = null;

    view7f0700cb.setOnClickListener(null);
    view7f0700cb = null;
  }
}
