/*
 * Shows the logged-in user's maintenance work orders in a pull-to-refresh list and routes a tap on
 * each row's button by that order's status. initView builds the adapter around the shared
 * domesticBeanList. loadData clears that list and refills it from HttpRequest.getMaintainList. The
 * refresh listener, initData and the cancel callback all lead into loadData. The isRefresh flag
 * carries state from the caller into the async callback and decides whether the pull-down header
 * or the loading dialog is shown and then closed.
 */
package com.quameza.houselease.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.ui.mine.activity.DomesticEvaluationActivity;
import com.quameza.houselease.ui.mine.adapter.MaintainServiceAdapter;
import com.quameza.houselease.ui.mine.callback.OnServiceCancelCallback;
import com.quameza.houselease.ui.mine.model.DomesticBean;
import com.quameza.houselease.ui.mine.view.DomesticBookCancelPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhowin.baselibrary.base.BaseFragment;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnServiceCancelCallback so a cancel pop-up opened from a row can trigger a reload
 * through onServiceCancel.
 */
public class MaintainServiceFragment extends BaseFragment implements OnServiceCancelCallback {

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    private LinearLayoutManager linearLayoutManager;

    private MaintainServiceAdapter maintainServiceAdapter;

    /**
     * Shared by reference with the adapter and only mutated in place, never reassigned, so
     * notifyDataSetChanged is enough to redraw after each change.
     */
    private List<DomesticBean.WorkListBeanBean> domesticBeanList = new ArrayList<>();

    /**
     * True only while a pull-down refresh is running; both callbacks reset it, so a later plain
     * load uses the loading dialog again.
     */
    private boolean isRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_maintain_service;
    }

    @Override
    public void initView() {
        mRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        linearLayoutManager = new LinearLayoutManager(mActivity);
        maintainServiceAdapter = new MaintainServiceAdapter(domesticBeanList);
        // The adapter shows this layout whenever the list is empty, e.g. while a request is
        // pending after the clear in loadData.
        View emptyView = View.inflate(mActivity, R.layout.layout_empty, null);
        maintainServiceAdapter.setEmptyView(emptyView);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(maintainServiceAdapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Reloads the whole list. It reads the stored user's id without a null check, so a user must
     * be set, and the adapter from initView must already exist.
     */
    private void loadData() {
        // Clearing and redrawing before the request removes stale rows at once and keeps repeated
        // loads from appending duplicates.
        domesticBeanList.clear();
        maintainServiceAdapter.notifyDataSetChanged();
        // A pull-down refresh already animates its own header, so the dialog is used only for the
        // first load and cancel reloads.
        if (!isRefresh) {
            showLoadDialog("");
        }
        HttpRequest.getMaintainList(MaintainServiceFragment.this, UserInfo.getUserInfos().getUserId(), new HttpCallBack<DomesticBean>() {
            @Override
            public void onSuccess(DomesticBean data, String msg, String msgEn) {
                if (isRefresh) {
                    mRefresh.finishRefresh();
                    isRefresh = false;
                } else {
                    dismissLoadDialog();
                }
                // Appends every returned work order in the order the response lists them.
                for (DomesticBean.WorkListBeanBean bean : data.getWorkListBean()) {
                    domesticBeanList.add(bean);
                }
                maintainServiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errCode, String msg, String msgEn) {
                if (isRefresh) {
                    // finishRefresh(false) ends the header animation as a failed refresh; the list
                    // stays empty because it was cleared before the request.
                    mRefresh.finishRefresh(false);
                    isRefresh = false;
                } else {
                    dismissLoadDialog();
                }
            }
        });
    }


    @Override
    public void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                loadData();
            }
        });
        // Only taps on the R.id.button child of a row reach the listener below.
        maintainServiceAdapter.addChildClickViewIds(R.id.button);
        maintainServiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.isFastClick()) return;
                // Status "5" opens the evaluation screen with the order's id, type, booking time,
                // completion time and price. Status "6" does nothing. Every other status opens a
                // DomesticBookCancelPop.
                if (domesticBeanList.get(position).getWorkStatus().equals("5")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("workId", domesticBeanList.get(position).getWorkId());
                    bundle.putString("serviceType", domesticBeanList.get(position).getWorkType());
                    bundle.putString("bookTime", domesticBeanList.get(position).getAppointmentTime());
                    bundle.putString("finishTime", domesticBeanList.get(position).getCompleteTime());
                    bundle.putString("price",domesticBeanList.get(position).getWorkPrice());
                    startActivity(DomesticEvaluationActivity.class, bundle);
                } else if (!domesticBeanList.get(position).getWorkStatus().equals("6")) {
                    // For "3" the pop-up is set up by initService without the work id or callback;
                    // other statuses pass both, so onServiceCancel can reload the list.
                    if (domesticBeanList.get(position).getWorkStatus().equals("3")) {
                        DomesticBookCancelPop bookCancelPop = new DomesticBookCancelPop(mActivity);
                        bookCancelPop.initService();
                    } else {
                        DomesticBookCancelPop bookCancelPop = new DomesticBookCancelPop(mActivity);
                        bookCancelPop.initMaintain(domesticBeanList.get(position).getWorkId(),MaintainServiceFragment.this::onServiceCancel);
                    }
                }
            }
        });
    }

    /**
     * Passed to initMaintain as the callback; it reloads with isRefresh false, so the loading
     * dialog is shown rather than the header.
     */
    @Override
    public void onServiceCancel() {
        loadData();
    }
}
