/*
 * Shows a username and password form, checks that neither field is empty, and signs the user in
 * through HttpRequest.login; on success it stores the returned UserInfo, shows the server message
 * and closes the screen. The same success path calls loginEM, which logs the account into two
 * Hyphenate services, each started from its own thread: EMClient for chat and ChatClient for
 * customer service. When the chat login succeeds it installs a notification provider that words
 * status-bar messages and picks the screen a tap opens. When the customer-service login succeeds
 * it installs a provider that fills nicknames and avatars in service chats. The register and find
 * buttons only open RegisterActivity or FindPwdActivity.
 */
package com.quameza.houselease.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.util.UserUtil;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ChatKefuUtils;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.activity.ChatActivity;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

/**
 * @描述: 登录
 */
public class LoginActivity extends BaseActivity {
    /**
     * Filled in by LoginActivity_ViewBinding from R.id.et_user; its raw text is the account name
     * sent to HttpRequest.login.
     */
    @BindView(R.id.et_user)
    AppCompatEditText mEtUser;
    @BindView(R.id.et_pwd)
    AppCompatEditText mEtPwd;


    @Override
    public void initView() {


    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * Handles the three buttons that LoginActivity_ViewBinding wires to this method; the view id
     * picks the branch, and any other id does nothing.
     */
    @OnClick({R.id.register, R.id.login, R.id.find})
    public void onClicked(View view) {
        // When ClickUtil.isFastClick returns true the whole click is ignored, including a repeat
        // tap on login; this check sits on top of the debouncing listener the binding attaches.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.register://注册

                startActivity(RegisterActivity.class);
                break;
            case R.id.login://登录
                // The checks run in order and stop at the first empty field, so with both empty
                // only the username toast shows; the text is not trimmed, so a single space counts
                // as filled.
                boolean isOK = true;
                if (TextUtils.isEmpty(mEtUser.getText().toString())) {
                    ToastUtil.showToast(LoginActivity.this, getString(R.string.register_user_hint));
                    isOK = false;
                } else if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
                    ToastUtil.showToast(LoginActivity.this, getString(R.string.toast_pwd));
                    isOK = false;
                }
                if (isOK) {
                    // The load dialog stays up until onSuccess or onFail dismisses it.
                    showLoadDialog(getString(R.string.login_ing));
                    HttpRequest.login(this, mEtUser.getText().toString(),
                            mEtPwd.getText().toString(), new HttpCallBack<UserInfo>() {
                                @Override
                                public void onSuccess(UserInfo bean, String msg, String msgEn) {
                                    dismissLoadDialog();
                                    // UserInfo is stored before loginEM is called because the
                                    // customer-service profile provider set up there reads
                                    // getHeadImg from it; the IM account name is the user id with
                                    // a "user" prefix, so id 42 gives "user42".
                                    UserInfo.setUserInfos(bean.getUserInfoBean());
                                    //进行IM登录
                                    loginEM("user" + bean.getUserInfoBean().getUserId());
                                    // App.LANGUAGE == 2 selects msg and any other value selects
                                    // msgEn; onFail uses the same rule.
                                    ToastUtil.showToast(LoginActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                                    // The screen closes right away, while both IM logins keep
                                    // running on their own threads and only log their failures.
                                    finishActivity();

                                }

                                @Override
                                public void onFail(int code, String msg, String msgEn) {
                                    // On failure the screen stays open with the entered values, so
                                    // the user can try again.
                                    dismissLoadDialog();
                                    ToastUtil.showToast(LoginActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                                }
                            });
                }
                break;
            case R.id.find:
                startActivity(FindPwdActivity.class);
                break;
        }
    }

    //登录IM
    private void loginEM(String userName) {
        //登录环信的聊天服务器
        new Thread() {
            public void run() {
                // Both logins in this method get the same userName and password and run
                // independently, so one can succeed while the other fails.
                EMClient.getInstance().login(userName, "YOUR_IM_PASSWORD", new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // After a successful login, loads the account's groups and conversations
                        // into the SDK before the notifier is configured.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        Log.d("main", "登录聊天服务器成功！");
                        // The provider is set only after a successful chat login; getTitle,
                        // getSmallIcon and getLatestText return null or 0, so only
                        // getDisplayedText and getLaunchIntent supply content.
                        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
                            @Override
                            public String getTitle(EMMessage emMessage) {
                                // 可以修改标题
                                return null;
                            }

                            @Override
                            public int getSmallIcon(EMMessage emMessage) {
                                // 可以修改小图标
                                return 0;
                            }

                            @Override
                            public String getDisplayedText(EMMessage message) {
                                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                                String ticker = EaseCommonUtils.getMessageDigest(message, LoginActivity.this);
                                // For text messages, every bracketed run of two or three
                                // characters is replaced, so "hi [ok]" becomes "hi [表情]"; other
                                // message types keep the digest unchanged.
                                if (message.getType() == EMMessage.Type.TXT) {
                                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                                }
                                // Uses the EaseUser nickname when EaseUserUtils knows the sender;
                                // otherwise the raw sender id is shown, for example "user42:
                                // hello".
                                EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
                                if (user != null) {
                                    return user.getNickname() + ": " + ticker;
                                } else {
                                    return message.getFrom() + ": " + ticker;
                                }
                            }

                            @Override
                            public String getLatestText(EMMessage emMessage, int fromUsersNum, int messageNum) {
                                return null;
                            }

                            @Override
                            public Intent getLaunchIntent(EMMessage message) {
                                // 设置点击通知栏跳转事件
                                Intent intent;
                                // Only this exact conversation id opens the customer service
                                // screen. The chat screen that the intent opens marks the
                                // messages read.
                                if (message.conversationId().equals("105bzparx")) {
                                    intent = new IntentBuilder(LoginActivity.this)
                                            .setTargetClass(ChatServiceActivity.class)
                                            .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                                            .setServiceIMNumber(message.conversationId())
                                            .setTitleName(getString(R.string.leader_service))
                                            .setShowUserNick(true)
                                            .build();
                                } else {
                                    // Any other conversation opens ChatActivity, passing the
                                    // sender as userId and chatType 1.
                                    intent = new Intent(LoginActivity.this, ChatActivity.class);
                                    intent.putExtra("userId", message.getFrom());
                                    intent.putExtra("chatType", 1);
                                }

                                return intent;
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String error) {
                        // A chat login failure is only logged; code and error are dropped and no
                        // retry happens.
                        Log.e("main", "登录聊天服务器失败！");
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        Log.d("result", "登录进度: " + progress);

                    }
                });
            }
        }.start();

        //其他 - 登录客服云器
        new Thread(){
            public void run(){
                // Mirrors the chat login on a separate thread with the same credentials.
                ChatClient.getInstance().login(userName, "YOUR_IM_PASSWORD", new Callback() {
                    @Override
                    public void onSuccess() {
                        // 登录客服云器之后设置显示自己昵称和头像的接口
                        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
                            @Override
                            public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                                // Received messages get the agent's nick and avatar; sent messages
                                // use the stored head image URL, which is set directly on the
                                // ImageView and also passed to UserUtil.
                                if(message.direct() == Message.Direct.RECEIVE){
                                    UserUtil.setAgentNickAndAvatar(context, message, userAvatarView, usernickView);
                                }else{
                                    userAvatarView.setImageURI(Uri.parse(UserInfo.getUserInfos().getHeadImg()));
                                    UserUtil.setCurrentUserNickAndAvatar(context, userAvatarView, usernickView,UserInfo.getUserInfos().getHeadImg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String error) {
                        // As with the chat login, a failure here is only logged.
                        Log.e("main", "登录客服云器失败！");
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });

            }
        }.start();



    }
}
