/*
 * Hosts three order lists in a ViewPager under a tab strip, one MyOrderFragment each for the
 * status values -1, 0 and 1. initView registers with EventBus and attaches the adapter to the
 * still-empty fragmentList. initData then fills that list and the tabs, and initListener keeps tab
 * and page selection in step in both directions. An OrderEvent posted on the bus makes every
 * fragment reload, and onDestroy unregisters.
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
import com.quameza.houselease.common.event.OrderEvent;
import com.quameza.houselease.ui.mine.adapter.TabAdapter;
import com.quameza.houselease.ui.mine.fragment.MyOrderFragment;
import com.quameza.houselease.ui.mine.model.TabEntity;
import com.zhowin.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tap)
    CommonTabLayout mTap;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Shared with TabAdapter. Pages appear only after initData adds fragments here and notifies
     * the adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] mTitle;
    private ArrayList<CustomTabEntity> mTabEntitie = new ArrayList<>();
    private TabAdapter tabAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Titles are in the same order as the fragments added in initData, so index i of each
        // matches.
        mTitle = new String[]{getString(R.string.my_order_not), getString(R.string.my_order_wait), getString(R.string.my_order_done)};
        tabAdapter = new TabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        mViewPager.setAdapter(tabAdapter);
    }

    @Override
    public void initData() {
        fragmentList.add(MyOrderFragment.newInstance(-1));
        fragmentList.add(MyOrderFragment.newInstance(0));
        fragmentList.add(MyOrderFragment.newInstance(1));
        // The limit equals the page count, so every page stays attached while it is off screen
        // instead of being torn down when tabs switch.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        tabAdapter.notifyDataSetChanged();
        for (int i = 0; i < mTitle.length; i++) {
            mTabEntitie.add(new TabEntity(mTitle[i]));
        }
        mTap.setTabData(mTabEntitie);
        mTap.setCurrentTab(0);
    }

    @Override
    public void initListener() {
        mTap.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab click moves the pager, and the page listener below moves the tab back, so
                // both stay on the same index.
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
                // A swipe updates the selected tab.
                mTap.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upOrder(OrderEvent event) {
        for (Fragment fragment : fragmentList) {
            ((MyOrderFragment)fragment).reloadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps destroy from failing when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
