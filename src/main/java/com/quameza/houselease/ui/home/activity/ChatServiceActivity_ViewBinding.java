/*
 * Binds a ChatServiceActivity's title bar, message list, input menu and wait-count tip text from
 * the given root into the activity. It uses the helpdesk versions of the list and input widgets.
 * unbind clears the four fields once and throws on a second call.
 */
package com.quameza.houselease.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.easeui.widget.EaseChatInputMenu;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.quameza.houselease.R;
import com.zhowin.baselibrary.view.TitleView;

public class ChatServiceActivity_ViewBinding implements Unbinder {
  private ChatServiceActivity target;

  public ChatServiceActivity_ViewBinding(ChatServiceActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatServiceActivity_ViewBinding(ChatServiceActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleView.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", MessageList.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    // Throws with the quoted field description if the tip view is missing or is not a TextView.
    target.tvTipWaitCount = Utils.findRequiredViewAsType(source, R.id.tv_tip_waitcount, "field 'tvTipWaitCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.messageList = null;
    target.inputMenu = null;
    target.tvTipWaitCount = null;
  }
}
