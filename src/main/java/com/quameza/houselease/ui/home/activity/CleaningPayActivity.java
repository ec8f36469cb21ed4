/*
 * Pay screen whose reservation button opens a CleaningPayPop, but only for a logged-in user who
 * has checked in. A check-in flag of "0" gets a hint toast instead. With no user info at all,
 * LoginActivity is started.
 */
package com.quameza.houselease.ui.home.activity;

import android.view.View;

import butterknife.OnClick;

import com.quameza.houselease.R;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.view.CleaningPayPop;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.zhowin.baselibrary.base.BaseActivity;

public class CleaningPayActivity extends BaseActivity {


    @OnClick({R.id.reservation})
    public void onClicked(View view) {

        // Ignores taps that ClickUtil treats as too fast, so one quick double press cannot open
        // two popups or two login screens.
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.reservation) {
            if (UserInfo.getUserInfos() != null) {
                // Only the exact string "0" blocks the popup. Any other flag value lets it open.
                if (UserInfo.getUserInfos().getIscheckIn().equals("0")) {
                    ToastUtil.showToast(this, getString(R.string.hint_check_in));
                } else {
                    new CleaningPayPop(this).showPopupWindow();
                }
            } else {
                startActivity(LoginActivity.class);
            }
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
        return R.layout.activity_cleaning_pay;
    }
}
