/*
 * Builds the home screen: a pull-to-refresh list of apartments whose header holds an image banner,
 * a non-scrolling list of rooms and a set of shortcut buttons, all filled from one home-data
 * request. Every onResume and every pull-down calls loadData, which clears and refills the lists
 * shared by reference with the banner and both adapters, then notifies the adapters. initView must
 * inflate the header before HomeAdapter is given it. Header taps open activities, send the user to
 * login when no user is stored, or hand off to the OnHomeBottomChangeCallback given through
 * initCallback. The location label changes through BottomPop, which reports the chosen index back
 * to onBottomPopClick.
 */
package com.quameza.houselease.ui.home.fragment;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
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
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.quameza.houselease.ui.home.activity.CleaningActivity;
import com.quameza.houselease.ui.home.activity.FindRoommateActivity;
import com.quameza.houselease.ui.home.activity.HomeSearchActivity;
import com.quameza.houselease.ui.home.activity.MaintainActivity;
import com.quameza.houselease.ui.home.adapter.HomeAdapter;
import com.quameza.houselease.ui.home.adapter.HomeNiceHouseAdapter;
import com.quameza.houselease.ui.home.model.HomeBean;
import com.quameza.houselease.ui.home.view.BannerIndicator;
import com.quameza.houselease.ui.housingresources.activity.CommunityDetailActivity;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.quameza.houselease.ui.main.callback.OnBottomPopClickCallback;
import com.quameza.houselease.ui.main.callback.OnHomeBottomChangeCallback;
import com.quameza.houselease.ui.main.view.BottomPop;
import com.quameza.houselease.ui.mine.activity.MyOrderActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.zhowin.baselibrary.base.BaseFragment;
import com.zhowin.baselibrary.utils.RxKeyboardTool;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.interfaces.CircleIndexIndicator;

public class HomeFragment extends BaseFragment implements OnBottomPopClickCallback {

    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.go_search)
    TextView mGoSearch;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    //headView
    private View homeHeadView;
    /**
     * Page indicator under the banner; it is attached to the banner's ViewPager after each load
     * and resized on every page change.
     */
    private BannerIndicator mBannerIndicator;
    private XBanner mBanner;
    /**
     * Room list inside the header, backed by indexRoomBeansBeanList through homeNiceHouseAdapter.
     */
    private RecyclerView recycle_nice_hose;
    private LinearLayoutManager linearLayoutManagerNice;
    /**
     * Backing list handed to the banner on every load; it is cleared and refilled in place, not
     * replaced.
     */
    private List<HomeBean.BannerBeanListBean> bannerList = new ArrayList<>();
    private ImageView service_go, home_ad_find, home_ad_maintain, home_ad_clean;
    private TextView tx_head_rent_tog, tx_head_rent_all, tx_head_roommate, tx_head_order, tx_head_entrust, tx_housing_more;
    private HomeNiceHouseAdapter homeNiceHouseAdapter;
    /**
     * Image URLs in the same order as bannerList, passed to the full-screen viewer together with
     * the equally long bannerViews array; both stay null until a load returns at least one banner.
     */
    private String[] bannerStr = null;
    private View[] bannerViews = null;

    /**
     * Shared by reference with HomeNiceHouseAdapter, so it must be changed with clear and add;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<HomeBean.IndexRoomBeansBean> indexRoomBeansBeanList = new ArrayList<>();


    //inner
    private LinearLayoutManager linearLayoutManager;
    private HomeAdapter  homeAdapter;
    /**
     * Popup listing countryList; because the fragment passes itself in, a choice comes back
     * through onBottomPopClick.
     */
    private BottomPop<String> bottomPop;
    /**
     * Filled in initData; index 0 is home_location_xin and index 1 is home_location_china,
     * matching the positions the popup reports.
     */
    private List<String> countryList = new ArrayList<>();

    /**
     * Set only through initCallback; receives tab switches from four of the header shortcuts.
     */
    private OnHomeBottomChangeCallback onHomeBottomChangeCallback;

    /**
     * Shared by reference with HomeAdapter; the item click listener indexes it directly with the
     * clicked position.
     */
    private List<HomeBean.IndexAparmentBeansBean> indexAparmentBeansBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Adds the classic pull-down header that the refresh listener in initListener drives.
        mRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        // A LANGUAGE value of 2 picks the home_location_china label and any other value picks
        // home_location_xin; the same test picks the toast text and header images elsewhere.
        if (App.LANGUAGE == 2) {
            mLocation.setText(getString(R.string.home_location_china));
        } else {
            mLocation.setText(getString(R.string.home_location_xin));
        }
        // Must come before addHeaderView below, which needs homeHeadView already inflated and its
        // inner list and banner set up.
        initHeadView();
        linearLayoutManager = new LinearLayoutManager(mActivity);
        homeAdapter = new HomeAdapter(indexAparmentBeansBeanList);
        homeAdapter.addHeaderView(homeHeadView);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(homeAdapter);
        mRecycle.setFocusable(false);
        // Built after the views exist, with this fragment as its click callback.
        bottomPop = new BottomPop<>(mActivity, this);
    }

    @Override
    public void initData() {
        // Cleared first so a repeated initData call does not add the two labels twice.
        countryList.clear();
        countryList.add(getString(R.string.home_location_xin));
        countryList.add(getString(R.string.home_location_china));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a detail or login screen refreshes all
        // three lists.
        loadData();
    }

    private void loadData() {
        HttpRequest.getHomeData(this, new HttpCallBack<HomeBean>() {
            @Override
            public void onSuccess(HomeBean t, String chineseMsg, String englishMsg) {
                // isRefresh is set only by the pull-down listener, so finishRefresh closes only a
                // refresh the user started; loads from onResume leave it false.
                if (isRefresh) {
                    mRefresh.finishRefresh();
                    isRefresh = false;
                }
                // Clearing before the null and size check means an empty or missing banner list
                // from the server empties the banner.
                bannerList.clear();
                if (t.getBannerBeanList() != null && t.getBannerBeanList().size() > 0) {
                    for (HomeBean.BannerBeanListBean bannerBean : t.getBannerBeanList()) {
                        bannerList.add(bannerBean);
                    }
                }

                // The banner is re-set even with no items; autoplay is on only with more than one
                // item, for example 1 banner gives false and 3 give true.
                mBanner.setBannerData(R.layout.layout_home_banner_img, bannerList);
                mBanner.setAutoPlayAble(bannerList.size() > 1);
                // The indicator is re-attached each load so its dot count follows getRealCount of
                // the new data.
                mBannerIndicator.setUpWidthViewPager(mBanner.getViewPager(), mBanner.getRealCount());

                // Rebuilt only when banners exist; with an empty result the arrays keep what an
                // earlier load set.
                if (bannerList.size() > 0) {
                    bannerStr = new String[bannerList.size()];
                    // Created with the same length as bannerStr but its entries are not filled
                    // here.
                    bannerViews = new View[bannerList.size()];
                    for (int i = 0; i < bannerList.size(); i++) {
                        bannerStr[i] = bannerList.get(i).getBannerImg();
                    }
                }


                // Same clear-then-copy pattern as the banner, so a missing room list empties the
                // header list.
                indexRoomBeansBeanList.clear();
                if (t.getIndexRoomBeans() != null && t.getIndexRoomBeans().size() > 0) {
                    for (HomeBean.IndexRoomBeansBean bean : t.getIndexRoomBeans()) {
                        indexRoomBeansBeanList.add(bean);
                    }
                }
                homeNiceHouseAdapter.notifyDataSetChanged();

                // Apartment rows for the main list, refilled in place so homeAdapter sees the new
                // items after the notify below.
                indexAparmentBeansBeanList.clear();
                if (t.getIndexAparmentBeans() != null && t.getIndexAparmentBeans().size() > 0) {
                    for (HomeBean.IndexAparmentBeansBean bean : t.getIndexAparmentBeans()) {
                        indexAparmentBeansBeanList.add(bean);
                    }
                }
                homeAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(int code, String chineseMsg, String englishMsg) {
                if (isRefresh) {
                    mRefresh.finishRefresh();
                    isRefresh = false;
                }
                if (App.LANGUAGE == 2) {
                    ToastUtil.showToast(mActivity, chineseMsg);
                } else {
                    ToastUtil.showToast(mActivity, englishMsg);
                }
            }
        });
    }


    /**
     * True only between a pull-down and the end of the load it started.
     */
    private boolean isRefresh = false;

    @Override
    public void initListener() {

        // A pull-down marks the load as user-started before requesting, so loadData knows to
        // finish the refresh.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                loadData();
            }
        });
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isFastClick drops a tap that follows too quickly on an earlier one, so the
                // detail screen is not opened twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Passes the tapped apartment's id under the key aparmentId, spelled as it stands.
                bundle.putString("aparmentId", indexAparmentBeansBeanList.get(position).getAparmentId());
                startActivity(CommunityDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initTitleBar() {
        // Status bar uses search_bg with dark icons, and fitsSystemWindows keeps content below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.search_bg)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0f)
                .init();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Any keyboard left open by another screen is hidden whenever this fragment becomes
        // visible.
        RxKeyboardTool.hideSoftInput(mActivity);
    }

    @OnClick({R.id.go_search, R.id.location})
    public void onClicked(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Both ids are bound to this method through @OnClick, so these are the only two cases.
        switch (view.getId()) {
            case R.id.go_search:
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.location:
                //自定义弹框
                bottomPop.setDatas(countryList);
                break;
        }
    }

    @Override
    public void onBottomPopClick(int position) {
        // position indexes countryList, so the popup order and the list order must stay the same.
        mLocation.setText(countryList.get(position));
    }


    /**
     * Must be set before the header shortcuts are tapped. headClickListener calls
     * onHomeBottomChangeCallback without a null check.
     */
    public void initCallback(OnHomeBottomChangeCallback onHomeBottomChangeCallback) {
        this.onHomeBottomChangeCallback = onHomeBottomChangeCallback;
    }


    /**
     * Inflates the header layout, finds its views, picks language-specific images and wires the
     * banner, room list and shortcut clicks.
     */
    private void initHeadView() {
        homeHeadView = View.inflate(mActivity, R.layout.layout_home_head, null);
        mBanner = homeHeadView.findViewById(R.id.banner);
        mBannerIndicator = homeHeadView.findViewById(R.id.banner_indicator);
        recycle_nice_hose = homeHeadView.findViewById(R.id.recycle_nice_hose);
        service_go = homeHeadView.findViewById(R.id.service_go);
        tx_head_rent_tog = homeHeadView.findViewById(R.id.tx_head_rent_tog);
        tx_head_rent_all = homeHeadView.findViewById(R.id.tx_head_rent_all);
        tx_head_roommate = homeHeadView.findViewById(R.id.tx_head_roommate);
        tx_head_order = homeHeadView.findViewById(R.id.tx_head_order);
        tx_head_entrust = homeHeadView.findViewById(R.id.tx_head_entrust);
        home_ad_find = homeHeadView.findViewById(R.id.home_ad_find);
        home_ad_maintain = homeHeadView.findViewById(R.id.home_ad_maintain);
        home_ad_clean = homeHeadView.findViewById(R.id.home_ad_clean);
        tx_housing_more = homeHeadView.findViewById(R.id.tx_housing_more);
        // LANGUAGE equal to 2 selects the plain images, any other value the _en variants.
        home_ad_find.setBackgroundResource(App.LANGUAGE == 2 ? R.mipmap.icon_home_ad_find : R.mipmap.icon_home_ad_find_en);
        home_ad_maintain.setBackgroundResource(App.LANGUAGE == 2 ? R.mipmap.icon_home_ad_life : R.mipmap.icon_home_ad_life_en);
        home_ad_clean.setBackgroundResource(App.LANGUAGE == 2 ? R.mipmap.icon_home_ad_clean : R.mipmap.icon_home_ad_clean_en);
        service_go.setBackgroundResource(App.LANGUAGE == 2 ? R.mipmap.icon_home_ad : R.mipmap.icon_home_ad_en);


        // Vertical scrolling is switched off so the room list does not scroll inside the header;
        // the outer mRecycle scrolls the whole header instead.
        linearLayoutManagerNice = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeNiceHouseAdapter = new HomeNiceHouseAdapter(indexRoomBeansBeanList);
        recycle_nice_hose.setLayoutManager(linearLayoutManagerNice);
        recycle_nice_hose.setAdapter(homeNiceHouseAdapter);
        recycle_nice_hose.setFocusable(false);


        // All ten header views share one listener that switches on the view id.
        service_go.setOnClickListener(headClickListener);
        tx_head_rent_tog.setOnClickListener(headClickListener);
        tx_head_rent_all.setOnClickListener(headClickListener);
        tx_head_roommate.setOnClickListener(headClickListener);
        tx_head_order.setOnClickListener(headClickListener);
        tx_head_entrust.setOnClickListener(headClickListener);
        home_ad_find.setOnClickListener(headClickListener);
        home_ad_maintain.setOnClickListener(headClickListener);
        home_ad_clean.setOnClickListener(headClickListener);
        tx_housing_more.setOnClickListener(headClickListener);

        // Called per banner page; model is the matching item from bannerList, so the cast to
        // BannerBeanListBean holds for the data set in loadData.
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, final int position) {
                RoundedImageView mbanner_img = view.findViewById(R.id.banner_img);
                GlideUtils.loadImage(mActivity, ((HomeBean.BannerBeanListBean) model).getBannerImg(), mbanner_img);
                mbanner_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full-screen viewer over every banner URL, starting at the
                        // tapped page's position.
                        new Diooto(mActivity)
                                .urls(bannerStr)
                                .type(DiootoConfig.PHOTO)
                                .position(position)
                                .views(bannerViews)
                                .setIndicator(new CircleIndexIndicator())
                                .immersive(true)
                                .start();
                    }
                });
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with the page the banner shows, including pages
                // reached by autoplay.
                mBannerIndicator.changeSize(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A room tap passes both houseId and roomId of that room to the housing detail screen.
        homeNiceHouseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("houseId", indexRoomBeansBeanList.get(position).getHouseId());
                bundle.putString("roomId", indexRoomBeansBeanList.get(position).getRoomId());
                startActivity(HousingDetailActivity.class, bundle);
            }
        });

    }

    /**
     * A field initializer, so it exists before initHeadView attaches it to the header views.
     */
    private View.OnClickListener headClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtil.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.service_go:
                    // With no stored user this opens login; with a chat session already logged in
                    // it opens the service chat at once; otherwise it logs in on a background
                    // thread first.
                    if (UserInfo.getUserInfos() != null) {
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            Intent intent = new IntentBuilder(mActivity)
                                    .setTargetClass(ChatServiceActivity.class)
                                    .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                    .setTitleName(getString(R.string.leader_service))
                                    .setShowUserNick(true)
                                    .build();
                            startActivity(intent);
                        } else {
                            // The loading dialog stays up until the login callback reports success
                            // or error.
                            showLoadDialog("");
                            new Thread() {
                                public void run() {
                                    // The chat account name is the stored user id with the prefix
                                    // user.
                                    ChatClient.getInstance().login("user" + UserInfo.getUserInfos().getUserId(), "YOUR_CHAT_PASSWORD", new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            dismissLoadDialog();
                                            // Received messages show the agent's nickname and
                                            // avatar; sent ones use the stored user's headImg.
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
                                            Intent intent = new IntentBuilder(mActivity)
                                                    .setTargetClass(ChatServiceActivity.class)
                                                    .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                                                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                                    .setTitleName(getString(R.string.leader_service))
                                                    .setShowUserNick(true)
                                                    .build();
                                            startActivity(intent);
                                            // Marks that conversation read once the chat screen
                                            // has been started, if it already exists locally.
                                            EMConversation conversation = EMClient.getInstance().chatManager().getConversation("YOUR_SERVICE_IM_NUMBER");
                                            // getConversation can return null when no such
                                            // conversation exists yet, hence the check.
                                            if (conversation != null) conversation.markAllMessagesAsRead();
                                            return;
                                        }


                                        @Override
                                        public void onError(int i, String s) {
                                            dismissLoadDialog();
                                            Log.e("main", "登录客服云器失败！");
                                            ToastUtil.showToast(mActivity, "登录客服云器失败！");

                                        }

                                        @Override
                                        public void onProgress(int i, String s) {

                                        }
                                    });
                                }
                            }.start();
                        }
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case R.id.tx_head_rent_tog:
                    // The housing tab is opened with the number passed to onChangeToHousing; each
                    // shortcut uses its own number.
                    onHomeBottomChangeCallback.onChangeToHousing(2);
                    break;
                case R.id.tx_head_rent_all:
                    onHomeBottomChangeCallback.onChangeToHousing(3);
                    break;
                case R.id.tx_head_roommate:
                    // Finding roommates and viewing orders both need a stored user, otherwise
                    // login opens.
                    if (UserInfo.getUserInfos() != null) {
                        startActivity(FindRoommateActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case R.id.tx_head_order:
                    if (UserInfo.getUserInfos() != null) {
                        startActivity(MyOrderActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case R.id.tx_head_entrust:
                    // Switches to the entrust section through the same callback as the housing
                    // shortcuts.
                    onHomeBottomChangeCallback.onChangeToEntrust();
                    break;
                case R.id.home_ad_find:
                    onHomeBottomChangeCallback.onChangeToHousing(1);
                    break;
                case R.id.home_ad_maintain:
                    startActivity(MaintainActivity.class);
                    break;
                case R.id.home_ad_clean:
                    startActivity(CleaningActivity.class);
                    break;
                case R.id.tx_housing_more:
                    onHomeBottomChangeCallback.onChangeToHousing(0);
                    break;
            }
        }
    };


}
