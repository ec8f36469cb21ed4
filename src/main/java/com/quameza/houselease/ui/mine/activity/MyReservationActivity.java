/*
 * Shows two reservation pages, a WaitingRoomFragment and a LookedRoomFragment, in a ViewPager
 * under a two-tab strip. initView builds the titles and attaches the adapter to the empty
 * fragmentList. initData adds the fragments and tab entries, and initListener links tab clicks and
 * page swipes so both show the same index.
 */
package com.quameza.houselease.ui.mine.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.adapter.TabAdapter;
import com.quameza.houselease.ui.mine.fragment.LookedRoomFragment;
import com.quameza.houselease.ui.mine.fragment.WaitingRoomFragment;
import com.quameza.houselease.ui.mine.model.TabEntity;
import com.zhowin.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyReservationActivity extends BaseActivity {

    @BindView(R.id.tap)
    CommonTabLayout mTap;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] mTitle;
    private ArrayList<CustomTabEntity> mTabEntitie = new ArrayList<>();
    private TabAdapter tabAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_reservation;
    }

    @Override
    public void initView() {
        // The first title belongs to WaitingRoomFragment and the second to LookedRoomFragment,
        // matching the order they are added in initData.
        mTitle = new String[]{getString(R.string.my_reservation_no), getString(R.string.my_reservation_looked)};
        // The adapter reads fragmentList directly, so it has no pages until initData adds them and
        // calls notifyDataSetChanged.
        tabAdapter = new TabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        mViewPager.setAdapter(tabAdapter);
    }

    @Override
    public void initData() {
        fragmentList.add(new WaitingRoomFragment());
        fragmentList.add(new LookedRoomFragment());
        // Both pages stay attached while off screen, because the limit equals the page count.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        tabAdapter.notifyDataSetChanged();
        for (int i = 0; i < mTitle.length; i++) {
            mTabEntitie.add(new TabEntity(mTitle[i]));
        }
        mTap.setTabData(mTabEntitie);
        // Starts on the first tab, which matches the pager's default page 0.
        mTap.setCurrentTab(0);
    }

    @Override
    public void initListener() {
        mTap.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Maps tab to page; the page listener below maps page back to tab.
                mViewPager.setCurrentItem(position, true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTap.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
