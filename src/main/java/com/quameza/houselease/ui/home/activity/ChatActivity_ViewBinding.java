/*
 * Looks up a ChatActivity's title bar, message list, input menu, voice recorder and kicked-offline
 * layout and stores them in the activity's fields. unbind nulls the same five fields. No listeners
 * are attached, so unbinding only drops references.
 */
package com.quameza.houselease.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.quameza.houselease.R;
import com.zhowin.baselibrary.view.TitleView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Activity constructor that searches the window's decor view, which holds the whole content
    // hierarchy. It must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleView.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", EaseChatMessageList.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    target.voiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorderView'", EaseVoiceRecorderView.class);
    // Any id missing from the layout, or bound to a view of a different type, stops binding with
    // an exception that names the field.
    target.kickedForOfflineLayout = Utils.findRequiredViewAsType(source, R.id.layout_alert_kicked_off, "field 'kickedForOfflineLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A null target means unbind already ran, so releasing twice fails loudly instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.messageList = null;
    target.inputMenu = null;
    target.voiceRecorderView = null;
    target.kickedForOfflineLayout = null;
  }
}
