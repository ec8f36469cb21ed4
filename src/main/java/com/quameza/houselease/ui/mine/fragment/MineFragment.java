/*
 * Drives the profile tab. It shows either a logged-out state or the user's avatar, nickname,
 * permit number, expiry time and unread-message badge, and it routes taps on menu rows to other
 * screens. Each time the tab resumes or becomes visible it checks UserInfo.getUserInfos(). With a
 * stored user it fetches fresh data through HttpRequest.getUserInfo, writes it back to UserInfo
 * and installs a chat profile provider. Otherwise it resets the views. onClicked sends a
 * logged-out user to LoginActivity for most rows; settings and the guide open without that check.
 */
package com.quameza.houselease.ui.mine.fragment;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.UserUtil;
import com.quameza.houselease.R;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.common.view.QQBezierView;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.quameza.houselease.ui.mine.activity.DomesticServiceActivity;
import com.quameza.houselease.ui.mine.activity.FavoriteActivity;
import com.quameza.houselease.ui.mine.activity.FeedbackActivity;
import com.quameza.houselease.ui.mine.activity.LiveGuideActivity;
import com.quameza.houselease.ui.mine.activity.MyBookActivity;
import com.quameza.houselease.ui.mine.activity.MyContractActivity;
import com.quameza.houselease.ui.mine.activity.MyMessageActivity;
import com.quameza.houselease.ui.mine.activity.MyOrderActivity;
import com.quameza.houselease.ui.mine.activity.MyReservationActivity;
import com.quameza.houselease.ui.mine.activity.MyRoommateActivity;
import com.quameza.houselease.ui.mine.activity.SettingActivity;
import com.quameza.houselease.ui.mine.activity.UserInfoActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhowin.baselibrary.base.BaseFragment;
import com.zhowin.baselibrary.utils.RxKeyboardTool;
import com.zhowin.library_http.HttpCallBack;

public class MineFragment extends BaseFragment {

    @BindView(R.id.user_photo)
    RoundedImageView mUserPhoto;

    @BindView(R.id.user_login)
    TextView mUserLogin;

    @BindView(R.id.user_name)
    TextView mUserName;

    @BindView(R.id.card_time)
    TextView mCardTime;

    @BindView(R.id.id_card)
    TextView mIdCard;

    /**
     * Unread-message badge; hidden when logged out or when the count is empty or "0".
     */
    @BindView(R.id.unread_count)
    QQBezierView mUnreadCount;

    /**
     * onSupportVisible repeats the same check and reset; each path that fires calls loadData and
     * issues its own request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserInfo.getUserInfos() != null) {
            loadData();
        } else {
            // Logged-out state: only the login prompt and the default avatar remain visible.
            mUserLogin.setVisibility(View.VISIBLE);
            mUserName.setVisibility(View.GONE);
            mIdCard.setVisibility(View.GONE);
            mCardTime.setVisibility(View.GONE);
            mUnreadCount.setVisibility(View.GONE);
            mUserPhoto.setImageResource(R.mipmap.icon_mine_user_photo);
        }
    }

    @Override
    public void initTitleBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Left empty because all loading happens in onResume and onSupportVisible, so the profile is
     * refetched every time the tab returns.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Hides the soft keyboard each time the tab becomes visible.
        RxKeyboardTool.hideSoftInput(mActivity);
        if (UserInfo.getUserInfos() != null) {
            loadData();
        } else {
            mUserLogin.setVisibility(View.VISIBLE);
            mUserName.setVisibility(View.GONE);
            mIdCard.setVisibility(View.GONE);
            mCardTime.setVisibility(View.GONE);
            mUnreadCount.setVisibility(View.GONE);
            mUserPhoto.setImageResource(R.mipmap.icon_mine_user_photo);
        }
    }

    /**
     * Both callers check for a stored user first; this method reads the user id without checking.
     */
    private void loadData() {
        HttpRequest.getUserInfo(this, UserInfo.getUserInfos().getUserId(), new HttpCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String msg, String msgEn) {
                GlideUtils.loadHeadImage(mActivity, data.getUserInfoBean().getHeadImg(), mUserPhoto);
                mUserLogin.setVisibility(View.GONE);
                mUserName.setVisibility(View.VISIBLE);
                mIdCard.setVisibility(View.VISIBLE);
                mCardTime.setVisibility(View.VISIBLE);
                mUserName.setText(data.getUserInfoBean().getNickName());
                // An empty permit number or expiry time is replaced by the complte_info string
                // before formatting. For example, an empty permit number shows mine_id_card filled
                // with that prompt instead of a blank.
                mIdCard.setText(String.format(getString(R.string.mine_id_card), TextUtils.isEmpty(data.getUserInfoBean().getPermitNumber()) ? getString(R.string.complte_info) : data.getUserInfoBean().getPermitNumber()));
                mCardTime.setText(String.format(getString(R.string.mine_card_time), TextUtils.isEmpty(data.getUserInfoBean().getExpireTime()) ? getString(R.string.complte_info) : data.getUserInfoBean().getExpireTime()));
                // The count arrives as a string: null, "" and "0" hide the badge, and any other
                // text, e.g. "3", is shown as-is.
                if (TextUtils.isEmpty(data.getUserInfoBean().getUnReadCount()) || data.getUserInfoBean().getUnReadCount().equals("0")) {
                    mUnreadCount.setVisibility(View.GONE);
                } else {
                    mUnreadCount.setVisibility(View.VISIBLE);
                    mUnreadCount.setText(data.getUserInfoBean().getUnReadCount());
                }
                // Stores the fresh profile so later getUserInfos() calls see current data,
                // including the chat provider below and the roommate check in onClicked.
                UserInfo.setUserInfos(data.getUserInfoBean());
                // Replaces the chat UI's profile provider on every successful load. Received
                // messages get the agent's nick and avatar. Sent ones get the stored user's head
                // image, read when the message is drawn.
                UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
                    @Override
                    public void setNickAndAvatar(Context context, Message message, ImageView view, TextView nickNameView) {
                        if (message.direct() == Message.Direct.RECEIVE){
                            UserUtil.setAgentNickAndAvatar(context, message, view, nickNameView);
                        } else {
                            view.setImageURI(Uri.parse(UserInfo.getUserInfos().getHeadImg()));
                            UserUtil.setCurrentUserNickAndAvatar(context, view, nickNameView,UserInfo.getUserInfos().getHeadImg());
                        }
                    }
                });
            }

            // Failures are ignored, so the views keep whatever they last showed.
            @Override
            public void onFail(int errCode, String msg, String msgEn) {

            }
        });
    }

    @OnClick({R.id.rl_user, R.id.tx_order, R.id.tx_my_reservation, R.id.tx_domestic, R.id.tx_favorite,
            R.id.setting, R.id.rl_roommate, R.id.rl_book, R.id.rl_my_message, R.id.rl_my_contract,
            R.id.rl_guide, R.id.rl_feedback, R.id.rl_person})
    public void onClicked(View view) {
        // Repeated fast taps are dropped before any navigation.
        if (ClickUtil.isFastClick()) return;
        // rl_person and rl_user share one case and open the same screen.
        switch (view.getId()) {
            case R.id.setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.rl_person:
            case R.id.rl_user:
                // 用户中心
                if (UserInfo.getUserInfos() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(UserInfoActivity.class);
                }
                break;
            case R.id.rl_book:
                // 预约看房
                if (UserInfo.getUserInfos() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyBookActivity.class);
                }
                break;
            case R.id.tx_order:
                // 我的订单
                if (UserInfo.getUserInfos() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyOrderActivity.class);
                }
                break;
            case R.id.rl_my_contract:
                // 我的合同
                if (UserInfo.getUserInfos() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyContractActivity.class);
                }
                break;
            case R.id.tx_favorite:
                // 收藏
                if (UserInfo.getUserInfos() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(FavoriteActivity.class);
                }
                break;
            case R.id.tx_domestic:
                // 家政服务
                if (UserInfo.getUserInfos() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(DomesticServiceActivity.class);
                }
                break;
            case R.id.tx_my_reservation:
                // 我的预约
                if (UserInfo.getUserInfos() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyReservationActivity.class);
                }
                break;
            case R.id.rl_roommate:
                // 我的室友
                if (UserInfo.getUserInfos() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    // An IscheckIn value of "0" blocks the roommate screen with a hint toast; any
                    // other value opens it.
                    if (UserInfo.getUserInfos().getIscheckIn().equals("0")) {
                        ToastUtil.showToast(mActivity, getString(R.string.hint_check_in));
                    } else {
                        startActivity(MyRoommateActivity.class);
                    }
                }
                break;
            case R.id.rl_my_message:
                // 我的消息
                if (UserInfo.getUserInfos() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyMessageActivity.class);
                }
                break;
            case R.id.rl_feedback:
                // 意见反馈
                if (UserInfo.getUserInfos() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(FeedbackActivity.class);
                }
                break;
            // Apart from settings, the guide is the only row that opens without a login check.
            case R.id.rl_guide:
                startActivity(LiveGuideActivity.class);
                break;
        }
    }

}
