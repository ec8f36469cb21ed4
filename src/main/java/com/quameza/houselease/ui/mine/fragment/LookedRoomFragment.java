/*
 * Lists the current user's viewing reservations from HttpRequest.getMyReservation in a
 * pull-to-refresh list, with delete and talk actions on each row. loadData empties the shared
 * appointmentBeanList, shows a dialog unless isRefresh is set, and refills the list on success.
 * Delete asks for confirmation in a TipPop, calls delReservation, then reloads. Talk opens a chat:
 * rows whose isSale ends in "0" go to the customer-service chat through ChatClient, and other rows
 * open a direct chat with the row's sale name through EMClient. If the client is not yet logged in
 * or connected, a background thread logs in before the chat screen starts.
 */
package com.quameza.houselease.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.util.UserUtil;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ChatKefuUtils;
import com.quameza.houselease.common.utils.Constans;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.activity.ChatActivity;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.quameza.houselease.ui.main.callback.OnTipPopClickCallback;
import com.quameza.houselease.ui.main.view.TipPop;
import com.quameza.houselease.ui.mine.adapter.MyReservationAdapter;
import com.quameza.houselease.ui.mine.model.MyReservationBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhowin.baselibrary.base.BaseFragment;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class LookedRoomFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    /**
     * The adapter holds this same instance, and the position given by row clicks indexes directly
     * into it.
     */
    private List<MyReservationBean.AppointmentBeansBean> appointmentBeanList = new ArrayList<>();
    private MyReservationAdapter myReservationAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set only by pull-to-refresh and cleared in the load callback, so loads after a delete show
     * the dialog.
     */
    private boolean isRefresh = false;

    @Override
    public void initView() {
        mRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        linearLayoutManager = new LinearLayoutManager(mActivity);
        myReservationAdapter = new MyReservationAdapter(appointmentBeanList);
        // The empty layout also appears during every load, since loadData clears the rows first.
        View view = View.inflate(mActivity,R.layout.layout_empty,null);
        myReservationAdapter.setEmptyView(view);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(myReservationAdapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData(){
        // Clearing first replaces the rows on each load, and a failed request leaves the list
        // empty.
        appointmentBeanList.clear();
        myReservationAdapter.notifyDataSetChanged();
        if (!isRefresh){
            showLoadDialog("");
        }
        HttpRequest.getMyReservation(this, UserInfo.getUserInfos().getUserId(), "1", new HttpCallBack<MyReservationBean>() {
            @Override
            public void onSuccess(MyReservationBean data, String msg, String msgEn) {
                if (isRefresh){
                    mRefresh.finishRefresh();
                    isRefresh = false;
                }else {
                    dismissLoadDialog();
                }
                // One row per returned appointment, kept in server order.
                for (MyReservationBean.AppointmentBeansBean item : data.getAppointmentBeans()){
                    appointmentBeanList.add(item);
                }
                myReservationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg, String msgEn) {
                if (isRefresh){
                    // Closes the refresh header in its failed state, with the rows already
                    // cleared.
                    mRefresh.finishRefresh(false);
                    isRefresh = false;
                }else {
                    dismissLoadDialog();
                }
            }
        });
    }

    @Override
    public void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                loadData();
            }
        });

        // Both del and talk report clicks, and the switch below tells them apart by view id.
        myReservationAdapter.addChildClickViewIds(R.id.del,R.id.talk);
        myReservationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.del:
                        // The delete request is sent only from onTipOk, so dismissing the popup
                        // leaves the reservation untouched.
                        new TipPop(mActivity, new OnTipPopClickCallback() {
                            @Override
                            public void onTipOk() {
                                // The appointment id is read from the list at the moment the user
                                // confirms, using the position captured when the row was clicked.
                                HttpRequest.delReservation(mActivity, appointmentBeanList.get(position).getAppointmentId(), new HttpCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg, String msgEn) {
                                        // App.LANGUAGE 2 shows msg and any other value shows
                                        // msgEn. The failure toast follows the same rule.
                                        ToastUtil.showToast(mActivity,App.LANGUAGE != 2 ? msgEn : msg);
                                        // The reload runs with isRefresh false, so the loading
                                        // dialog is shown and the list is rebuilt from the server.
                                        loadData();
                                    }

                                    @Override
                                    public void onFail(int code, String msg, String msgEn) {
                                        ToastUtil.showToast(mActivity,App.LANGUAGE != 2 ? msgEn : msg);
                                    }
                                });
                            }

                            // Cancelling the confirmation needs no action.
                            @Override
                            public void onTipCancel() {

                            }
                        }).initTipPop(getString(R.string.pop_tip_del_reser),true);
                        break;
                    case R.id.talk:
                        // endsWith checks only the last character, so "0", "10" and "20" all take
                        // the customer-service branch, while "1" takes the direct chat.
                        if (appointmentBeanList.get(position).getIsSale().endsWith("0")){
                            // If ChatClient already has a login, the chat opens at once without a
                            // network login.
                            if (ChatClient.getInstance().isLoggedInBefore()) {
                                // Targets ChatServiceActivity with the visitor info, the
                                // Constans.KEFU_ID service number and the leader_service title.
                                Intent intent = new IntentBuilder(mActivity)
                                        .setTargetClass(ChatServiceActivity.class)
                                        .setVisitorInfo(ChatKefuUtils.createVisitorInfo())//设置访客快速入口
                                        .setServiceIMNumber(Constans.KEFU_ID)//设置技能组IM号

                                        .setTitleName(getString(R.string.leader_service))//设置标题栏名称
                                        .setShowUserNick(true)
                                        .build();
                                startActivity(intent);
                            }else {
                                // The dialog stays up until the login's onSuccess or onError
                                // dismisses it.
                                showLoadDialog("");
                                // The login runs on a new thread so the click handler returns
                                // without waiting for it.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        // The IM account name is "user" followed by the current
                                        // user id.
                                        ChatClient.getInstance().login("user" + UserInfo.getUserInfos().getUserId(), "IM_PASSWORD_PLACEHOLDER", new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                dismissLoadDialog();
                                                // Received messages show the agent's nickname and
                                                // avatar, and sent messages show the current user's
                                                // head image.
                                                UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
                                                    @Override
                                                    public void setNickAndAvatar(Context context, Message message, ImageView imageView, TextView textView) {
                                                        if (message.direct() == Message.Direct.RECEIVE) {
                                                            UserUtil.setAgentNickAndAvatar(context, message, imageView, textView);
                                                        } else {
                                                            // The head image string is parsed as a URI and set
                                                            // on the image view, then also passed to UserUtil
                                                            // with the view and text.
                                                            imageView.setImageURI(Uri.parse(UserInfo.getUserInfos().getHeadImg()));
                                                            UserUtil.setCurrentUserNickAndAvatar(context, imageView, textView,UserInfo.getUserInfos().getHeadImg());

                                                        }
                                                    }
                                                });
                                                // Builds the same chat intent as the
                                                // already-logged-in path, so both paths open the
                                                // same screen.
                                                Intent intent = new IntentBuilder(mActivity)
                                                        .setTargetClass(ChatServiceActivity.class)
                                                        .setVisitorInfo(ChatKefuUtils.createVisitorInfo())//设置访客快速入口
                                                        .setServiceIMNumber(Constans.KEFU_ID)//设置技能组IM号

                                                        .setTitleName(getString(R.string.leader_service))//设置标题栏名称
                                                        .setShowUserNick(true)
                                                        .build();
                                                startActivity(intent);

                                                // After the chat opens, the Constans.KEFU_ID
                                                // conversation is marked read; the null check skips
                                                // this when no such conversation exists.
                                                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(Constans.KEFU_ID);
                                                if(conversation != null){
                                                    conversation.markAllMessagesAsRead();
                                                }

                                            }

                                            @Override
                                            public void onError(int code, String error) {
                                                // The dialog is dismissed on failure as well, and
                                                // the user is told the login failed.
                                                dismissLoadDialog();
                                                Log.e("main", "登录客服云器失败！");
                                                ToastUtil.showToast(mActivity,"登录客服云器失败！");
                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {

                                            }
                                        });
                                    }
                                }.start();
                            }
                        }else {
                            // When EMClient is already connected, the chat opens without a new
                            // login.
                            if (EMClient.getInstance().isConnected()) {
                                Bundle bundle = new Bundle();
                                // The row's sale name is passed as userId, along with chatType 1,
                                // to ChatActivity.
                                bundle.putString("userId",appointmentBeanList.get(position).getSaleName());
                                bundle.putInt("chatType",1);
                                startActivity(ChatActivity.class,bundle);
                            }else {
                                // The dialog uses the login_ing text and stays until onSuccess or
                                // onError dismisses it.
                                showLoadDialog(getString(R.string.login_ing));
                                new Thread(){
                                    @Override
                                    public void run() {
                                        EMClient.getInstance().login("user" + UserInfo.getUserInfos().getUserId(), "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                dismissLoadDialog();
                                                // Groups and conversations are loaded after login
                                                // and before the chat screen opens.
                                                EMClient.getInstance().groupManager().loadAllGroups();
                                                EMClient.getInstance().chatManager().loadAllConversations();

                                                Log.d("main", "登录聊天服务器成功！");
                                                Bundle bundle = new Bundle();
                                                // Uses the position captured at click time to pick
                                                // the row's sale name, as in the connected path.
                                                bundle.putString("userId",appointmentBeanList.get(position).getSaleName());
                                                bundle.putInt("chatType",1);
                                                startActivity(ChatActivity.class,bundle);

                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {
                                                // Progress is only logged, and the dialog stays as
                                                // it is.
                                                Log.d("result", "登录进度: " + progress);
                                            }

                                            @Override
                                            public void onError(int code, String message) {
                                                dismissLoadDialog();
                                                Log.d("main", "登录聊天服务器失败！");
                                                // The toast is posted through runOnUiThread, so it
                                                // is shown on the main thread whatever thread
                                                // onError runs on.
                                                mActivity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.showToast(mActivity,"环信IM登录失败");
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }.start();
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_looked_room;
    }
}
