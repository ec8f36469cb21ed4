/*
 * Shows the signed-in user's reservations in a pull-to-refresh RecyclerView and lets each row be
 * deleted or used to open a chat. initView builds the adapter over the shared appointmentBeanList.
 * initData, each pull and each successful delete call loadData, which empties that list and
 * refills it from the getMyReservation response. The isRefresh flag, set by the refresh listener,
 * decides whether the request ends the pull header or a loading dialog. The talk button branches
 * on the row's sale flag: one path logs into ChatClient and opens ChatServiceActivity, the other
 * logs into EMClient and opens ChatActivity for the row's sale name.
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

/**
 * 等待看房
 */
public class WaitingRoomFragment extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    /**
     * Built once in initView over appointmentBeanList; the fragment only changes that list in
     * place and then notifies the adapter, never swapping in a new list.
     */
    private MyReservationAdapter myReservationAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing rows for the adapter and the list the click handler indexes by adapter position, so
     * its order must match what is on screen.
     */
    private List<MyReservationBean.AppointmentBeansBean> appointmentBeanList = new ArrayList<>();
    /**
     * True only while a pull-to-refresh request is in flight; loadData's callbacks read it to
     * choose between finishing the header and dismissing the dialog, then reset it to false.
     */
    private boolean isRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waiting_room;
    }

    @Override
    public void initView() {
        // The classic header draws the pull indicator that loadData's callbacks later close with
        // finishRefresh.
        mRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        linearLayoutManager = new LinearLayoutManager(mActivity);
        myReservationAdapter = new MyReservationAdapter(appointmentBeanList);
        // The adapter shows this view whenever the list is empty, for example right after loadData
        // clears it or when the server returns no appointments.
        View viewEmpty = View.inflate(mActivity, R.layout.layout_empty, null);
        myReservationAdapter.setEmptyView(viewEmpty);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(myReservationAdapter);

    }

    @Override
    public void initData() {
        // The first load runs with isRefresh still false, so it shows the loading dialog instead
        // of the header.
        loadData();
    }

    /**
     * Clears and redraws before the request so old rows vanish at once; if the request fails the
     * list stays empty rather than keeping the old rows.
     */
    private void loadData() {
        appointmentBeanList.clear();
        myReservationAdapter.notifyDataSetChanged();
        // A pull already shows the header animation, so the dialog appears only for the first load
        // and the reload after a delete.
        if (!isRefresh) {
            showLoadDialog("");
        }
        // Asks for the current user's reservations with the fixed argument "0"; both callbacks
        // first close whichever indicator was opened above.
        HttpRequest.getMyReservation(this, UserInfo.getUserInfos().getUserId(), "0", new HttpCallBack<MyReservationBean>() {
            @Override
            public void onSuccess(MyReservationBean myReservationBean, String msg, String msg_en) {
                if (isRefresh) {
                    mRefresh.finishRefresh();
                    isRefresh = false;
                } else {
                    dismissLoadDialog();
                }
                // Appends the returned appointments in server order; because the list was cleared
                // at the start, each response replaces the shown rows instead of adding to them.
                for (MyReservationBean.AppointmentBeansBean appointmentBeansBean : myReservationBean.getAppointmentBeans()) {
                    appointmentBeanList.add(appointmentBeansBean);
                }
                myReservationAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(int code, String msg, String msg_en) {
                if (isRefresh) {
                    // finishRefresh(false) ends the header animation in its failed state, and no
                    // rows are added.
                    mRefresh.finishRefresh(false);
                    isRefresh = false;
                } else {
                    dismissLoadDialog();
                }
            }
        });
    }

    @Override
    public void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting the flag before loadData makes that call skip the dialog and finish the
                // header instead.
                isRefresh = true;
                loadData();
            }
        });
        // Only these two child ids report clicks to the listener below, so any new button in the
        // row must be added here.
        myReservationAdapter.addChildClickViewIds(R.id.del, R.id.talk);
        myReservationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del:
                        // Deletion waits for confirmation in TipPop; only onTipOk sends the
                        // request, and cancel leaves the list as it is.
                        new TipPop(mActivity, new OnTipPopClickCallback() {
                            @Override
                            public void onTipOk() {
                                // The appointment id comes from the position captured when the
                                // delete button was clicked.
                                HttpRequest.delReservation(mActivity, appointmentBeanList.get(position).getAppointmentId(), new HttpCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg, String msg_en) {
                                        // App.LANGUAGE equal to 2 picks the msg text; any other
                                        // value picks msg_en.
                                        ToastUtil.showToast(mActivity, App.LANGUAGE == 2 ? msg : msg_en);
                                        // A full reload after deleting keeps row positions in step
                                        // with the server data for later clicks.
                                        loadData();
                                    }

                                    @Override
                                    public void onFail(int code, String msg, String msg_en) {
                                        ToastUtil.showToast(mActivity, App.LANGUAGE == 2 ? msg : msg_en);
                                    }
                                });
                            }

                            @Override
                            public void onTipCancel() {

                            }
                        }).initTipPop(getString(R.string.pop_tip_del_reser), true);
                        break;
                    case R.id.talk:
                        // A sale flag ending in "0", such as "0" or "10", opens the
                        // customer-service chat; any other value opens a direct chat with the
                        // row's sale name.
                        if (appointmentBeanList.get(position).getIsSale().endsWith("0")) {
                            // An existing ChatClient session skips login and opens the service
                            // chat directly.
                            if (ChatClient.getInstance().isLoggedInBefore()) {
                                // Sets visitor info, the service IM number Constans.KEFU_ID, the
                                // service title and nick display; the same intent is built again
                                // after a fresh login below.
                                Intent intent = new IntentBuilder(mActivity)
                                        .setTargetClass(ChatServiceActivity.class)
                                        .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                                        .setServiceIMNumber(Constans.KEFU_ID)
                                        .setTitleName(getString(R.string.leader_service))
                                        .setShowUserNick(true)
                                        .build();
                                startActivity(intent);
                            } else {
                                // The loading dialog stays up while login runs on a new thread;
                                // the success and error callbacks both dismiss it.
                                showLoadDialog("");
                                new Thread() {
                                    @Override
                                    public void run() {
                                        // The login name is "user" followed by the user id, for
                                        // example user 42 becomes "user42".
                                        ChatClient.getInstance().login("user" + UserInfo.getUserInfos().getUserId(), "YOUR_IM_PASSWORD", new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                dismissLoadDialog();
                                                // Sets how chat rows draw identities: received
                                                // messages get the agent's nick and avatar, and sent
                                                // ones use the user's head image.
                                                UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
                                                    @Override
                                                    public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                                                        //坐席头像
                                                        if (message.direct() == Message.Direct.RECEIVE) {
                                                            UserUtil.setAgentNickAndAvatar(context, message, userAvatarView, usernickView);
                                                        } else {
                                                            //访客头像
                                                            userAvatarView.setImageURI(Uri.parse(UserInfo.getUserInfos().getHeadImg()));
                                                            UserUtil.setCurrentUserNickAndAvatar(context, userAvatarView, usernickView, UserInfo.getUserInfos().getHeadImg());
                                                        }
                                                    }
                                                });
                                                Intent intent = new IntentBuilder(mActivity)
                                                        .setTargetClass(ChatServiceActivity.class)
                                                        .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                                                        .setServiceIMNumber(Constans.KEFU_ID)
                                                        .setTitleName(getString(R.string.leader_service))
                                                        .setShowUserNick(true)
                                                        .build();
                                                startActivity(intent);
                                                // After the chat opens, the EMClient conversation
                                                // keyed by the service id is marked read, but only
                                                // if it exists locally.
                                                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(Constans.KEFU_ID);
                                                if (conversation != null) {
                                                    conversation.markAllMessagesAsRead();
                                                }
                                            }

                                            @Override
                                            public void onError(int code, String error) {
                                                dismissLoadDialog();
                                                Log.e("main", "登录客服云器失败！");
                                                ToastUtil.showToast(mActivity, "登录客服云器失败！");
                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {
                                            }
                                        });
                                    }
                                }.start();
                            }
                        } else {
                            // When EMClient is already connected, ChatActivity opens at once
                            // without another login.
                            if (EMClient.getInstance().isConnected()) {
                                Bundle bundle = new Bundle();
                                // The chat partner passed as userId is the row's sale name, and
                                // chatType is 1.
                                bundle.putString("userId", appointmentBeanList.get(position).getSaleName());
                                bundle.putInt("chatType", 1);
                                startActivity(ChatActivity.class, bundle);
                            } else {
                                showLoadDialog(getString(R.string.login_ing));
                                new Thread() {
                                    @Override
                                    public void run() {
                                        // Uses the same "user" plus user id name as the
                                        // service-chat login.
                                        EMClient.getInstance().login("user" + UserInfo.getUserInfos().getUserId(), "YOUR_IM_PASSWORD", new EMCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                dismissLoadDialog();
                                                // Groups and conversations are loaded after login
                                                // and before ChatActivity opens.
                                                EMClient.getInstance().groupManager().loadAllGroups();
                                                EMClient.getInstance().chatManager().loadAllConversations();
                                                Log.d("main", "登录聊天服务器成功！");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("userId", appointmentBeanList.get(position).getSaleName());
                                                bundle.putInt("chatType", 1);
                                                startActivity(ChatActivity.class, bundle);
                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {
                                                Log.d("result", "登录进度: " + progress);
                                            }

                                            @Override
                                            public void onError(int code, String error) {
                                                dismissLoadDialog();
                                                Log.d("main", "登录聊天服务器失败！");
                                                // runOnUiThread puts the toast on the main thread,
                                                // whichever thread delivers this callback.
                                                mActivity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.showToast(mActivity, "环信IM登录失败");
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

}
