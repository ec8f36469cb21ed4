/*
 * Screen whose reservation button opens CleaningPayActivity, ignoring rapid repeat taps.
 */
package com.quameza.houselease.ui.home.activity;

import android.view.View;

import butterknife.OnClick;

import com.quameza.houselease.R;
import com.quameza.houselease.common.utils.ClickUtil;
import com.zhowin.baselibrary.base.BaseActivity;

/**
 * 保洁
 */
public class CleaningActivity extends BaseActivity {

    @OnClick({R.id.reservation})
    public void onClicked(View view) {

        // Returns early when ClickUtil reports a tap too soon after the last one, so a double tap
        // does not open the pay screen twice.
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.reservation) {
            startActivity(CleaningPayActivity.class);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cleaning;
    }
}
