/*
 * Shows three contract lists as ViewPager pages with a CommonTabLayout above them, and keeps the
 * two in step. initView builds the titles and the adapter. initData adds the three
 * MyContractFragment pages and tab entries, then moves to the tab named in the intent. The
 * listeners copy a tab tap onto the pager and a swipe onto the tabs. Titles and fragments pair up
 * by index, so both lists must stay in the same order.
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
import com.quameza.houselease.ui.mine.fragment.MyContractFragment;
import com.quameza.houselease.ui.mine.model.TabEntity;
import com.zhowin.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的合同
 */
public class MyContractActivity extends BaseActivity {

    @BindView(R.id.tap)
    CommonTabLayout mTap;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private String[] mTitle;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntitie = new ArrayList<>();
    private int tab;
    private TabAdapter tabAdapter;

    @Override
    public void initView() {
        // The starting tab index comes from the intent, defaulting to 0. It is applied only after
        // the pages and tabs exist.
        tab = getIntent().getIntExtra("tab", 0);
        mTitle = new String[]{getString(R.string.my_contract_wait), getString(R.string.my_contract_ing), getString(R.string.my_contract_finish)};
        // With this behaviour only the visible fragment is resumed. The list is still empty here;
        // initData fills it and then calls notifyDataSetChanged.
        tabAdapter = new TabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        mViewPager.setAdapter(tabAdapter);
    }

    @Override
    public void initData() {
        // The arguments 1, 2 and 4 go to the fragments in the same order as the three titles.
        fragmentList.add(MyContractFragment.newInstance(1));
        fragmentList.add(MyContractFragment.newInstance(2));
        fragmentList.add(MyContractFragment.newInstance(4));
        // Setting the limit to the page count keeps all three pages alive while the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        tabAdapter.notifyDataSetChanged();

        for (int i = 0; i < mTitle.length; i++) {
            mTabEntitie.add(new TabEntity(mTitle[i]));
        }
        mTap.setTabData(mTabEntitie);
        changeTab(tab);
    }

    /**
     * Sets the tab and the pager directly rather than relying on the listeners to sync them.
     */
    public void changeTab(int position) {
        mTap.setCurrentTab(position);
        mViewPager.setCurrentItem(position, true);
    }

    @Override
    public void initListener() {
        mTap.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
                // Keeps the selected tab matching a page reached by swiping.
                mTap.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_contract;
    }
}
