/*
 * Shows two pages in a ViewPager, a CleanServiceFragment and a MaintainServiceFragment, with a
 * CommonTabLayout above them that stays in step with the pages. initView reads the starting tab
 * from the intent and creates the titles and the adapter. initData relies on that, since it fills
 * the shared fragment list, builds the tab entries and selects the starting tab. initListener
 * links the two views both ways: tapping a tab scrolls the pager, and swiping the pager moves the
 * tab highlight.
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
import com.quameza.houselease.ui.mine.fragment.CleanServiceFragment;
import com.quameza.houselease.ui.mine.fragment.MaintainServiceFragment;
import com.quameza.houselease.ui.mine.model.TabEntity;
import com.zhowin.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 家居服务
 */
public class DomesticServiceActivity extends BaseActivity {

    @BindView(R.id.tap)
    CommonTabLayout mTap;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private TabAdapter tabAdapter;
    /**
     * The same list object is handed to TabAdapter, so it is filled in place in initData and never
     * replaced.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] mTitle;
    /**
     * Used as a tab index, so it must be 0 or 1 to match the two fragments added in initData.
     */
    private int type;//0 清洁 1 维修

    public DomesticServiceActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_domestic_service;
    }

    @Override
    public void initView() {
        // Falls back to 0, the first tab, when the caller put no "type" extra; the value is not
        // range-checked before it reaches changeTap.
        type = getIntent().getIntExtra("type",0);
        // Title order must match fragment order in initData: index 0 pairs with
        // CleanServiceFragment and index 1 with MaintainServiceFragment.
        mTitle = new String[]{getString(R.string.domestic_service_clean), getString(R.string.domestic_service_maintain)};
        // With this behavior only the visible fragment is moved to the resumed state; the other
        // page stays at most started.
        tabAdapter = new TabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        mViewPager.setAdapter(tabAdapter);
    }

    @Override
    public void initData() {
        fragmentList.add(new CleanServiceFragment());
        fragmentList.add(new MaintainServiceFragment());
        // A limit of 2 for the two pages keeps both fragments alive, so they are not rebuilt when
        // the user swipes back and forth.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        // The adapter was created with the list still empty, so it must be told the two fragments
        // are now there.
        tabAdapter.notifyDataSetChanged();
        // mTabEntitie is initialised where it is declared, so it already exists here even though
        // it is declared further down.
        for (int i = 0; i < mTitle.length; i++){
            mTabEntitie.add(new TabEntity(mTitle[i]));
        }
        mTap.setTabData(mTabEntitie);
        changeTap(type);
    }

    private ArrayList<CustomTabEntity> mTabEntitie = new ArrayList<>();
    @Override
    public void initListener() {
        mTap.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing true animates the scroll, which then fires onPageSelected below and sets
                // the same tab again.
                mViewPager.setCurrentItem(position,true);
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
                // Keeps the tab highlight on the page the user swiped to.
                mTap.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Sets the tab and the page directly, so the starting position does not depend on the
     * listeners already being registered.
     */
    private void changeTap(int type) {
        mTap.setCurrentTab(type);
        mViewPager.setCurrentItem(type);
    }
}
