/*
 * Shows the current user's messages in a pull-to-refresh RecyclerView, with paging and a delete
 * action on each row. Both onResume and pull-to-refresh go through loadData, which goes back to
 * page 1 and replaces the list. Load-more goes through loadDataMore, which appends whatever page
 * mPage holds. The listeners set isRefresh and isLoadMore before each request, and the callbacks
 * read them to decide whether to close the refresh header, the footer or the loading dialog. Every
 * path changes bullentBeanList in place, and the adapter holds that same list, so each change is
 * shown by notifying the adapter.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.mine.adapter.MyMessageAdapter;
import com.quameza.houselease.ui.mine.model.MyMessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Backing list given to the adapter in initView. It is only cleared, appended to or shrunk by
     * the adapter, and never reassigned, because the adapter keeps this same reference.
     */
    private List<MyMessageBean.BullentBeansBean> bullentBeanList = new ArrayList<>();
    /**
     * Page number for the next request. loadData sets it to 1 and each non-empty response adds
     * one, so a first page with items leaves it at 2 and load-more then asks for page 2. An empty
     * page leaves it unchanged, so the next load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * True only while a pull-to-refresh request is pending. It makes loadData skip the loading
     * dialog and makes its callbacks finish the refresh header instead.
     */
    private boolean isRefresh = false;
    /**
     * Set by the load-more listener so the callbacks in loadDataMore know to close the footer.
     */
    private boolean isLoadMore = false;

    private MyMessageAdapter myMessageAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initView() {
        mRefresh.setRefreshHeader(new ClassicsHeader(this));
        mRefresh.setRefreshFooter(new ClassicsFooter(this));
        linearLayoutManager = new LinearLayoutManager(this);
        myMessageAdapter = new MyMessageAdapter(bullentBeanList);
        // The adapter shows this layout in place of rows whenever bullentBeanList is empty.
        View view = View.inflate(this, R.layout.layout_empty, null);
        myMessageAdapter.setEmptyView(view);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(myMessageAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches page 1 again each time the screen returns to the foreground, not only when it
        // first opens.
        loadData();
    }

    private void loadData() {
        mPage = 1;
        // A pull-to-refresh already shows its own header, so the dialog appears only for loads
        // started from onResume.
        if (!isRefresh) {
            showLoadDialog("");
        }
        HttpRequest.getMyMessage(MyMessageActivity.this, mPage + "", UserInfo.getUserInfos().getUserId(), new HttpCallBack<MyMessageBean>() {
            @Override
            public void onSuccess(MyMessageBean data, String msg, String msgEn) {
                if (isRefresh) {
                    mRefresh.finishRefresh();
                    isRefresh = false;
                } else {
                    dismissLoadDialog();
                }
                // Clearing before adding makes a reload replace the list rather than append to it.
                bullentBeanList.clear();
                for (MyMessageBean.BullentBeansBean bean : data.getBullentBeans()) {
                    bullentBeanList.add(bean);
                }
                myMessageAdapter.notifyDataSetChanged();
                /*
                 * 判断是否能加载更多
                 */
                if (data.getBullentBeans().size() > 0) {
                    mPage++;
                }
            }

            @Override
            public void onFail(int errorCode, String msg, String msgEn) {
                // The failure message is toasted only for a pull-to-refresh; a failed onResume
                // load just closes the dialog.
                if (isRefresh) {
                    mRefresh.finishRefresh(false);
                    isRefresh = false;
                    if (App.LANGUAGE == 2) {
                        ToastUtil.showToast(MyMessageActivity.this, msg);
                    } else {
                        ToastUtil.showToast(MyMessageActivity.this, msgEn);
                    }
                } else {
                    dismissLoadDialog();
                }
            }
        });
    }

    private void loadDataMore() {
        HttpRequest.getMyMessage(MyMessageActivity.this, mPage + "", UserInfo.getUserInfos().getUserId(), new HttpCallBack<MyMessageBean>() {
            @Override
            public void onSuccess(MyMessageBean data, String msg, String msgEn) {
                // The footer is closed only when the load-more listener started this request.
                if (isLoadMore) {
                    mRefresh.finishLoadMore();
                    isLoadMore = false;
                }
                for (MyMessageBean.BullentBeansBean bean : data.getBullentBeans()) {
                    bullentBeanList.add(bean);
                }
                myMessageAdapter.notifyDataSetChanged();
                /*
                 * 判断是否能加载更多
                 */
                if (data.getBullentBeans().size() > 0) {
                    mPage++;
                }
            }

            @Override
            public void onFail(int errorCode, String msg, String msgEn) {
                if (isLoadMore) {
                    mRefresh.finishLoadMore(false);
                    isLoadMore = false;
                }
                // When App.LANGUAGE is 2 the msg text is shown, otherwise msgEn.
                if (App.LANGUAGE == 2) {
                    ToastUtil.showToast(MyMessageActivity.this, msg);
                } else {
                    ToastUtil.showToast(MyMessageActivity.this, msgEn);
                }
            }
        });
    }

    @Override
    public void initListener() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                loadDataMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                loadData();
            }
        });
        // Registers the row's del view as a child click target; without this, onItemChildClick is
        // not called for that view.
        myMessageAdapter.addChildClickViewIds(R.id.del);
        myMessageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The bean is captured before the request, and the success callback removes this
                // object by value, so the row that was tapped is the one removed even if positions
                // shift while the delete is pending.
                MyMessageBean.BullentBeansBean bullentBean = bullentBeanList.get(position);
                // Sends the message id, its read flag and the user id. The row is removed only
                // after the server reports success.
                HttpRequest.delMyMessage(MyMessageActivity.this, bullentBeanList.get(position).getBullentId(), bullentBeanList.get(position).getIsRead(), UserInfo.getUserInfos().getUserId(), new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg, String msgEn) {
                        ToastUtil.showToast(MyMessageActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                        myMessageAdapter.remove(bullentBean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg, String msgEn) {
                        ToastUtil.showToast(MyMessageActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                    }
                });
            }
        });
    }
}
