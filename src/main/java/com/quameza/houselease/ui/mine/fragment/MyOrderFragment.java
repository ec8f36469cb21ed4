/*
 * Shows the current user's orders of one type as a paged list with pull-to-refresh and load-more.
 * loadData resets paging and replaces the list with the first page, and loadDataMore appends the
 * page held in mPage. Each non-empty page moves mPage forward. Tapping a row's "look" view either
 * shows the bill images in one shared BookDepositPop or opens UploadDocumentActivity for that
 * bill, depending on its entry status. reloadData lets code outside the fragment repeat the
 * first-page load.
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
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.mine.activity.UploadDocumentActivity;
import com.quameza.houselease.ui.mine.adapter.MyOrderAdapter;
import com.quameza.houselease.ui.mine.model.MyOrderBean;
import com.quameza.houselease.ui.mine.view.BookDepositPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhowin.baselibrary.base.BaseFragment;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment {


    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    private LinearLayoutManager linearLayoutManager;
    private MyOrderAdapter myOrderAdapter;
    private int type;
    /**
     * Passed to the adapter in initView, so it is the adapter's data; it is changed in place and
     * then notified.
     */
    private List<MyOrderBean.UserBillBeansBean> myOrderBeanList = new ArrayList<>();
    /**
     * The page number of the next request. Example: loadData sends "1", gets 10 rows, and mPage
     * becomes 2; a load-more then sends "2", gets 0 rows, and mPage stays 2, so the next load-more
     * asks for page 2 again.
     */
    private int mPage = 1;
    private boolean isRefresh = false;
    /**
     * Set by the load-more listener and cleared in its callbacks once the footer is closed.
     */
    private boolean isLoadMore = false;
    /**
     * Built once in initView and reused by every row tap, which replaces its data each time.
     */
    private BookDepositPop bookDepositPop;

    public static MyOrderFragment newInstance(int type) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        // Falls back to -1 when no "type" argument exists, and this value is sent as the order
        // type.
        type = getArguments().getInt("type", -1);
        mRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        // The footer gives the list its load-more indicator, which the listener below responds to.
        mRefresh.setRefreshFooter(new ClassicsFooter(mActivity));
        linearLayoutManager = new LinearLayoutManager(mActivity);
        myOrderAdapter = new MyOrderAdapter(myOrderBeanList);
        View view = View.inflate(mActivity, R.layout.layout_empty, null);
        myOrderAdapter.setEmptyView(view);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(myOrderAdapter);
        bookDepositPop = new BookDepositPop(mActivity);
    }

    @Override
    public void initData() {
        loadData(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }


    @Override
    public void initListener() {

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                loadDataMore(type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                loadData(type);
            }
        });

        // Only the "look" view is registered, so the listener below handles every child click
        // without checking the view id.
        myOrderAdapter.addChildClickViewIds(R.id.look);
        myOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.isFastClick()) return;
                // Any entry status other than "2" shows the bill images. The billImg string is
                // split on ";", so "a;b" gives two entries and a string with no ";" gives one.
                if (!myOrderBeanList.get(position).getEntryStaus().equals("2")) {
                    List<String> strings = new ArrayList<>();
                    String imgs[] = myOrderBeanList.get(position).getBillImg().split(";");
                    for (String img : imgs) {
                        strings.add(img);
                    }
                    bookDepositPop.setDatas(strings, true);
                } else {
                    // Status "2" opens UploadDocumentActivity with type 2 and this row's billId.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("billId", myOrderBeanList.get(position).getBillId());
                    startActivity(UploadDocumentActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Public entry point that reloads the first page with the stored type. It shows the loading
     * dialog unless a pull-to-refresh is under way.
     */
    public void reloadData() {
        loadData(type);
    }

    private void loadData(int type) {
        // Resets paging before the request, so each full load starts again from page 1.
        mPage = 1;
        if (!isRefresh) {
            showLoadDialog("");
        }
        HttpRequest.getOrder(this, UserInfo.getUserInfos().getUserId(), type + "", mPage + "", new HttpCallBack<MyOrderBean>() {
            @Override
            public void onSuccess(MyOrderBean data, String msg, String msgEn) {

                if (isRefresh) {
                    mRefresh.finishRefresh();
                    isRefresh = false;
                } else {
                    dismissLoadDialog();
                }
                // The old rows are removed only after a successful reply, so a failed load keeps
                // what was shown before.
                myOrderBeanList.clear();
                for (MyOrderBean.UserBillBeansBean userBillBeansBean : data.getUserBillBeans()) {
                    myOrderBeanList.add(userBillBeansBean);
                }
                myOrderAdapter.notifyDataSetChanged();
                // The page number advances only when the page had rows, so an empty reply asks for
                // the same page next time.
                if (data.getUserBillBeans().size() > 0) mPage++;


            }

            @Override
            public void onFail(int errorCode, String msg, String msgEn) {
                // A failed pull-to-refresh ends the header as failed and shows the message in the
                // chosen language. A failed dialog load only closes the dialog.
                if (isRefresh) {
                    mRefresh.finishRefresh(false);
                    isRefresh = false;
                    if (App.LANGUAGE==2){
                        ToastUtil.showToast(mActivity, msg);
                    }else{
                        ToastUtil.showToast(mActivity, msgEn);
                    }

                } else {
                    dismissLoadDialog();
                }
            }
        });
    }

    /**
     * Requests page mPage without a loading dialog, since the footer shows progress, and keeps the
     * rows already loaded.
     */
    private void loadDataMore(int type) {

        HttpRequest.getOrder(this, UserInfo.getUserInfos().getUserId(), type + "", mPage + "", new HttpCallBack<MyOrderBean>() {
            @Override
            public void onSuccess(MyOrderBean data, String msg, String msgEn) {
                if (isLoadMore) {
                    mRefresh.finishLoadMore();
                    isLoadMore = false;
                }
                // Appends rows after the ones already shown, so the list grows by one page at a
                // time.
                for (MyOrderBean.UserBillBeansBean userBillBeansBean : data.getUserBillBeans()) {
                    myOrderBeanList.add(userBillBeansBean);
                }
                myOrderAdapter.notifyDataSetChanged();
                if (data.getUserBillBeans().size() > 0) mPage++;
            }

            @Override
            public void onFail(int errorCode, String msg, String msgEn) {
                if (isLoadMore) {
                    mRefresh.finishLoadMore(false);
                    isLoadMore = false;
                }
                // Unlike the refresh path, every failed load-more shows the server message, with
                // msg for App.LANGUAGE 2 and msgEn in any other case.
                if (App.LANGUAGE==2){
                    ToastUtil.showToast(mActivity, msg);
                }else{
                    ToastUtil.showToast(mActivity, msgEn);
                }

            }
        });
    }
}
