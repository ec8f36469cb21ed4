/*
 * Shows the current user's cleaning orders in a pull-to-refresh list filled from
 * HttpRequest.getCleanList. initView builds the adapter around domesticBeanList, and loadData
 * empties and refills that same list. initData starts the first load, and initListener wires
 * pull-to-refresh and the per-row button; both need the adapter from initView. The isRefresh flag
 * decides whether a load ends by closing the refresh header or by dismissing the loading dialog.
 * The row button opens the evaluation screen, does nothing, or opens a DomesticBookCancelPop,
 * depending on the order's status string.
 */
package com.quameza.houselease.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.quameza.houselease.ui.mine.adapter.CleanServiceAdapter;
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

public class CleanServiceFragment  extends BaseFragment implements OnServiceCancelCallback {

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    /**
     * The adapter holds this exact list instance, so rows change by mutating it and then calling
     * notifyDataSetChanged, not by reassigning the field.
     */
    private List<DomesticBean.CleanListBeanBean> domesticBeanList = new ArrayList<>();

    private CleanServiceAdapter cleanServiceAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True only for a load started by pull-to-refresh; the load's callback resets it, so a later
     * load from initData or onServiceCancel shows the dialog again.
     */
    private boolean isRefresh = false;

    @Override
    public void initView() {
        mRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        linearLayoutManager = new LinearLayoutManager(mActivity);
        cleanServiceAdapter = new CleanServiceAdapter(domesticBeanList);
        // The empty layout also appears while a request is in flight, because loadData clears the
        // rows before sending it.
        View view = View.inflate(mActivity,R.layout.layout_empty,null);
        cleanServiceAdapter.setEmptyView(view);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(cleanServiceAdapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData(){
        // Clearing before the request means each load replaces the rows rather than adding to
        // them, and a failed load leaves the list empty.
        domesticBeanList.clear();
        cleanServiceAdapter.notifyDataSetChanged();
        // A pull-to-refresh already shows the header animation, so the dialog is used only for the
        // first load and for reloads after a cancel.
        if (!isRefresh){
            showLoadDialog("");
        }
        HttpRequest.getCleanList(this, UserInfo.getUserInfos().getUserId(), new HttpCallBack<DomesticBean>() {
            @Override
            public void onSuccess(DomesticBean data, String msg, String msgEn) {
                if (isRefresh){
                    mRefresh.finishRefresh();
                    isRefresh = false;
                }else {
                    dismissLoadDialog();
                }
                // Every returned order becomes one row in server order; for example, three items
                // in getCleanListBean give three rows.
                for (DomesticBean.CleanListBeanBean item : data.getCleanListBean()){
                    domesticBeanList.add(item);
                }
                cleanServiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg, String msgEn) {
                if (isRefresh){
                    // Closes the header in its failed state; the rows stay empty because they were
                    // cleared before the request.
                    mRefresh.finishRefresh(false);
                    isRefresh = false;
                }else {
                    dismissLoadDialog();
                }
            }
        });
    }
    @Override
    public void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                loadData();
            }
        });

        // Only the child view with id button reports clicks to the listener below.
        cleanServiceAdapter.addChildClickViewIds(R.id.button);
        cleanServiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Taps that ClickUtil.isFastClick() flags are dropped before any status branch
                // runs.
                if (ClickUtil.isFastClick()){
                    return;
                }
                // Statuses are compared as strings. "5" sends the order's id, type, booking time,
                // completion time and price to DomesticEvaluationActivity, "6" does nothing, "3"
                // opens the service popup, and any other value opens the cancel popup for this
                // order.
                if (domesticBeanList.get(position).getCleaningStatus().equals("5")){
                    Bundle bundle = new Bundle();
                    bundle.putString("cleanId",domesticBeanList.get(position).getCleaningId());
                    bundle.putString("serviceType",domesticBeanList.get(position).getCleaningType());
                    bundle.putString("bookTime",domesticBeanList.get(position).getAppointmentTime());
                    bundle.putString("finishTime",domesticBeanList.get(position).getCompleteTime());
                    bundle.putString("price",domesticBeanList.get(position).getCleanPrice());
                    startActivity(DomesticEvaluationActivity.class,bundle);
                }else if (domesticBeanList.get(position).getCleaningStatus().equals("6")){
                    // status 6: no action
                }else if (domesticBeanList.get(position).getCleaningStatus().equals("3")){

                    // initService gets no order id and no callback, so nothing in this branch
                    // reloads the list.
                    new DomesticBookCancelPop(mActivity).initService();

                }else {
                    // Passes the order id and this fragment's onServiceCancel, so a cancel
                    // reported through the callback reloads the list.
                    new DomesticBookCancelPop(mActivity).initClean(domesticBeanList.get(position).getCleaningId(),CleanServiceFragment.this::onServiceCancel);
                }
            }
        });
    }

    /**
     * Reloads with isRefresh false, so the loading dialog is shown rather than the refresh header.
     */
    @Override
    public void onServiceCancel() {
        loadData();
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_clean_service;
    }
}
