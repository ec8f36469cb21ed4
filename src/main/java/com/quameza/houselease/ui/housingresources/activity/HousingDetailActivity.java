/*
 * Shows one rental room's details and handles the guest's favorite, chat and booking actions.
 * initView reads the room and house ids from the launching intent, builds a header view and its
 * nested lists, and attaches them to a list of related rooms. Every onResume fetches the room
 * detail again, keeps the result in houseDetail, and refills the shared lists and header widgets
 * from it. Click handlers act on houseDetail and on the isFavorite and isBook flags that each
 * fetch sets. Actions that need an account open a login prompt when UserInfo.getUserInfos() is
 * null.
 */
package com.quameza.houselease.ui.housingresources.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.common.utils.SizeUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.activity.ChatActivity;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.quameza.houselease.ui.home.model.BannerBean;
import com.quameza.houselease.ui.home.view.BannerIndicator;
import com.quameza.houselease.ui.housingresources.adapter.HousingDetailAdapter;
import com.quameza.houselease.ui.housingresources.adapter.HousingDetailCommunityAdapter;
import com.quameza.houselease.ui.housingresources.adapter.HousingDetailInfoAdapter;
import com.quameza.houselease.ui.housingresources.adapter.HousingDetailMachineAdapter;
import com.quameza.houselease.ui.housingresources.callback.OnSomethingPopCallback;
import com.quameza.houselease.ui.housingresources.model.HouseDetailBean;
import com.quameza.houselease.ui.housingresources.model.HousingDetailMachineBean;
import com.quameza.houselease.ui.housingresources.view.SomethingPop;
import com.quameza.houselease.ui.main.activity.H5Activity;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.quameza.houselease.ui.main.activity.VideoActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.view.TitleView;
import com.zhowin.library_http.HttpCallBack;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.interfaces.CircleIndexIndicator;

/**
 * <pre>
 *     desc   : 房源详情Activity
 * </pre>
 */
public class HousingDetailActivity extends BaseActivity {

    /**
     * Title bar bound by ButterKnife from the activity layout.
     */
    @BindView(R.id.title_bar)
    TitleView mTitleBar;
    /**
     * Outer list of related rooms; the inflated header view sits at the top of this list.
     */
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    /**
     * Favorite toggle; changeFavorite swaps its top icon and label.
     */
    @BindView(R.id.tx_favorite)
    TextView mTxFavorite;
    /**
     * Booking button; onResume sets its text and background from the booked flag.
     */
    @BindView(R.id.book_look)
    TextView mBookLook;

    /**
     * Header inflated by initHeadView and added to housingDetailAdapter. It holds the banner, the
     * room facts, the info and equipment grids and the community card.
     */
    private View headView;
    private XBanner mBanner;
    /**
     * Page dots for the banner, sized from the banner's real count in onResume.
     */
    private BannerIndicator mBannerIndicator;
    /**
     * Header text views, looked up by id in initHeadView. onResume fills all of them except
     * rent_more and show_all, which only react to clicks.
     */
    private TextView rent_more, house_name, house_price, house_area, house_face, house_type, house_floor,
            location_name, location_place, show_all, community_place, community_name;
    private RecyclerView recycle_info, recycle_machine, mCommunityRecycle;
    /**
     * Card holding the show_all toggle; it is visible only when the room lists six or more
     * equipment items.
     */
    private CardView cv_show;
    private RelativeLayout mGoCommunity;
    private TagFlowLayout mCommunityFlow;
    private RoundedImageView community_img;
    /**
     * Related rooms shown by the outer list; onResume clears and refills it in place, so the
     * adapter keeps the same list.
     */
    private List<HouseDetailBean.RelationRoomBean> relationRoomBeanList = new ArrayList<>();
    private HousingDetailAdapter housingDetailAdapter;
    /**
     * Room id and house id from the intent extras. They are passed to the detail, favorite and
     * reservation requests.
     */
    private String roomId;
    private String houseId;
    /**
     * Banner entries, one per ';'-separated room image. Each entry's type (1 plain, 2 video, 3 VR,
     * 4 video and VR) decides the overlays that loadBanner shows.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Image URLs and their views, index-aligned with bannerList for the full-screen viewer. Both
     * stay null until a fetch returns at least one image.
     */
    private String[] bannerStr = null;
    private View[] bannerViews = null;
    private HousingDetailInfoAdapter housingDetailInfoAdapter;
    private HousingDetailMachineAdapter housingDetailMachineAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager communityLinearLayoutMannager;
    private TagAdapter tagAdapter;
    private GridLayoutManager gridLayoutManager, machineGridLayoutManager;
    /**
     * Room information lines for the two-column info grid.
     */
    private List<String> infoList = new ArrayList<>();
    /**
     * Every equipment item parsed from the detail; show_all copies from this list into
     * machineList.
     */
    private List<HousingDetailMachineBean> machineAllList = new ArrayList<>();
    /**
     * Equipment items currently shown by the five-column grid: either the first five or all of
     * them.
     */
    private List<HousingDetailMachineBean> machineList = new ArrayList<>();
    /**
     * Exactly three community tags after each fetch, padded with default tags when the server
     * supplies fewer.
     */
    private List<String> communityTagList = new ArrayList<>();
    private List<String> communityList = new ArrayList<>();
    /**
     * True while the equipment grid is expanded to the full list.
     */
    private boolean isShowAll = false;
    /**
     * Booked and favorite state from the last fetch; isFavorite is also rewritten by
     * changeFavorite on every toggle.
     */
    private boolean isBook = false;
    private boolean isFavorite = false;
    private HousingDetailCommunityAdapter housingDetailCommunityAdapter;
    /**
     * Last fetched detail. It stays null until the first successful fetch, so the chat, booking
     * and community handlers check it before use.
     */
    private HouseDetailBean houseDetail;

    @Override
    public int getLayoutId() {
        // Layout that supplies the views bound by the @BindView fields.
        return R.layout.activity_housing_detail;
    }

    /**
     * Reads the ids, then builds the header before the outer adapter, because addHeaderView needs
     * headView. housingDetailAdapter must exist before initListener uses it and before any fetch
     * refreshes it.
     */
    @Override

    public void initView() {
        roomId = getIntent().getStringExtra("roomId");
        houseId = getIntent().getStringExtra("houseId");
        initHeadView();
        linearLayoutManager = new LinearLayoutManager(this);
        housingDetailAdapter = new HousingDetailAdapter(relationRoomBeanList);
        housingDetailAdapter.addHeaderView(headView);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(housingDetailAdapter);
        // Keeps the outer list from taking focus.
        mRecycle.setFocusable(false);
    }

    /**
     * Left empty: the detail is loaded in onResume instead, so it is fetched again each time the
     * screen comes back.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the detail on every resume, so a favorite or booking made on another screen
        // shows on return. A guest without login sends an empty user id.
        HttpRequest.getHouseDetail(this, roomId, houseId, UserInfo.getUserInfos() != null ? UserInfo.getUserInfos().getUserId() : "", new HttpCallBack<HouseDetailBean>() {
            @Override
            public void onSuccess(HouseDetailBean houseDetailBean, String msgCh, String msgEn) {
                houseDetail = houseDetailBean;
                // Cleared first so a repeat fetch does not append the images a second time.
                bannerList.clear();
                //添加轮播图
                if (!TextUtils.isEmpty(houseDetailBean.getRoomDetailsBean().getRoomImg())) {
                    // The image field holds URLs separated by ';'; each becomes a plain banner of
                    // type 1. For example, "a.jpg;b.jpg" gives two banners.
                    String[] img = houseDetailBean.getRoomDetailsBean().getRoomImg().split(";");
                    for (int i = 0; i < img.length; i++) {
                        bannerList.add(new BannerBean(img[i], 1));
                    }

                    mBanner.setBannerData(R.layout.layout_community_banner_img, bannerList);

                    // Autoplay only when there is more than one image to rotate through.
                    mBanner.setAutoPlayAble(bannerList.size() > 1);
                    mBanner.getViewPager().setPageMargin(SizeUtils.dp2px(16));
                    // The indicator needs the banner's real page count to draw one dot per image.
                    mBannerIndicator.setUpWidthViewPager(mBanner.getViewPager(), mBanner.getRealCount());
                }
                // Picks the overlays. With both a video and a VR URL, the first banner becomes
                // type 4 (play and VR) and the rest become type 3 (VR only); three images give
                // types 4, 3 and 3. With a video only, just the first banner becomes type 2. With
                // VR only, every banner becomes type 3.
                if (bannerList.size() > 0) {
                    if (!TextUtils.isEmpty(houseDetailBean.getRoomDetailsBean().getVideoUrl())) {
                        if (!TextUtils.isEmpty(houseDetailBean.getRoomDetailsBean().getVRUrl())) {
                            bannerList.get(0).setType(4);
                            bannerList.get(0).setVideoUrl(houseDetailBean.getRoomDetailsBean().getVideoUrl());
                            bannerList.get(0).setVrUrl(houseDetailBean.getRoomDetailsBean().getVRUrl());
                            for (int i = 1; i < bannerList.size(); i++) {
                                bannerList.get(i).setType(3);
                                bannerList.get(i).setVrUrl(houseDetailBean.getRoomDetailsBean().getVRUrl());
                            }
                        } else {
                            bannerList.get(0).setType(2);
                            bannerList.get(0).setVideoUrl(houseDetailBean.getRoomDetailsBean().getVideoUrl());
                        }
                    } else {
                        if (!TextUtils.isEmpty(houseDetailBean.getRoomDetailsBean().getVRUrl())) {
                            for (BannerBean bean : bannerList) {
                                bean.setType(3);
                                bean.setVrUrl(houseDetailBean.getRoomDetailsBean().getVRUrl());
                            }
                        }
                    }

                    // Builds the URL array for the full-screen viewer, index-aligned with
                    // bannerList. The view array starts empty; each image click fills in its own
                    // slot.
                    bannerStr = new String[bannerList.size()];
                    bannerViews = new View[bannerList.size()];
                    for (int i = 0; i < bannerList.size(); i++) {
                        bannerStr[i] = bannerList.get(i).getUrl();
                    }
                }

                // A collection value of "1" means favorited; changeFavorite updates the icon and
                // also stores the flag.
                isFavorite = houseDetailBean.getIsCollection().equals("1");
                changeFavorite(isFavorite);
                // A booked room shows the booked label on a grey background. The book_look handler
                // then does nothing because isBook is true.
                isBook = houseDetailBean.getIsAppointment().endsWith("1");
                if (isBook) {
                    mBookLook.setText(getString(R.string.housing_detail_booked));
                    mBookLook.setBackgroundResource(R.drawable.bg_b6b6b6_17dp);
                } else {
                    mBookLook.setText(getString(R.string.housing_detail_book_look));
                    mBookLook.setBackgroundResource(R.drawable.housing_detail_book_look_bg);
                }
                // LANGUAGE 2 selects the Chinese fields; any other value selects the English ones.
                // The same rule applies throughout this callback.
                house_name.setText(App.LANGUAGE == 2 ?
                        houseDetailBean.getRoomDetailsBean().getRoomName() : houseDetailBean.getRoomDetailsBean().getRoomNameEn());
                house_price.setText(houseDetailBean.getRoomDetailsBean().getLeasePrice());
                house_area.setText(houseDetailBean.getRoomDetailsBean().getRoomArea());
                house_face.setText(houseDetailBean.getRoomDetailsBean().getRoomOrientation());
                house_type.setText(houseDetailBean.getRoomDetailsBean().getRoomType());
                house_floor.setText(houseDetailBean.getRoomDetailsBean().getRoomFloor());
                if (App.LANGUAGE == 2) {
                    if (!TextUtils.isEmpty(houseDetailBean.getRoomDetailsBean().getTraitDescription())) {
                        // The trait text is split on '-' into a location name and place. "A-B"
                        // gives A and B, "A" leaves the place empty, and "A-B-C" drops C. When the
                        // text is empty, both views keep their earlier values.
                        String address[] = houseDetailBean.getRoomDetailsBean().getTraitDescription().split("-");
                        location_name.setText(address[0]);
                        location_place.setText(address.length > 1 ? address[1] : "");
                    }
                } else {
                    if (!TextUtils.isEmpty(houseDetailBean.getRoomDetailsBean().getTraitDescriptionEn())) {
                        String address[] = houseDetailBean.getRoomDetailsBean().getTraitDescriptionEn().split("-");
                        location_name.setText(address[0]);
                        location_place.setText(address.length > 1 ? address[1] : "");
                    }
                }
                // Info lines are split on ';' in the chosen language. String.split drops trailing
                // empty pieces, so "x;y;" gives two lines.
                infoList.clear();
                if (App.LANGUAGE == 2) {
                    if (!TextUtils.isEmpty(houseDetailBean.getRoomDetailsBean().getRoomInformationsCh())) {
                        for (String s : houseDetailBean.getRoomDetailsBean().getRoomInformationsCh().split(";")) {
                            infoList.add(s);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(houseDetailBean.getRoomDetailsBean().getRoomInformationsEn())) {
                        for (String s : houseDetailBean.getRoomDetailsBean().getRoomInformationsEn().split(";")) {
                            infoList.add(s);
                        }
                    }
                }
                housingDetailInfoAdapter.notifyDataSetChanged();
                machineList.clear();
                machineAllList.clear();
                // Equipment uses the Chinese list as the master count. When it is empty, the
                // toggle card is hidden, and because the notify call sits in the else branch the
                // grid is not refreshed for the cleared list.
                if (TextUtils.isEmpty(houseDetailBean.getRoomDetailsBean().getConfigureInfosCh())) {
                    cv_show.setVisibility(View.GONE);
                } else {
                    String machineStrs[] = houseDetailBean.getRoomDetailsBean().getConfigureInfosCh().split(";");
                    // Aligns the English names with the Chinese ones. Arrays.copyOf truncates
                    // extra English entries and pads missing ones with null, so indexing up to
                    // machineStrs.length stays in bounds.
                    String machineEnStr[] = Arrays.copyOf(TextUtils.isEmpty(houseDetailBean.getRoomDetailsBean().getConfigureInfosEn()) ? new String[0]
                            : houseDetailBean.getRoomDetailsBean().getConfigureInfosEn().split(";"), machineStrs.length);
                    // Up to five items fill the five-column grid's single row with no toggle. With
                    // six or more, only the first five are shown and the card is revealed. For
                    // example, eight items show five, and show_all expands to eight.
                    if (machineStrs.length < 6) {
                        cv_show.setVisibility(View.GONE);
                        for (int i = 0; i < machineStrs.length; i++) {
                            machineList.add(new HousingDetailMachineBean(machineStrs[i], machineEnStr[i]));
                        }
                    } else {
                        cv_show.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 5; i++) {
                            machineList.add(new HousingDetailMachineBean(machineStrs[i], machineEnStr[i]));
                        }
                    }

                    // The full list is always kept so show_all can expand or collapse without
                    // re-parsing.
                    for (int i = 0; i < machineStrs.length; i++) {
                        machineAllList.add(new HousingDetailMachineBean(machineStrs[i], machineEnStr[i]));
                    }

                    housingDetailMachineAdapter.notifyDataSetChanged();
                }
                GlideUtils.loadImage(HousingDetailActivity.this, houseDetailBean.getAparmentInfoBean().getAparmentImg(),
                        community_img);
                community_name.setText(App.LANGUAGE == 2 ?
                        houseDetailBean.getAparmentInfoBean().getAparmentName() : houseDetailBean.getAparmentInfoBean().getAparmentNameEn());
                community_place.setText(App.LANGUAGE == 2 ?
                        houseDetailBean.getAparmentInfoBean().getAparmentAddress() : houseDetailBean.getAparmentInfoBean().getAparmentAddressEn());
                communityTagList.clear();
                if (App.LANGUAGE == 2) {
                    // An empty label, or one made only of semicolons such as ";;", falls back to
                    // the three default Chinese tags. These are the counterparts of the English
                    // defaults below.
                    if (TextUtils.isEmpty(houseDetailBean.getAparmentInfoBean().getAparmentLable()) || houseDetailBean.getAparmentInfoBean().getAparmentLable().matches(";+")) {
                        communityTagList.add("游泳池");
                        communityTagList.add("供暖");
                        communityTagList.add("临近地铁站");
                    } else {
                        // Server tags fill the first slots and defaults fill the rest, so the flow
                        // always shows three tags. For example, "Gym" gives Gym plus two defaults,
                        // and five tags keep only the first three. A leading ';' produces an empty
                        // first tag.
                        String tags[] = houseDetailBean.getAparmentInfoBean().getAparmentLable().split(";");
                        if (tags.length == 1) {
                            communityTagList.add(tags[0]);
                            communityTagList.add("供暖");
                            communityTagList.add("临近地铁站");
                        } else if (tags.length == 2) {
                            communityTagList.add(tags[0]);
                            communityTagList.add(tags[1]);
                            communityTagList.add("临近地铁站");
                        } else {
                            communityTagList.add(tags[0]);
                            communityTagList.add(tags[1]);
                            communityTagList.add(tags[2]);
                        }
                    }
                } else {
                    // The same three-tag rule, using the English labels and English defaults.
                    if (TextUtils.isEmpty(houseDetailBean.getAparmentInfoBean().getAparmentLableEn()) || houseDetailBean.getAparmentInfoBean().getAparmentLableEn().matches(";+")) {
                        communityTagList.add("Swimming Pool");
                        communityTagList.add("Heating");
                        communityTagList.add("Subway");
                    } else {
                        String tags[] = houseDetailBean.getAparmentInfoBean().getAparmentLableEn().split(";");
                        if (tags.length == 1) {
                            communityTagList.add(tags[0]);
                            communityTagList.add("Heating");
                            communityTagList.add("Subway");
                        } else if (tags.length == 2) {
                            communityTagList.add(tags[0]);
                            communityTagList.add(tags[1]);
                            communityTagList.add("Subway");
                        } else {
                            communityTagList.add(tags[0]);
                            communityTagList.add(tags[1]);
                            communityTagList.add(tags[2]);
                        }
                    }
                }
                // The tag adapter reads communityTagList directly, so it only needs a change
                // notice.
                tagAdapter.notifyDataChanged();
                relationRoomBeanList.clear();
                // Copies the related rooms into the list the outer adapter already holds, then
                // refreshes it; the header stays attached.
                for (HouseDetailBean.RelationRoomBean relationRoomBean : houseDetailBean.getRelationRoom()) {
                    relationRoomBeanList.add(relationRoomBean);
                }
                housingDetailAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFail(int code, String msgCh, String msgEn) {
                // On a failed fetch the earlier content stays on screen, and the server message is
                // toasted in the current language.
                if (App.LANGUAGE == 2) {
                    ToastUtil.showToast(HousingDetailActivity.this, msgCh);
                } else {
                    ToastUtil.showToast(HousingDetailActivity.this, msgEn);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Tapping a related room opens another instance of this activity, passing that room's ids
        // in the same extras initView reads.
        housingDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ClickUtil.isFastClick filters rapid repeat taps so only one detail screen opens.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("houseId", relationRoomBeanList.get(position).getHouseId());
                bundle.putString("roomId", relationRoomBeanList.get(position).getRoomId());
                startActivity(HousingDetailActivity.class, bundle);
            }
        });
    }

    /**
     * One handler for the favorite, online chat and booking buttons, behind the same fast-click
     * filter. Each action shows a login prompt to a guest; the number passed to initHouse differs
     * per action (3, 2, 1).
     */
    @OnClick({R.id.tx_favorite, R.id.talk_online, R.id.book_look})
    public void onClicked(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tx_favorite:
                if (UserInfo.getUserInfos() == null) {
                    new SomethingPop(this, new OnSomethingPopCallback() {
                        @Override
                        public void onSomethingRight() {
                            startActivity(LoginActivity.class);
                        }
                    }).initHouse(3);
                } else {
                    // Optimistic toggle: the icon and flag change at once, then the request runs,
                    // and a failure restores the previous state. Either way the server message is
                    // toasted.
                    if (isFavorite) {
                        changeFavorite(false);
                        // Removes the favorite for this room and house under the current user.
                        HttpRequest.unFavorite(this, UserInfo.getUserInfos().getUserId(), roomId, houseId, new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msgCh, String msgEn) {
                                if (App.LANGUAGE == 2) {
                                    ToastUtil.showToast(HousingDetailActivity.this, msgCh);
                                } else {
                                    ToastUtil.showToast(HousingDetailActivity.this, msgEn);
                                }
                            }

                            @Override
                            public void onFail(int code, String msgCh, String msgEn) {
                                // Restores the favorited state because the server did not remove
                                // it.
                                changeFavorite(true);
                                if (App.LANGUAGE == 2) {
                                    ToastUtil.showToast(HousingDetailActivity.this, msgCh);
                                } else {
                                    ToastUtil.showToast(HousingDetailActivity.this, msgEn);
                                }
                            }
                        });
                    } else {
                        changeFavorite(true);
                        // Adds the favorite, with the same optimistic update and rollback as the
                        // removal branch.
                        HttpRequest.favorite(this, UserInfo.getUserInfos().getUserId(), roomId, houseId, new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msgCh, String msgEn) {
                                if (App.LANGUAGE == 2) {
                                    ToastUtil.showToast(HousingDetailActivity.this, msgCh);
                                } else {
                                    ToastUtil.showToast(HousingDetailActivity.this, msgEn);
                                }
                            }

                            @Override
                            public void onFail(int code, String msgCh, String msgEn) {
                                // Restores the unfavorited state because the server did not save
                                // it.
                                changeFavorite(false);
                                if (App.LANGUAGE == 2) {
                                    ToastUtil.showToast(HousingDetailActivity.this, msgCh);
                                } else {
                                    ToastUtil.showToast(HousingDetailActivity.this, msgEn);
                                }
                            }
                        });
                    }
                }
                break;
            // Chat needs a logged-in user and a loaded detail. A room with no sales name goes to
            // the customer-service chat through ChatClient; otherwise it opens a direct chat with
            // that sales name through EMClient.
            case R.id.talk_online:
                if (UserInfo.getUserInfos() == null) {
                    new SomethingPop(this, new OnSomethingPopCallback() {
                        @Override
                        public void onSomethingRight() {
                            startActivity(LoginActivity.class);
                        }
                    }).initHouse(2);
                } else if (houseDetail != null) {
                    // An empty sales name means there is no dedicated agent, so the
                    // customer-service chat is used instead.
                    if (TextUtils.isEmpty(houseDetail.getRoomDetailsBean().getSaleName())) {
                        //专属经纪人不存在时，跳转环信客服
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            Intent intent = new IntentBuilder(this)
                                    .setTargetClass(ChatServiceActivity.class)
                                    .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                    .setTitleName(getString(R.string.leader_service))
                                    .setShowUserNick(true)
                                    .build();
                            startActivity(intent);
                        } else {
                            // The loading dialog covers the login and is dismissed in both the
                            // success and the error callback.
                            showLoadDialog("");
                            new Thread() {
                                public void run() {
                                    ChatClient.getInstance().login("user" + UserInfo.getUserInfos().getUserId(),
                                            "YOUR_IM_PASSWORD", new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    dismissLoadDialog();
                                                    // Installs the avatar and nickname rule before the
                                                    // chat screen opens. Received messages show the
                                                    // agent's details, and the user's own messages use
                                                    // the stored head image.
                                                    UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
                                                        @Override
                                                        public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                                                            if (message.direct() == Message.Direct.RECEIVE) {
                                                                //接收的消息 显示客服头像
                                                                UserUtil.setAgentNickAndAvatar(context, message, userAvatarView, usernickView);
                                                            } else {
                                                                //自己发送的消息 显示用户头像
                                                                userAvatarView.setImageURI(Uri.parse(UserInfo.getUserInfos().getHeadImg()));
                                                                UserUtil.setCurrentUserNickAndAvatar(context, userAvatarView, usernickView, UserInfo.getUserInfos().getHeadImg());
                                                            }
                                                        }
                                                    });
                                                    Intent intent = new IntentBuilder(HousingDetailActivity.this)
                                                            .setTargetClass(ChatServiceActivity.class)
                                                            .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                                                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                                            .setTitleName(getString(R.string.leader_service))
                                                            .setShowUserNick(true)
                                                            .build();
                                                    startActivity(intent);
                                                    //将该会话下的消息已读
                                                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation("YOUR_SERVICE_IM_NUMBER");
                                                    if (conversation != null) conversation.markAllMessagesAsRead();
                                                }

                                                @Override
                                                public void onError(int code, String error) {
                                                    dismissLoadDialog();
                                                    Log.e("main", "登录客服云器失败！");
                                                    ToastUtil.showToast(HousingDetailActivity.this, "登录客服云器失败！");
                                                }

                                                @Override
                                                public void onProgress(int progress, String status) {

                                                }
                                            });
                                }
                            }.start();
                        }
                    } else {
                        // A live chat connection opens the agent chat at once with chatType 1.
                        // Otherwise it logs in on a background thread with the same "user" plus id
                        // account.
                        if (EMClient.getInstance().isConnected()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", houseDetail.getRoomDetailsBean().getSaleName());
                            bundle.putInt("chatType", 1);
                            startActivity(ChatActivity.class, bundle);
                        } else {
                            showLoadDialog(getString(R.string.login_ing));
                            new Thread() {
                                public void run() {
                                    EMClient.getInstance().login("user" + UserInfo.getUserInfos().getUserId(),
                                            "YOUR_IM_PASSWORD", new EMCallBack() {//回调
                                                @Override
                                                public void onSuccess() {
                                                    dismissLoadDialog();
                                                    // Loads the groups and conversations into the chat
                                                    // client after login, then opens the same chat the
                                                    // connected branch opens.
                                                    EMClient.getInstance().groupManager().loadAllGroups();
                                                    EMClient.getInstance().chatManager().loadAllConversations();
                                                    Log.d("main", "登录聊天服务器成功！");
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("userId", houseDetail.getRoomDetailsBean().getSaleName());
                                                    bundle.putInt("chatType", 1);
                                                    startActivity(ChatActivity.class, bundle);
                                                }

                                                @Override
                                                public void onProgress(int progress, String status) {
                                                    Log.d("result", "登录进度: " + progress);
                                                }

                                                @Override
                                                public void onError(int code, String message) {
                                                    dismissLoadDialog();
                                                    Log.d("main", "登录聊天服务器失败！");
                                                    // The failure toast is posted through runOnUiThread
                                                    // because this callback is not assumed to run on the
                                                    // UI thread.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtil.showToast(HousingDetailActivity.this, "环信IM登录失败");
                                                        }
                                                    });
                                                }
                                            });
                                }
                            }.start();
                        }
                    }
                }
                break;
            case R.id.book_look:
                if (UserInfo.getUserInfos() == null) {
                    new SomethingPop(this, new OnSomethingPopCallback() {
                        @Override
                        public void onSomethingRight() {
                            startActivity(LoginActivity.class);
                        }
                    }).initHouse(1);
                } else {
                    // Opens the reservation form only for a room not yet booked whose detail has
                    // loaded. It passes type 1, both ids and the serializable room details.
                    if (!isBook && houseDetail != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("roomId", roomId);
                        bundle.putString("houseId", houseId);
                        bundle.putSerializable("houseBean", houseDetail.getRoomDetailsBean());
                        startActivity(ReservationHouseActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * Applies a favorite state to the button and stores it in the isFavorite field, which the
     * parameter shadows. Every path that changes the favorite state goes through here.
     */
    private void changeFavorite(boolean isFavorite) {
        if (isFavorite) {
            Drawable liked = getResources().getDrawable(R.mipmap.icon_housing_detail_liked);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; without bounds the icon would not appear.
            liked.setBounds(0, 0, liked.getMinimumWidth(), liked.getMinimumHeight());
            mTxFavorite.setCompoundDrawables(null, liked, null, null);
            // Favorited rooms show the favorite_not label and unfavorited ones show favorite; the
            // label changes together with the icon.
            mTxFavorite.setText(getString(R.string.favorite_not));
            this.isFavorite = true;
        } else {
            Drawable unlike = getResources().getDrawable(R.mipmap.icon_housing_detail_unlike);
            unlike.setBounds(0, 0, unlike.getMinimumWidth(), unlike.getMinimumHeight());
            mTxFavorite.setCompoundDrawables(null, unlike, null, null);

            mTxFavorite.setText(getString(R.string.favorite));
            this.isFavorite = false;
        }
    }

    /**
     * Inflates the header without a parent, since the outer adapter attaches it, and wires all of
     * its widgets and nested adapters. It must run before any fetch, because onResume refreshes
     * the adapters created here.
     */
    private void initHeadView() {
        headView = View.inflate(this, R.layout.layout_housing_detail_head, null);
        mBanner = headView.findViewById(R.id.banner);
        mBannerIndicator = headView.findViewById(R.id.banner_indicator);
        rent_more = headView.findViewById(R.id.rent_more);
        house_name = headView.findViewById(R.id.house_name);
        house_price = headView.findViewById(R.id.house_price);
        house_area = headView.findViewById(R.id.house_area);
        house_face = headView.findViewById(R.id.house_face);
        house_type = headView.findViewById(R.id.house_type);
        house_floor = headView.findViewById(R.id.house_floor);
        location_name = headView.findViewById(R.id.location_name);
        location_place = headView.findViewById(R.id.location_place);
        recycle_info = headView.findViewById(R.id.recycle_info);
        recycle_machine = headView.findViewById(R.id.recycle_machine);
        cv_show = headView.findViewById(R.id.cv_show);
        show_all = headView.findViewById(R.id.show_all);
        mGoCommunity = headView.findViewById(R.id.go_community);
        community_img = headView.findViewById(R.id.community_img);
        community_name = headView.findViewById(R.id.community_name);
        community_place = headView.findViewById(R.id.community_place);
        mCommunityFlow = headView.findViewById(R.id.community_flow);
        mCommunityRecycle = headView.findViewById(R.id.community_recycle);

        recycle_info.setFocusable(false);
        recycle_machine.setFocusable(false);
        // Binds each banner page. It loads the image, shows the play and VR overlays according to
        // the entry's type, and attaches handlers that read the same BannerBean.
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundedImageView img = view.findViewById(R.id.banner_img);
                RoundedImageView play = view.findViewById(R.id.play);
                ImageView vr = view.findViewById(R.id.vr);
                GlideUtils.loadImage(HousingDetailActivity.this, ((BannerBean) model).getUrl(), img);
                if (((BannerBean) model).getType() == 4) {
                    play.setVisibility(View.VISIBLE);
                    vr.setVisibility(View.VISIBLE);
                } else if (((BannerBean) model).getType() == 3) {
                    play.setVisibility(View.GONE);
                    vr.setVisibility(View.VISIBLE);
                } else if (((BannerBean) model).getType() == 2) {
                    play.setVisibility(View.VISIBLE);
                    vr.setVisibility(View.GONE);
                } else {
                    play.setVisibility(View.GONE);
                    vr.setVisibility(View.GONE);
                }
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Play opens the video screen with the entry's video URL, which only type
                        // 2 and type 4 entries carry.
                        bundle.putString("url", ((BannerBean) model).getVideoUrl());
                        startActivity(VideoActivity.class, bundle);
                    }
                });
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the tapped image in its slot, then opens the full-screen viewer
                        // over all URLs starting at this page. bannerStr and bannerViews were
                        // sized in onResume.
                        bannerViews[position] = img;
                        new Diooto(HousingDetailActivity.this)
                                .urls(bannerStr)
                                .type(DiootoConfig.PHOTO)
                                .position(position)
                                .views(bannerViews)
                                .setIndicator(new CircleIndexIndicator())
                                .immersive(true)
                                .start();
                    }
                });
                vr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.vr_title));
                        // The VR overlay opens the web screen with the entry's VR URL and the VR
                        // title.
                        bundle.putString("url", ((BannerBean) model).getVrUrl());
                        startActivity(H5Activity.class, bundle);
                    }
                });
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dots in step with the page the banner has moved to.
                mBannerIndicator.changeSize(position);
            }
        });

        rent_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Opens the rent details screen without extras, behind the fast-click filter.
                startActivity(RentDetailActivity.class);
            }
        });

        housingDetailInfoAdapter = new HousingDetailInfoAdapter(infoList);
        // Two-column info grid with scrolling turned off in both directions, so it lays out all of
        // its rows inside the header while the outer list does the scrolling.
        gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recycle_info.setLayoutManager(gridLayoutManager);
        recycle_info.setAdapter(housingDetailInfoAdapter);

        housingDetailMachineAdapter = new HousingDetailMachineAdapter(machineList);
        // Five-column equipment grid, also fixed in place, so five items make exactly one row.
        machineGridLayoutManager = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recycle_machine.setLayoutManager(machineGridLayoutManager);
        recycle_machine.setAdapter(housingDetailMachineAdapter);

        // Toggles the equipment grid between all items and the first five. Collapsing reads
        // indexes 0 to 4 of machineAllList, so it relies on the list holding at least five items.
        show_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowAll) {
                    show_all.setText(getString(R.string.housing_detail_show_all));
                    isShowAll = false;
                    machineList.clear();
                    for (int i = 0; i < 5; i++) {
                        machineList.add(machineAllList.get(i));
                    }
                    housingDetailMachineAdapter.notifyDataSetChanged();
                } else {
                    show_all.setText(getString(R.string.housing_detail_show_shou));
                    isShowAll = true;
                    machineList.clear();
                    for (HousingDetailMachineBean machineBean : machineAllList){
                        machineList.add(machineBean);
                    }
                    housingDetailMachineAdapter.notifyDataSetChanged();
                }
            }
        });

        // Inflates one tag view per community tag; the flow's click and check behaviour is turned
        // off just below.
        tagAdapter = new TagAdapter<String>(communityTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(HousingDetailActivity.this)
                        .inflate(R.layout.item_housing_detail_community_tag, parent, false);
                tv.setText(s);
                return tv;
            }
        };

        mCommunityFlow.setClickabled(false);
        mCommunityFlow.setCheckabled(false);
        mCommunityFlow.setAdapter(tagAdapter);

        // Horizontal community list with horizontal scrolling turned off.
        communityLinearLayoutMannager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        housingDetailCommunityAdapter = new HousingDetailCommunityAdapter(communityList);

        mCommunityRecycle.setLayoutManager(communityLinearLayoutMannager);
        mCommunityRecycle.setAdapter(housingDetailCommunityAdapter);


        // Opens the community screen for the loaded apartment id, once the detail has arrived,
        // behind the fast-click filter.
        mGoCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick() || houseDetail == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("aparmentId", houseDetail.getAparmentInfoBean().getAparmentId());
                startActivity(CommunityDetailActivity.class, bundle);
            }
        });

    }
}
