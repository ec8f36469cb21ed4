/*
 * Shows the activity_rent_detail layout with no setup: initView and initData are both empty, so
 * nothing is bound or loaded.
 */
package com.quameza.houselease.ui.housingresources.activity;

import com.quameza.houselease.R;
import com.zhowin.baselibrary.base.BaseActivity;

/**
 * 租房详情
 */
public class RentDetailActivity extends BaseActivity {


    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_detail;
    }
}
