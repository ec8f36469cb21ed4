/*
 * Community detail screen. It reads the aparmentId extra and builds a header holding an image
 * banner, a name, three tags, a survey text, a two-column facility grid and two tab buttons, and
 * shows that header above a list of rooms. Each onResume fetches the detail again through
 * HttpRequest.getCommunityDetail, refills the banner, texts and backing lists in place, and
 * notifies their adapters. The tabs switch mRecycle between communityRentAdapter and
 * communityWholeAdapter by moving the single header view between them, and isAll records which
 * adapter is shown.
 */
package com.quameza.houselease.ui.housingresources.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.common.utils.SizeUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.model.BannerBean;
import com.quameza.houselease.ui.home.view.BannerIndicator;
import com.quameza.houselease.ui.housingresources.adapter.CommunityRentAdapter;
import com.quameza.houselease.ui.housingresources.adapter.CommunityWholeAdapter;
import com.quameza.houselease.ui.housingresources.adapter.HousingDetailInfoAdapter;
import com.quameza.houselease.ui.housingresources.model.CommunityDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.interfaces.CircleIndexIndicator;

public class CommunityDetailActivity extends BaseActivity {


    /**
     * Outer list. The tab buttons swap its adapter, and whichever adapter is current carries
     * headView as its header.
     */
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    private View headView;
    private XBanner mBanner;
    private TextView community_name;
    private TextView tag1, tag2, tag3, rt_survey;
    private RecyclerView recycle_info;
    private TextView mTxAllRent, mTxTogRent;
    private View mLineAllRent, mLineTogRent;
    private LinearLayout mLlAllRent, mLlTogRent;

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * This list and houseListBeanList are passed to their adapters once and afterwards only
     * cleared and refilled, so each adapter keeps reading the same instance.
     */
    private List<CommunityDetailBean.RentsRoomBeanBean> rentsRoomBeanList = new ArrayList<>();
    private List<CommunityDetailBean.HouseListBeanBean> houseListBeanList = new ArrayList<>();
    private CommunityRentAdapter     communityRentAdapter;
    private CommunityWholeAdapter    communityWholeAdapter;
    private HousingDetailInfoAdapter housingDetailInfoAdapter;

    private BannerIndicator mBannerIndicator;
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * URL array for the full-screen viewer, rebuilt from bannerList after a fetch. It stays null
     * until a fetch returns at least one image.
     */
    private String[] bannerStr = null;
    /**
     * Allocated with the same length as bannerStr and passed to the viewer alongside it.
     */
    private View[] bannerViews = null;
    private List<String> infoList = new ArrayList<>();

    private String aparmentId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    public void initView() {

        // The value is read from the launching intent under the key "aparmentId" and is used only
        // as the request argument in onResume.
        aparmentId = getIntent().getStringExtra("aparmentId");

        // initHeadView has to run before the header is added below and before any fetch result is
        // applied, because it creates headView, every header widget and housingDetailInfoAdapter.
        initHeadView();
        linearLayoutManager = new LinearLayoutManager(this);
        communityRentAdapter = new CommunityRentAdapter(rentsRoomBeanList);
        communityWholeAdapter = new CommunityWholeAdapter(houseListBeanList);

        // The header starts on the rent adapter, which matches isAll starting as false.
        communityRentAdapter.addHeaderView(headView);

        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(communityRentAdapter);
        mRecycle.setFocusable(false);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so coming back to this screen reloads the data.
        // Each list is cleared before it is refilled, so repeated fetches do not duplicate rows.
        HttpRequest.getCommunityDetail(this, aparmentId, new HttpCallBack<CommunityDetailBean>() {
            @Override
            public void onSuccess(CommunityDetailBean response, String msg, String msgEn) {
                bannerList.clear();
                if (!TextUtils.isEmpty(response.getAparmentDetailsBean().getAparmentImg())) {
                    // aparmentImg holds image URLs separated by semicolons. For example,
                    // "a.jpg;b.jpg" gives two banner pages, each wrapped in a BannerBean with the
                    // constant 1.
                    String[] split = response.getAparmentDetailsBean().getAparmentImg().split(";");
                    for (int i = 0; i < split.length; i++) {
                        bannerList.add(new BannerBean(split[i], 1));
                    }
                    mBanner.setBannerData(R.layout.layout_community_banner_img, bannerList);
                    //设置XBanner轮播数img是否大于1，大于1才轮播
                    mBanner.setAutoPlayAble(bannerList.size() > 1);
                    //设置ViewPager的页面间距
                    mBanner.getViewPager().setPageMargin(SizeUtils.dp2px(16f));
                    // The indicator is sized from the banner's real page count, and onPageSelected
                    // in initHeadView moves it.
                    mBannerIndicator.setUpWidthViewPager(mBanner.getViewPager(), mBanner.getRealCount());
                }


        // Copies the URLs in banner order, so a tapped page index points to the same URL in the
        // viewer. When a fetch returns no images, the arrays from the previous fetch are kept.
        if (bannerList.size() > 0) {
            bannerStr = new String[bannerList.size()];
            bannerViews = new View[bannerList.size()];
            for (int i = 0; i < bannerList.size(); i++) {
                //给字符赋值
                bannerStr[i] = bannerList.get(i).getUrl();
            }
        }

        // App.LANGUAGE == 2 picks the fields without the En suffix, and any other value picks the
        // En fields. The tags, facilities and error message below use the same switch.
        community_name.setText(App.LANGUAGE == 2 ? response.getAparmentDetailsBean().getAparmentName() : response.getAparmentDetailsBean().getAparmentNameEn());

        rt_survey.setText(App.LANGUAGE == 2 ? response.getAparmentDetailsBean().getApartmentSurvey() : response.getAparmentDetailsBean().getApartmentSurveyEn());

        // Exactly three tags are always produced, because tag1 to tag3 read indices 0 to 2, and
        // fixed defaults fill any missing places. For example, "A;B" gives A, B and one default,
        // while "A;B;C;D" keeps A, B and C and drops D.
        List<String> tagList = new ArrayList<>();
        if (App.LANGUAGE == 2) {
            // A label made only of semicolons, such as ";;", splits into an empty array, so it is
            // handled like an empty label and gets all three defaults. Without this check,
            // splitTag[0] would throw.
            if (TextUtils.isEmpty(response.getAparmentDetailsBean().getAparmentLable()) || response.getAparmentDetailsBean().getAparmentLable().matches(";+")) {
                tagList.add("离地铁近");
                tagList.add("封闭式小区");
                tagList.add("便利店");
            } else {
                String[] splitTag = response.getAparmentDetailsBean().getAparmentLable().split(";");
                if (splitTag.length == 1) {
                    tagList.add(splitTag[0]);
                    tagList.add("封闭式小区");
                    tagList.add("便利店");
                } else if (splitTag.length == 2) {
                    tagList.add(splitTag[0]);
                    tagList.add(splitTag[1]);
                    tagList.add("临近地铁站");
                } else {
                    tagList.add(splitTag[0]);
                    tagList.add(splitTag[1]);
                    tagList.add(splitTag[2]);
                }
            }
        } else {
            // The En label follows the same rule, with its own set of three defaults.
            if (TextUtils.isEmpty(response.getAparmentDetailsBean().getAparmentLableEn()) || response.getAparmentDetailsBean().getAparmentLableEn().matches(";+")) {
                tagList.add("Swimming Pool");
                tagList.add("Heating");
                tagList.add("Subway");
            } else {
                String[] splitTag = response.getAparmentDetailsBean().getAparmentLableEn().split(";");
                if (splitTag.length == 1) {
                    tagList.add(splitTag[0]);
                    tagList.add("Heating");
                    tagList.add("Subway");
                } else if (splitTag.length == 2) {
                    tagList.add(splitTag[0]);
                    tagList.add(splitTag[1]);
                    tagList.add("Subway");
                } else {
                    tagList.add(splitTag[0]);
                    tagList.add(splitTag[1]);
                    tagList.add(splitTag[2]);
                }
            }
        }

        tag1.setText(tagList.get(0));
        tag2.setText(tagList.get(1));
        tag3.setText(tagList.get(2));

        // Facilities are separated by semicolons. An empty value leaves the grid empty, instead of
        // the single blank cell that splitting an empty string would produce.
        infoList.clear();
        if (App.LANGUAGE == 2) {
            if (!TextUtils.isEmpty(response.getAparmentDetailsBean().getSupFacilities())) {
                for (String info : response.getAparmentDetailsBean().getSupFacilities().split(";")) {
                    infoList.add(info);
                }
            }
        } else {
            if (!TextUtils.isEmpty(response.getAparmentDetailsBean().getSupFacilitiesEn())) {
                for (String info : response.getAparmentDetailsBean().getSupFacilitiesEn().split(";")) {
                    infoList.add(info);
                }
            }
        }
        // infoList is the list given to housingDetailInfoAdapter in initHeadView, so notifying the
        // adapter is enough to redraw the grid.
        housingDetailInfoAdapter.notifyDataSetChanged();

        // Each tab label shows its count from the response. For example, a wholeInt of 3 puts (3)
        // after the first tab's text.
        mTxAllRent.setText("整租(" + response.getWholeInt() + ")");
        mTxTogRent.setText("合租(" + response.getRentsInt() + ")");

        rentsRoomBeanList.clear();
        for (CommunityDetailBean.RentsRoomBeanBean rentsRoomBeanBean : response.getRentsRoomBean()) {
            rentsRoomBeanList.add(rentsRoomBeanBean);
        }
        communityRentAdapter.notifyDataSetChanged();

        houseListBeanList.clear();
        for (CommunityDetailBean.HouseListBeanBean houseListBean : response.getHouseListBean()) {
            houseListBeanList.add(houseListBean);
        }
        // Both adapters are refreshed even though only one is attached, so switching tabs later
        // shows the fetched data.
        communityWholeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String msg, String msgEn) {

                // Shows msg or msgEn using the same language switch. Nothing on screen is cleared,
                // so the data from the previous fetch stays visible.
                if (App.LANGUAGE == 2){
                    ToastUtil.showToast(CommunityDetailActivity.this, msg);
                }else {
                    ToastUtil.showToast(CommunityDetailActivity.this, msgEn);
                }
            }
        });
    }

    @Override
    public void initListener() {

        // Sends the tapped room's houseId and roomId from rentsRoomBeanList to
        // HousingDetailActivity.
        communityRentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns without opening anything when ClickUtil.isFastClick() reports true.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("houseId", rentsRoomBeanList.get(position).getHouseId());
                bundle.putString("roomId", rentsRoomBeanList.get(position).getRoomId());
                startActivity(HousingDetailActivity.class, bundle);
            }
        });

        // Same launch as above, reading from houseListBeanList for the whole list.
        communityWholeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("houseId", houseListBeanList.get(position).getHouseId());
                bundle.putString("roomId", houseListBeanList.get(position).getRoomId());
                startActivity(HousingDetailActivity.class, bundle);
            }
        });
    }

    private void initHeadView() {
        // Inflated with no parent so it can be attached as an adapter header. All header widgets
        // are looked up from it.
        headView = View.inflate(this, R.layout.layout_community_detail_head, null);
        mBanner = headView.findViewById(R.id.banner);
        mBannerIndicator = headView.findViewById(R.id.banner_indicator);
        community_name = headView.findViewById(R.id.community_name);
        tag1 = headView.findViewById(R.id.tag1);
        tag2 = headView.findViewById(R.id.tag2);
        tag3 = headView.findViewById(R.id.tag3);
        recycle_info = headView.findViewById(R.id.recycle_info);
        rt_survey = headView.findViewById(R.id.rt_survey);

        mLlAllRent = headView.findViewById(R.id.ll_all_rent);
        mLlTogRent = headView.findViewById(R.id.ll_tog_rent);
        mTxAllRent = headView.findViewById(R.id.tx_all_rent);
        mTxTogRent = headView.findViewById(R.id.tx_tog_rent);
        mLineAllRent = headView.findViewById(R.id.line_all_rent);
        mLineTogRent = headView.findViewById(R.id.line_tog_rent);

        recycle_info.setFocusable(false);

        // Binds each banner page. It loads the page's URL into the rounded image and, on tap,
        // opens the full-screen viewer at that page, using bannerStr and bannerViews as they are
        // at tap time.
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //这里的 view 参数就是自定义样式返回的view
                RoundedImageView mImg = view.findViewById(R.id.banner_img);
                GlideUtils.loadImage(CommunityDetailActivity.this, ((BannerBean) model).getUrl(), mImg);
                mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Diooto(CommunityDetailActivity.this)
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the custom indicator in step with the page that is showing.
                mBannerIndicator.changeSize(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        housingDetailInfoAdapter = new HousingDetailInfoAdapter(infoList);
        // Two columns, with scrolling turned off in both directions, so the facility grid inside
        // the header does not scroll on its own within the outer list.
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

        // Switches to the whole list and does nothing if it is already shown. The header is
        // removed from both adapters before it is added to the target, because an Android view can
        // have only one parent and adding it while still attached would throw.
        mLlAllRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAll) {
                    return;
                }
                isAll = true;
                mTxAllRent.setTextColor(getResources().getColor(R.color.color_F73347));
                mLineAllRent.setVisibility(View.VISIBLE);
                mTxTogRent.setTextColor(getResources().getColor(R.color.color_666666));
                mLineTogRent.setVisibility(View.GONE);
                communityRentAdapter.removeAllHeaderView();
                communityWholeAdapter.removeAllHeaderView();
                communityWholeAdapter.addHeaderView(headView);
                mRecycle.setAdapter(communityWholeAdapter);
                communityWholeAdapter.notifyDataSetChanged();
            }
        });

        // Mirror of the handler above for the rent list. It only acts while isAll is true.
        mLlTogRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAll == false) {
                    return;
                }
                isAll = false;
                mTxTogRent.setTextColor(getResources().getColor(R.color.color_F73347));
                mLineTogRent.setVisibility(View.VISIBLE);
                mTxAllRent.setTextColor(getResources().getColor(R.color.color_666666));
                mLineAllRent.setVisibility(View.GONE);
                communityRentAdapter.removeAllHeaderView();
                communityWholeAdapter.removeAllHeaderView();
                communityRentAdapter.addHeaderView(headView);
                mRecycle.setAdapter(communityRentAdapter);
                communityRentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * True while communityWholeAdapter is on mRecycle. The tab handlers use it to ignore taps on
     * the tab that is already shown.
     */
    private boolean isAll = false;   //是否是整租
}
