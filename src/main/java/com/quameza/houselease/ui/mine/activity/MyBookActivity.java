/*
 * Lists the current user's bookings, with pull-to-refresh and per-row actions. loadData is the
 * only fetch path: it empties the shared bookingBeanList, calls HttpRequest.getMyBook and refills
 * the list. It runs from initData, from a pull-to-refresh, and when a child screen returns result
 * code 777. isRefresh tells the callbacks whether to end the refresh animation or dismiss the
 * loading dialog. A row with no bill image opens UploadDocumentActivity; a row with one passes its
 * images to a BookDepositPop.
 */
package com.quameza.houselease.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.mine.adapter.MyBookAdapter;
import com.quameza.houselease.ui.mine.model.MyBookBean;
import com.quameza.houselease.ui.mine.view.BookDepositPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预定
 */
public class MyBookActivity extends BaseActivity {

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter holds this list by reference, so loadData must clear and refill it in place.
     */
    private List<MyBookBean.BookingBeansBean> bookingBeanList = new ArrayList<>();
    private MyBookAdapter myBookAdapter;
    /**
     * True only while a pull-to-refresh request is in flight. The refresh listener sets it and
     * both callbacks reset it, so a later initial or result-triggered load shows the dialog again.
     */
    private boolean isRefresh = false;
    private BookDepositPop bookDepositPop;

    @Override
    public void initView() {
        mRefresh.setRefreshHeader(new ClassicsHeader(this));
        linearLayoutManager = new LinearLayoutManager(this);
        myBookAdapter = new MyBookAdapter(bookingBeanList);
        // The adapter shows this layout while the list is empty, including the moment loadData
        // clears it.
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        myBookAdapter.setEmptyView(emptyView);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(myBookAdapter);
        bookDepositPop = new BookDepositPop(this);
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        // Clearing and notifying first removes stale rows at once, so a reload never appends to
        // old entries.
        bookingBeanList.clear();
        myBookAdapter.notifyDataSetChanged();
        if (!isRefresh) {
            showLoadDialog("");
        }
        HttpRequest.getMyBook(this, UserInfo.getUserInfos().getUserId(), new HttpCallBack<MyBookBean>() {
            @Override
            public void onSuccess(MyBookBean data, String msg, String msgEn) {
                // Each branch undoes what loadData started: the refresh animation for a pull, the
                // loading dialog otherwise.
                if (isRefresh) {
                    mRefresh.finishRefresh();
                    isRefresh = false;
                } else {
                    dismissLoadDialog();
                }
                for (MyBookBean.BookingBeansBean bean : data.getBookingBeans()) {
                    bookingBeanList.add(bean);
                }
                myBookAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg, String msgEn) {
                // finishRefresh(false) ends the pull as failed. The error toast appears only for
                // loads that were not started by a pull.
                if (isRefresh) {
                    mRefresh.finishRefresh(false);
                    isRefresh = false;
                } else {
                    dismissLoadDialog();
                    ToastUtil.showToast(MyBookActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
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
        myBookAdapter.addChildClickViewIds(R.id.write, R.id.upload);
        myBookAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that ClickUtil.isFastClick reports as too fast are dropped, so a quick
                // double tap cannot open two screens.
                if (ClickUtil.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.write:
                        Bundle bundle = new Bundle();
                        // BookingFormActivity receives the booking id and the sign value. A result
                        // of 777 from it reloads the list.
                        bundle.putString("bookingId", bookingBeanList.get(position).getBookId());
                        bundle.putString("isSign", bookingBeanList.get(position).getIsSign());
                        startActivityForResult(BookingFormActivity.class, bundle, 777);
                        break;
                    case R.id.upload:
                        // TextUtils.isEmpty treats both null and an empty string as no bill image,
                        // and then the upload screen opens with type 1.
                        if (TextUtils.isEmpty(bookingBeanList.get(position).getBillImg())) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("bookingId", bookingBeanList.get(position).getBookId());
                            bundle1.putInt("type", 1);
                            startActivityForResult(UploadDocumentActivity.class, bundle1, 777);
                        } else {
                            List<String> images = new ArrayList<>();
                            // The bill image field holds several paths joined by ';'. For example,
                            // "a.jpg;b.jpg" gives the popup two entries.
                            String[] img = bookingBeanList.get(position).getBillImg().split(";");
                            for (String item : img) {
                                images.add(item);
                            }
                            bookDepositPop.setDatas(images, true);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_book;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any child that returns 777 triggers a reload, whatever
        // its request code. Other codes leave the list unchanged.
        if (resultCode == 777) {
            loadData();
        }
    }
}
