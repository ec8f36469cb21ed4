/*
 * Runs a repair-request screen. Each of seven category buttons maps to a fixed work-type code from
 * "1" to "7" and a localized title, and requests that type's guide questions. If questions come
 * back they are shown in a MaintainGuidePop; if none do, a checked-in user is sent to
 * WorkOrderActivity. Taps are dropped while the fast-click guard is active, and users with no
 * stored user info are sent to login. The popup is created once in initView and reused for every
 * category, so initView must run before any click.
 */
package com.quameza.houselease.ui.home.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.model.MaintainTypeBean;
import com.quameza.houselease.ui.home.view.MaintainGuidePop;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

public class MaintainActivity extends BaseActivity {


    /**
     * One popup reused for all categories; initType replaces its content before each show.
     */
    private MaintainGuidePop maintainGuidePop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintain;
    }

    @Override
    public void initView() {

        maintainGuidePop = new MaintainGuidePop(this);

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tx_tv, R.id.tx_fur, R.id.tx_net, R.id.tx_water, R.id.tx_lock, R.id.tx_guan, R.id.tx_other})
    public void onClicked(View view) {

        // The fast-click guard comes before the login check, so a burst of taps cannot open the
        // login screen or start requests repeatedly.
        if (ClickUtil.isFastClick()) {
            return;
        }

        // Requests only start once user info exists; the response handler reads user info again
        // when it arrives.
        if (UserInfo.getUserInfos() == null) {
            startActivity(LoginActivity.class);
            return;
        }

        // Each id picks its code and title; for example, tx_water sends "4" with the
        // maintain_water string, and an unlisted id does nothing.
        switch (view.getId()) {
            case R.id.tx_tv:
                loadData("1", getString(R.string.maintain_tv));
                break;
            case R.id.tx_fur:
                loadData("2", getString(R.string.maintain_fur));
                break;
            case R.id.tx_net:
                loadData("3", getString(R.string.maintain_net));
                break;
            case R.id.tx_water:
                loadData("4", getString(R.string.maintain_water));
                break;
            case R.id.tx_lock:
                loadData("5", getString(R.string.maintain_lock));
                break;
            case R.id.tx_guan:
                loadData("6", getString(R.string.maintain_guan));
                break;
            case R.id.tx_other:
                loadData("7", getString(R.string.maintain_other));
                break;
        }

    }

    private void loadData(String workType, String title) {
        // The loading dialog is dismissed in both the success and failure callbacks, so each
        // request closes it once.
        showLoadDialog("");
        //设备报修
        HttpRequest.getMaintainType(this, workType, new HttpCallBack<MaintainTypeBean>() {
            @Override
            public void onSuccess(MaintainTypeBean result, String msg, String msgEn) {
                dismissLoadDialog();
                // A null result and an empty question list both fall through to the check-in
                // branch.
                if (result != null && result.getQuestionBeans().size() > 0) {
                    maintainGuidePop.initType(result, workType, title);
                    maintainGuidePop.showPopupWindow();
                } else {
                    // Only the exact string "0" shows the hint; any other value opens the work
                    // order screen.
                    if (UserInfo.getUserInfos().getIscheckIn().equals("0")) {
                        //没有办理入住
                        ToastUtil.showToast(MaintainActivity.this, getString(R.string.hint_check_in));
                    } else {
                        Bundle bun = new Bundle();
                        // WorkOrderActivity receives the same code under the key "workType", for
                        // example "4" for water.
                        bun.putString("workType", workType);
                        startActivity(WorkOrderActivity.class, bun);
                    }

                }
            }

            @Override
            public void onFail(int code, String msg, String msgEn) {
                dismissLoadDialog();
                // Failure closes the dialog and shows msg or msgEn depending on whether
                // App.LANGUAGE equals 2.
                ToastUtil.showToast(MaintainActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
            }
        });
    }

}
