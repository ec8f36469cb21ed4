/*
 * Shows a room's card in a popup and wires its buttons to favourite, reservation, chat and detail
 * screens. The constructor stores the caller's view, list position and callback.
 * onCreateContentView inflates item_housing_map_click and looks up the widgets, then initData
 * fills them from one room bean and calls initListener to attach click handlers bound to that
 * bean. Login state is read from UserInfo.getUserInfos() at each click; when it is null, the like,
 * reservation and talk buttons open a SomethingPop leading to LoginActivity instead. isLike and
 * isBook hold the shown favourite and booking state between clicks.
 */
package com.quameza.houselease.ui.housingresources.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.activity.ChatActivity;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;
import com.quameza.houselease.ui.housingresources.activity.ReservationHouseActivity;
import com.quameza.houselease.ui.housingresources.callback.OnHousingMapPopCallback;
import com.quameza.houselease.ui.housingresources.callback.OnSomethingPopCallback;
import com.quameza.houselease.ui.housingresources.model.HousingMapBean;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library.radius.RadiusTextView;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HousingMapPop extends BasePopupWindow {
    private ImageView img, close,like;
    private TextView name, area, price;
    private RadiusTextView rt1, rt2, rt3,reservation,rt_talk;

    private View mView;

    /**
     * isLike mirrors the icon currently shown and is flipped before each favourite request, so a
     * second tap reverses the first. isBook is set in initData and is only read by the reservation
     * button.
     */
    private boolean isLike = false,isBook = false;

    private CardView cardview;

    /**
     * Receives the close and favourite events. The view and position fields are what it gets back,
     * to tell the caller which of its items the event concerns.
     */
    private OnHousingMapPopCallback onHousingMapPopCallback;

    /**
     * The caller's view, not the popup's content view (that is mView). It is handed back unchanged
     * to onHousingMapPopClose.
     */
    private View view;

    /**
     * Index supplied by the caller. In this class it is only echoed back in
     * onHousingMapPopFavorite.
     */
    private int position;

    public HousingMapPop(Context context, View view, int position, OnHousingMapPopCallback onHousingMapPopCallback) {
        super(context);
        // Transparent background, no back-key dismissal and no outside touch or outside-tap
        // dismissal, so the popup stays until close is tapped or dismiss is called from elsewhere.
        setBackgroundColor(Color.TRANSPARENT);
        setBackPressEnable(false);
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        this.view = view;
        this.position = position;
        this.onHousingMapPopCallback = onHousingMapPopCallback;
    }

    @Override
    public View onCreateContentView() {
        // Only looks up the widgets. Their contents and listeners come from initData, which must
        // run after this so the fields are not null.
        mView = createPopupById(R.layout.item_housing_map_click);
        img = mView.findViewById(R.id.img);
        name = mView.findViewById(R.id.name);
        area = mView.findViewById(R.id.area);
        price = mView.findViewById(R.id.price);
        rt1 = mView.findViewById(R.id.rt1);
        rt2 = mView.findViewById(R.id.rt2);
        rt3 = mView.findViewById(R.id.rt3);
        close = mView.findViewById(R.id.close);
        like = mView.findViewById(R.id.like);
        reservation = mView.findViewById(R.id.reservation);
        rt_talk = mView.findViewById(R.id.rt_talk);
        cardview = mView.findViewById(R.id.cardview);
        return mView;
    }

    public void initData(HousingMapBean.AparmentMapBeansBean.MapRommBeanListBean aparmentRoomsBean) {
        // A flag equal to "1" counts as set and anything else as unset. A null flag throws here,
        // before any widget is filled.
        isLike = aparmentRoomsBean.getIsCollection().equals("1");
        if (isLike){
            like.setImageResource(R.mipmap.icon_map_pop_liked);
        }else {
            like.setImageResource(R.mipmap.icon_map_pop_like);
        }

        isBook = aparmentRoomsBean.getIsAppointment().equals("1");
        if (isBook){
            // Booked rooms get the booked text and a different background colour, and the
            // reservation listener then ignores taps because isBook is true.
            reservation.setText(getContext().getString(R.string.housing_detail_booked));
            reservation.getDelegate().setBackgroundColor(Color.parseColor("#b6b6b6"));
        }else {
            reservation.setText(getContext().getString(R.string.housing_detail_book_look));
            reservation.getDelegate().setBackgroundColor(Color.parseColor("#FF4F61"));
        }
        GlideUtils.loadImage(getContext(), aparmentRoomsBean.getRoomImg(), img);
        // App.LANGUAGE equal to 2 selects the plain fields and any other value selects the En
        // fields. The same test picks the labels and toast texts below.
        name.setText(App.LANGUAGE == 2 ? aparmentRoomsBean.getRoomName() : aparmentRoomsBean.getRoomNameEn());
        // Area and description share one TextView, separated by a line break.
        area.setText(aparmentRoomsBean.getRoomArea() + "\n" + (App.LANGUAGE == 2 ? aparmentRoomsBean.getDescription() : aparmentRoomsBean.getDescriptionEn()));
        // list_price is used as a format pattern with the price inserted as text, so the price is
        // never parsed.
        price.setText(String.format(getContext().getString(R.string.list_price), aparmentRoomsBean.getLeasePrice()));

        // Always ends with exactly three entries, one per tag view. It takes up to three labels
        // from the semicolon-separated label field and fills any remaining slots with the defaults
        // for those positions. For example, "Balcony;Gym" gives Balcony, Gym, Subway in English,
        // and "A;B;C;D" keeps only A, B, C.
        List<String> list = new ArrayList<>();
        if (App.LANGUAGE == 2) {
            // The ";+" test catches text made only of semicolons, such as ";;", whose split
            // returns an empty array. Without this test, labels[0] in the else branch would throw.
            if (TextUtils.isEmpty(aparmentRoomsBean.getRoomLable()) || aparmentRoomsBean.getRoomLable().matches(";+")) {
                list.add("游泳池");
                list.add("供暖");
                list.add("临近地铁站");
            } else {
                String[] labels = aparmentRoomsBean.getRoomLable().split(";");
                if (labels.length == 1) {
                    list.add(labels[0]);
                    list.add("供暖");
                    list.add("临近地铁站");
                } else if (labels.length == 2) {
                    list.add(labels[0]);
                    list.add(labels[1]);
                    list.add("临近地铁站");
                } else {
                    list.add(labels[0]);
                    list.add(labels[1]);
                    list.add(labels[2]);
                }
            }
        } else {
            if (TextUtils.isEmpty(aparmentRoomsBean.getRoomLableEn()) || aparmentRoomsBean.getRoomLableEn().matches(";+")) {
                list.add("Swimming Pool");
                list.add("Heating");
                list.add("Subway");
            } else {
                String[] labels = aparmentRoomsBean.getRoomLableEn().split(";");
                if (labels.length == 1) {
                    list.add(labels[0]);
                    list.add("Heating");
                    list.add("Subway");
                } else if (labels.length == 2) {
                    list.add(labels[0]);
                    list.add(labels[1]);
                    list.add("Subway");
                } else {
                    list.add(labels[0]);
                    list.add(labels[1]);
                    list.add(labels[2]);
                }
            }
        }
        // Indexes 0 to 2 always exist because every branch above adds three items.
        rt1.setText(list.get(0));
        rt2.setText(list.get(1));
        rt3.setText(list.get(2));

        // Listeners are attached after the widgets are filled and capture this bean, so a later
        // initData call replaces them with handlers for the new bean.
        initListener(aparmentRoomsBean);
    }

    private void initListener(HousingMapBean.AparmentMapBeansBean.MapRommBeanListBean aparmentRoomsBean) {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then reports the caller's view: the field, not the clicked
                // button, hence HousingMapPop.this.view.
                dismiss();
                onHousingMapPopCallback.onHousingMapPopClose(HousingMapPop.this.view);
            }
        });

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not logged in, no request is sent and the SomethingPop's right action
                // starts LoginActivity. initHouse gets 3 here, 1 for the reservation button and 2
                // for the talk button.
                if (UserInfo.getUserInfos()==null){
                    new SomethingPop(getContext(), new OnSomethingPopCallback() {
                        @Override
                        public void onSomethingRight() {
                            ((BaseActivity)getContext()).startActivity(LoginActivity.class);
                        }
                    }).initHouse(3);
                }else {
                    // Optimistic update: the state and icon change before the request, and onFail
                    // restores the previous state, so a failed call leaves the icon as it was.
                    // Only onSuccess notifies the callback with the position and the new state.
                    if (isLike){
                        isLike = false;
                        like.setImageResource(R.mipmap.icon_map_pop_like);
                        HttpRequest.unFavorite((BaseActivity) getContext(), UserInfo.getUserInfos().getUserId(), aparmentRoomsBean.getRoomId(), aparmentRoomsBean.getHouseId(), new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String result, String msg, String msgEn) {
                                // The server returns its message in two forms, and the same
                                // LANGUAGE test chooses which one to show.
                                if (App.LANGUAGE == 2){
                                    ToastUtil.showToast(getContext(),msg);
                                }else {
                                    ToastUtil.showToast(getContext(),msgEn);
                                }
                                onHousingMapPopCallback.onHousingMapPopFavorite(position, false);
                            }

                            @Override
                            public void onFail(int code, String msg, String msgEn) {
                                isLike = true;
                                like.setImageResource(R.mipmap.icon_map_pop_liked);
                                if (App.LANGUAGE == 2){
                                    ToastUtil.showToast(getContext(),msg);
                                }else {
                                    ToastUtil.showToast(getContext(),msgEn);
                                }
                            }
                        });
                    }else {
                        // Mirror of the branch above: marks the room as liked, calls favorite, and
                        // on failure reverts to unliked.
                        isLike = true;
                        like.setImageResource(R.mipmap.icon_map_pop_liked);
                        HttpRequest.favorite((BaseActivity) getContext(), UserInfo.getUserInfos().getUserId(), aparmentRoomsBean.getRoomId(), aparmentRoomsBean.getHouseId(), new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String result, String msg, String msgEn) {
                                if (App.LANGUAGE == 2){
                                    ToastUtil.showToast(getContext(),msg);
                                }else {
                                    ToastUtil.showToast(getContext(),msgEn);
                                }
                                onHousingMapPopCallback.onHousingMapPopFavorite(position, true);
                            }

                            @Override
                            public void onFail(int code, String msg, String msgEn) {
                                isLike = false;
                                like.setImageResource(R.mipmap.icon_map_pop_like);
                                if (App.LANGUAGE == 2){
                                    ToastUtil.showToast(getContext(),msg);
                                }else {
                                    ToastUtil.showToast(getContext(),msgEn);
                                }
                            }
                        });
                    }
                }
            }
        });

        reservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfo.getUserInfos() == null){
                    new SomethingPop(getContext(), new OnSomethingPopCallback() {
                        @Override
                        public void onSomethingRight() {
                            ((BaseActivity) getContext()).startActivity(LoginActivity.class);
                        }
                    }).initHouse(1);
                } else {
                    // Booked rooms do nothing on tap. Otherwise the room's fields are passed under
                    // fixed keys with type 2, so any renamed key must also change in the receiving
                    // activity.
                    if (!isBook) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("roomId", aparmentRoomsBean.getRoomId());
                        bundle.putString("houseId", aparmentRoomsBean.getHouseId());
                        bundle.putString("roomImg", aparmentRoomsBean.getRoomImg());
                        bundle.putString("roomName", aparmentRoomsBean.getRoomName());
                        bundle.putString("roomNameEn", aparmentRoomsBean.getRoomNameEn());
                        bundle.putString("roomArea", aparmentRoomsBean.getRoomArea());
                        bundle.putString("roomType", aparmentRoomsBean.getRoomType());
                        bundle.putString("roomDescrip", aparmentRoomsBean.getDescription());
                        bundle.putString("roomDescripEn", aparmentRoomsBean.getDescriptionEn());
                        bundle.putString("roomPrice", aparmentRoomsBean.getLeasePrice());
                        bundle.putString("roomLable", aparmentRoomsBean.getRoomLable());
                        bundle.putString("roomLableEn", aparmentRoomsBean.getRoomLableEn());
                        ((BaseActivity) getContext()).startActivity(ReservationHouseActivity.class, bundle);
                    }
                }
            }
        });


        rt_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfo.getUserInfos() == null) {
                    new SomethingPop(getContext(), new OnSomethingPopCallback() {
                        @Override
                        public void onSomethingRight() {
                            ((BaseActivity) getContext()).startActivity(LoginActivity.class);
                        }
                    }).initHouse(2);
                } else {
                    // An empty saleName routes the chat through ChatClient to ChatServiceActivity.
                    // A non-empty one opens a direct ChatActivity through EMClient with saleName
                    // as the peer.
                    if (TextUtils.isEmpty(aparmentRoomsBean.getSaleName())) {
                        // Already logged in to ChatClient, so the service chat opens straight away
                        // with visitor info and the leader_service title.
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            Intent intent = new IntentBuilder(getContext())
                                    .setTargetClass(ChatServiceActivity.class)
                                    .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                    .setTitleName(getContext().getString(R.string.leader_service))
                                    .setShowUserNick(true)
                                    .build();
                            getContext().startActivity(intent);
                        } else {
                            ((BaseActivity) getContext()).showLoadDialog("");
                            // Login runs on a new thread with the account name "user" plus the
                            // user id. The load dialog shown before it is dismissed in both
                            // onSuccess and onError.
                            new Thread() {
                                @Override
                                public void run() {
                                    ChatClient.getInstance().login("user" + UserInfo.getUserInfos().getUserId(), "YOUR_IM_PASSWORD", new Callback() {

                                        @Override
                                        public void onSuccess() {
                                            ((BaseActivity) getContext()).dismissLoadDialog();
                                            // Before the chat opens, installs a profile provider:
                                            // received messages show the agent's nick and avatar,
                                            // and sent ones show the current user's head image.
                                            UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
                                                @Override
                                                public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                                                    if (message.direct() == Message.Direct.RECEIVE) {
                                                        UserUtil.setAgentNickAndAvatar(context, message, userAvatarView, usernickView);
                                                    } else {
                                                        userAvatarView.setImageURI(Uri.parse(UserInfo.getUserInfos().getHeadImg()));
                                                        UserUtil.setCurrentUserNickAndAvatar(context, userAvatarView, usernickView, UserInfo.getUserInfos().getHeadImg());
                                                    }
                                                }
                                            });
                                            Intent intent = new IntentBuilder(getContext())
                                                    .setTargetClass(ChatServiceActivity.class)
                                                    .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                                                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                                    .setTitleName(getContext().getString(R.string.leader_service))
                                                    .setShowUserNick(true)
                                                    .build();
                                            ((BaseActivity) getContext()).startActivity(intent);
                                            // After launching the chat, marks every message in the
                                            // conversation with the service IM number as read.
                                            // getConversation may return null, hence the check.
                                            EMConversation conversation = EMClient.getInstance().chatManager().getConversation("YOUR_SERVICE_IM_NUMBER");
                                            if (conversation != null) conversation.markAllMessagesAsRead();
                                        }

                                        @Override
                                        public void onError(int code, String error) {
                                            ((BaseActivity) getContext()).dismissLoadDialog();
                                            // On failure the popup stays open, and the user sees
                                            // only the toast.
                                            Log.e("main", "登录客服云器失败！");
                                            ToastUtil.showToast(getContext(), "登录客服云器失败！");
                                        }

                                        @Override
                                        public void onProgress(int progress, String status) {

                                        }
                                    });
                                }

                            }.start();
                        }
                    } else {
                        // Already connected, so ChatActivity opens at once with saleName as userId
                        // and chatType 1.
                        if (EMClient.getInstance().isConnected()){
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", aparmentRoomsBean.getSaleName());
                            bundle.putInt("chatType", 1);
                            ((BaseActivity) getContext()).startActivity(ChatActivity.class, bundle);
                        }else {
                            ((BaseActivity) getContext()).showLoadDialog(getContext().getString(R.string.login_ing));
                            new Thread(){
                                @Override
                                public void run() {
                                    EMClient.getInstance().login("user" + UserInfo.getUserInfos().getUserId(), "YOUR_IM_PASSWORD", new EMCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            ((BaseActivity) getContext()).dismissLoadDialog();
                                            // Groups and conversations are loaded into the chat
                                            // manager before ChatActivity opens.
                                            EMClient.getInstance().groupManager().loadAllGroups();
                                            EMClient.getInstance().chatManager().loadAllConversations();

                                            Log.d("main", "登录聊天服务器成功！");
                                            Bundle bundle = new Bundle();
                                            bundle.putString("userId", aparmentRoomsBean.getSaleName());
                                            bundle.putInt("chatType", 1);
                                            ((BaseActivity) getContext()).startActivity(ChatActivity.class, bundle);
                                        }

                                        @Override
                                        public void onProgress(int progress, String status) {
                                            Log.d("result", "登录进度: " + progress);
                                        }

                                        @Override
                                        public void onError(int code, String error) {
                                            ((BaseActivity) getContext()).dismissLoadDialog();
                                            Log.d("main", "登录聊天服务器失败！");
                                            // The toast is posted through runOnUiThread because
                                            // the login was started from a background thread.
                                            getContext().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showToast(getContext(),"环信IM登录失败");
                                                }
                                            });
                                        }
                                    });
                                }
                            }.start();
                        }
                    }
                }
            }
        });

        // Tapping the card itself opens HousingDetailActivity with the house and room ids. There
        // is no login check, and the popup is not dismissed.
        cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("houseId",aparmentRoomsBean.getHouseId());
                bundle.putString("roomId",aparmentRoomsBean.getRoomId());
                ((BaseActivity)getContext()).startActivity(HousingDetailActivity.class,bundle);
            }
        });
    }
}
