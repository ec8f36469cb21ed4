/*
 * Each time the splash screen resumes it asks for five permissions; only when all are granted does
 * a background thread wait 500 ms, sign the saved user into the chat services and switch to
 * MainActivity. Without saved user info the chat login and profile provider are skipped, and
 * MainActivity still opens. loginEM logs in to the chat client on its own thread, and only after
 * that succeeds does it load local groups and conversations, install the notification provider and
 * start the customer-service ChatClient login on another thread. Login failures are only logged.
 */
package com.quameza.houselease.ui.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ChatKefuUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.activity.ChatActivity;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhowin.baselibrary.base.BaseActivity;

import io.reactivex.functions.Consumer;

public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the request is made in onResume, coming back from the settings screen after a
        // denial asks again.
        RxPermissions rxPermission = new RxPermissions(this);
        // The Boolean is true only when all five permissions are granted; a single denial sends
        // the user to settings.
        rxPermission.request(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 已经获取权限
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        // Keeps the splash visible for at least half a second; if
                                        // the sleep is interrupted, the catch skips the rest, so
                                        // MainActivity is not opened.
                                        sleep(500);
                                        if (UserInfo.getUserInfos() != null) {
                                            // The chat account name is the user id with a user
                                            // prefix, e.g. id 42 logs in as user42; loginEM
                                            // returns at once because it starts its own thread.
                                            loginEM("user" + UserInfo.getUserInfos().getUserId());
                                            // Chooses avatars and nicknames in the chat UI:
                                            // received messages show the agent's details, and sent
                                            // ones show the current user's head image.
                                            UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
                                                @Override
                                                public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                                                    if (message.direct() == Message.Direct.RECEIVE) {
                                                        UserUtil.setAgentNickAndAvatar(context, message, userAvatarView, usernickView);
                                                    } else {
                                                        userAvatarView.setImageURI(Uri.parse(UserInfo.getUserInfos().getHeadImg()));
                                                        //添加此方法来设置当前登录用户的头像和昵称
                                                        UserUtil.setCurrentUserNickAndAvatar(context, userAvatarView, usernickView, UserInfo.getUserInfos().getHeadImg());
                                                    }
                                                }
                                            });
                                        }

                                        // Called from the worker thread; MainActivity opens
                                        // whether or not the chat login has finished.
                                        startActivity(MainActivity.class);
                                        // Zero for both animations switches screens with no
                                        // transition.
                                        overridePendingTransition(0, 0);
                                        finish();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        } else {
                            // 未获取权限
                            ToastUtil.showToast(SplashActivity.this, "权限未开启");
                            // 引导用户手动开启权限
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 登录聊天服务器
     */
    private void loginEM(String username) {
        // The login call is made on a new thread, and its result arrives through the EMCallBack.
        new Thread() {
            @Override
            public void run() {
                // 调用sdk登陆方法登陆聊天服务器
                EMClient.getInstance().login(username, "YOUR_IM_PASSWORD", new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        // 加载所有本地群和会话
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        Log.d("main", "登录聊天服务器成功！");

                        // Set only after a successful login; each later successful login installs
                        // a new provider instance.
                        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

                            @Override
                            public String getTitle(EMMessage message) {
                                return null;
                            }

                            @Override
                            public int getSmallIcon(EMMessage message) {
                                return 0;
                            }

                            @Override
                            public String getDisplayedText(EMMessage message) {
                                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                                String ticker = EaseCommonUtils.getMessageDigest(message, SplashActivity.this);
                                // For text messages, bracketed tokens of two or three characters
                                // become the emoji placeholder, e.g. "hi [:)]" becomes "hi [表情]",
                                // while "[smile]" has five characters and is left alone.
                                if (message.getType() == EMMessage.Type.TXT) {
                                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                                }
                                // The sender's nickname is used when a local user record exists;
                                // otherwise the raw sender id is shown, e.g. "user42: hi".
                                EaseUser easeUser = EaseUserUtils.getUserInfo(message.getFrom());
                                if (easeUser == null) {
                                    return message.getFrom() + ": " + ticker;
                                }
                                return easeUser.getNickname() + ": " + ticker;
                            }

                            @Override
                            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                                return null;
                            }

                            @Override
                            public Intent getLaunchIntent(EMMessage message) {
                                Intent intent;
                                // One fixed conversation id sends the tap to the customer-service
                                // chat with visitor info and the leader_service title; every other
                                // conversation opens ChatActivity for the sender.
                                if (message.conversationId().equals("105bzparx")) {
                                    intent = new IntentBuilder(SplashActivity.this)
                                            .setTargetClass(ChatServiceActivity.class)
                                            .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                                            .setServiceIMNumber(message.conversationId())
                                            .setTitleName(getString(R.string.leader_service))
                                            .setShowUserNick(true).build();
                                } else {
                                    intent = new Intent(SplashActivity.this, ChatActivity.class);
                                    // 有消息时，点击跳转的Activity
                                    intent.putExtra("userId", message.getFrom());
                                    intent.putExtra("chatType", 1);
                                }
                                return intent;
                            }
                        });

                        //登录客服云
                        new Thread() {
                            @Override
                            public void run() {
                                // Reuses the chat username and password and starts only after the
                                // chat login succeeds; success and progress are ignored, and
                                // errors are only logged.
                                ChatClient.getInstance().login(username, "YOUR_IM_PASSWORD", new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError(int code, String error) {
                                        Log.e("main", "登录客服云器失败！");
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {
                                    }
                                });
                            }
                        }.start();

                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        // Login progress is only logged, with no UI update.
                        Log.d("result", "登录进度: " + progress);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure nothing else runs: groups, conversations, the notifier and
                        // the customer-service login are all skipped, and the switch to
                        // MainActivity does not depend on this result.
                        Log.e("main", "登录聊天服务器失败！");
                    }
                });
            }
        }.start();

    }


}
