/*
 * Centered popup that shows either a swipeable image banner or a single signature image, and
 * closes from the back button. onCreateContentView binds the views and ties banner page changes to
 * the indicator. setDatas and initSign use those bound views, and each ends by showing the popup.
 * In setDatas, when the flag is set, tapping an image opens a full-screen viewer over the URL and
 * view arrays that the same call fills after it registers the adapter.
 */
package com.quameza.houselease.ui.mine.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quameza.houselease.R;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.common.utils.SizeUtils;
import com.quameza.houselease.ui.home.model.BannerBean;
import com.quameza.houselease.ui.home.view.BannerIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.interfaces.CircleIndexIndicator;

import razerdp.basepopup.BasePopupWindow;

public class BookDepositPop extends BasePopupWindow {
    private View mView;
    private TextView title;
    private ImageView pho;
    private ImageView back;
    private XBanner banner;
    private BannerIndicator banner_indicator;
    private List<BannerBean> bannerList;
    /**
     * Holds one URL per banner image, in banner order; it stays null until setDatas gets a
     * non-empty list.
     */
    private String[] bannerStr = null;
    /**
     * Has the same length as bannerStr, but a slot gets its view only when that image is tapped;
     * untapped slots stay null.
     */
    private View[] bannerViews = null;

    public BookDepositPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_book_deposit);
        title = mView.findViewById(R.id.title);
        pho = mView.findViewById(R.id.pho);
        back = mView.findViewById(R.id.back);
        banner = mView.findViewById(R.id.banner);
        banner_indicator = mView.findViewById(R.id.banner_indicator);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator's highlighted mark in step with the page now shown.
                banner_indicator.changeSize(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return mView;
    }

    /**
     * isCliick picks the title text and decides whether images open the viewer on tap. Each URL is
     * wrapped in a BannerBean before it goes to the banner.
     */
    public void setDatas(List<String> imgList, boolean isCliick) {
        if (isCliick) {
            title.setText("单据");
        } else {
            title.setText("签字");
        }
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundedImageView bannerImg = view.findViewById(R.id.banner_img);
                GlideUtils.loadImage(getContext(), ((BannerBean) model).getUrl(), bannerImg);
                // Without the flag, images get no tap handler and the banner is view-only.
                if (isCliick) {
                    bannerImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // bannerStr and bannerViews are read when the image is tapped, not
                            // when this adapter is created. They therefore hold the arrays filled
                            // further down in this call; the tapped image gives its own view.
                            bannerViews[position] = bannerImg;
                            new Diooto(getContext())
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
            }
        });
        bannerList = new ArrayList<>();
        for (String img : imgList) {
            bannerList.add(new BannerBean(img, 1));
        }
        banner.setBannerData(R.layout.layout_community_banner_img, bannerList);
        // Auto-play runs only with two or more images, so a single image stays still.
        banner.setAutoPlayAble(bannerList.size() > 1);
        banner.getViewPager().setPageMargin(SizeUtils.dp2px(16));
        banner_indicator.setUpWidthViewPager(banner.getViewPager(), banner.getRealCount());
        // An empty list leaves both arrays as they were; with no images bound, no tap handler can
        // read them. For example, three URLs give arrays of length 3, with bannerStr[i] taken from
        // the i-th bean.
        if (bannerList.size() > 0) {
            bannerStr = new String[bannerList.size()];
            bannerViews = new View[bannerList.size()];
            for (int i = 0; i < bannerList.size(); i++) {
                bannerStr[i] = bannerList.get(i).getUrl();
            }
        }
        showPopupWindow();
    }

    /**
     * Signature mode hides the banner and its indicator and shows the image in pho. setDatas does
     * not undo these visibility changes.
     */
    public void initSign(String signImg) {
        title.setText("签字");
        pho.setVisibility(View.VISIBLE);
        banner.setVisibility(View.GONE);
        banner_indicator.setVisibility(View.GONE);
        GlideUtils.loadImage(getContext(), signImg, pho);
        showPopupWindow();
    }
}
