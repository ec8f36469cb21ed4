/*
 * Shows the current user's contracts of one type in a pull-to-refresh list and lets each row act
 * on its contract. loadData empties the shared list, fetches the contracts for the type given at
 * creation, and refills the list for the adapter. Row buttons can confirm a change request and
 * then reload. Other buttons open the contract document in PdfActivity, or start SignActivity and
 * send the returned signature with the remembered contractId. The isRefresh flag decides whether a
 * request ends by closing the refresh header or the loading dialog.
 */
package com.quameza.houselease.ui.mine.fragment;

import android.content.Intent;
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
import com.quameza.houselease.ui.housingresources.view.SomethingPop;
import com.quameza.houselease.ui.main.activity.PdfActivity;
import com.quameza.houselease.ui.main.callback.OnTipPopClickCallback;
import com.quameza.houselease.ui.main.view.TipPop;
import com.quameza.houselease.ui.mine.activity.SignActivity;
import com.quameza.houselease.ui.mine.adapter.MyContractAdapter;
import com.quameza.houselease.ui.mine.model.MyContractBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhowin.baselibrary.base.BaseFragment;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的合同
 */
public class MyContractFragment extends BaseFragment {


    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    private LinearLayoutManager linearLayoutManager;
    private MyContractAdapter myContractAdapter;
    private int type;
    /**
     * The adapter is built on this same list object in initView, so rows appear only through
     * changes to this list followed by notifyDataSetChanged; the field must not be given a new
     * list.
     */
    private List<MyContractBean.RetDataBean> retDataBeanList = new ArrayList<>();
    /**
     * Set true only by the pull-to-refresh listener. The request callbacks reset it after choosing
     * which indicator to close.
     */
    private boolean isRefresh = false;
    /**
     * Holds the "img" extra returned by SignActivity, which is then sent with the sign request.
     */
    private String sginUrl;
    /**
     * Set when the user confirms signing and read in onActivityResult, because the result callback
     * has no row position to look it up again.
     */
    private String contractId;

    /**
     * The type goes into the arguments Bundle instead of a field, so it is still there when the
     * system recreates the fragment; initView reads it back.
     */
    public static MyContractFragment newInstance(int type) {
        MyContractFragment fragment = new MyContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }




    @Override
    public void initView() {
        // Falls back to 1 when no "type" argument exists. The same value goes to the adapter and,
        // as a string, to every contract request.
        type = getArguments().getInt("type", 1);
        mRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        linearLayoutManager = new LinearLayoutManager(mActivity);
        myContractAdapter = new MyContractAdapter(retDataBeanList, type);
        // The adapter shows this layout in place of rows while the list is empty, including after
        // a failed load.
        View view = View.inflate(mActivity, R.layout.layout_empty, null);
        myContractAdapter.setEmptyView(view);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(myContractAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_contract;
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Clears the rows before the request starts, so old contracts vanish at once and a failed
     * request leaves the list empty.
     */
    private void loadData() {
        retDataBeanList.clear();
        myContractAdapter.notifyDataSetChanged();
        // A pull-to-refresh already shows the header animation, so the dialog is used only for
        // loads started another way.
        if (!isRefresh) {
            showLoadDialog("");
        }
        // Sends the user id and the type as strings. The anonymous callback closes whichever
        // indicator the isRefresh flag selected.
        HttpRequest.getMyContract(mActivity, UserInfo.getUserInfos().getUserId(), type + "", new HttpCallBack<MyContractBean>() {
            @Override
            public void onSuccess(MyContractBean data, String msg, String msgEn) {
                if (isRefresh) {
                    mRefresh.finishRefresh();
                    isRefresh = false;
                } else {
                    dismissLoadDialog();
                }
                // Appends every returned contract to the list that was just cleared, then one
                // notify redraws the whole list.
                for (MyContractBean.RetDataBean retDataBean : data.getRetData()) {
                    retDataBeanList.add(retDataBean);
                }
                myContractAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String msg, String msgEn) {
                if (isRefresh) {
                    // Passing false ends the header in its failed state. No message is shown for a
                    // failed load on this screen.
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
        // Only child views whose ids are registered here reach the child-click listener below.
        myContractAdapter.addChildClickViewIds(R.id.tx_go_on, R.id.tx_change, R.id.tx_exit, R.id.tx_detail, R.id.tx_finish, R.id.tx_wait_write, R.id.tx_wait_detail);
        myContractAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that ClickUtil counts as too fast, so one tap cannot open two dialogs
                // or send two requests.
                if (ClickUtil.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.tx_go_on:
                        new TipPop(mActivity, new OnTipPopClickCallback() {
                            @Override
                            public void onTipOk() {
                                // Runs only after the user confirms. Action code "2" pairs with
                                // initContract(2) on success, and the row is found by the position
                                // captured at click time.
                                HttpRequest.changeHouse(mActivity, "", UserInfo.getUserInfos().getUserId(), "2", retDataBeanList.get(position).getContractId(), new HttpCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg, String msgEn) {
                                        new SomethingPop(mActivity).initContract(2);
                                        // Reloads the list from the server after the change so the
                                        // row shows the new state.
                                        loadData();
                                    }

                                    @Override
                                    public void onFail(int errorCode, String msg, String msgEn) {
                                        // When App.LANGUAGE is 2 the toast uses msg, and in any
                                        // other case msgEn; the same rule recurs below.
                                        ToastUtil.showToast(mActivity, App.LANGUAGE==2?msg:msgEn);
                                    }
                                });
                            }

                            @Override
                            public void onTipCancel() {

                            }
                        }).initTipPop(getString(R.string.pop_tip_xu), true);
                        break;
                    case R.id.tx_change:
                        new TipPop(mActivity, new OnTipPopClickCallback() {
                            @Override
                            public void onTipOk() {
                                // Same flow as the branch above, but with action code "1" and the
                                // matching initContract(1).
                                HttpRequest.changeHouse(mActivity, "", UserInfo.getUserInfos().getUserId(), "1", retDataBeanList.get(position).getContractId(), new HttpCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg, String msgEn) {
                                        new SomethingPop(mActivity).initContract(1);
                                        loadData();
                                    }

                                    @Override
                                    public void onFail(int errorCode, String msg, String msgEn) {
                                        ToastUtil.showToast(mActivity, App.LANGUAGE==2?msg:msgEn);
                                    }
                                });
                            }

                            @Override
                            public void onTipCancel() {

                            }
                        }).initTipPop(getString(R.string.pop_tip_huan), true);
                        break;
                    case R.id.tx_exit:
                        new TipPop(mActivity, new OnTipPopClickCallback() {
                            @Override
                            public void onTipOk() {
                                // Same flow again with action code "3" and initContract(3).
                                HttpRequest.changeHouse(mActivity, "", UserInfo.getUserInfos().getUserId(), "3", retDataBeanList.get(position).getContractId(), new HttpCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg, String msgEn) {
                                        new SomethingPop(mActivity).initContract(3);
                                        loadData();
                                    }

                                    @Override
                                    public void onFail(int errorCode, String msg, String msgEn) {
                                        ToastUtil.showToast(mActivity, App.LANGUAGE==2?msg:msgEn);
                                    }
                                });

                            }

                            @Override
                            public void onTipCancel() {

                            }
                        }).initTipPop(getString(R.string.pop_tip_tui), true);
                        break;
                    // No break here, so tx_detail falls through to the shared branch that opens
                    // the contract document.
                    case R.id.tx_detail:
                        //合同详情
                    case R.id.tx_finish:
                    case R.id.tx_wait_detail:
                        // PdfActivity gets a fixed title and this row's contractDetails value as
                        // "url".
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", getString(R.string.contract_detail_title));
                        bundle1.putString("url", retDataBeanList.get(position).getContractDetails());
                        startActivity(PdfActivity.class, bundle1);
                        break;
                    case R.id.tx_wait_write:
                        // Signing is offered only when signStatus equals "2"; on any other status
                        // a tap on this button does nothing.
                        if (retDataBeanList.get(position).getSignStatus().equals("2")) {
                            new TipPop(mActivity, new OnTipPopClickCallback() {
                                @Override
                                public void onTipOk() {
                                    // Saved in the field before launch, because onActivityResult
                                    // needs it and only receives the result intent.
                                    contractId = retDataBeanList.get(position).getContractId();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("name", getString(R.string.contract_sign));
                                    // Request code 777 is the value onActivityResult checks before
                                    // it sends a signature.
                                    startActivityForResult(SignActivity.class, bundle, 777);
                                }

                                @Override
                                public void onTipCancel() {

                                }
                            }).initTipPop(getString(R.string.pop_tip_write), true);
                        }
                        break;
                }


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //签署合同
        if (requestCode == 777 && resultCode == 777) {
            // Runs only when both requestCode and resultCode equal 777; any other result, such as
            // SignActivity closing with a different code, is ignored.
            showLoadDialog("");
            sginUrl = data.getStringExtra("img");
            // Sends the signature value and the contractId saved at launch. Both outcomes close
            // the dialog and show the server's message, and neither reloads the list.
            HttpRequest.contractWrite(mActivity, sginUrl, contractId, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg, String msgEn) {
                    dismissLoadDialog();
                    ToastUtil.showToast(mActivity,App.LANGUAGE==2?msg:msgEn);
                }

                @Override
                public void onFail(int errorCode, String msg, String msgEn) {
                    dismissLoadDialog();
                    ToastUtil.showToast(mActivity,App.LANGUAGE==2?msg:msgEn);
                }
            });

        }
    }
}
