/*
 * Binds a CustomerServiceFragment's title bar, unread badge and conversation list from the given
 * root view into the fragment's fields, and sends clicks on the service row to the fragment's
 * onClicked. unbind reverses this once: it clears the fields and detaches the listener, and a
 * second call throws.
 */
package com.quameza.houselease.ui.customerservice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseConversationList;
import com.quameza.houselease.R;
import com.quameza.houselease.common.view.QQBezierView;
import com.zhowin.baselibrary.view.TitleView;

public class CustomerServiceFragment_ViewBinding implements Unbinder {
  private CustomerServiceFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View rlServiceView;

  public CustomerServiceFragment_ViewBinding(final CustomerServiceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleView.class);
    target.mUnread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'mUnread'", QQBezierView.class);
    target.conversationListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'conversationListView'", EaseConversationList.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClicked'");
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceFragment target = this.target;
    // A null target means the bindings were already released, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mUnread = null;
    target.conversationListView = null;

    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
  }
}
