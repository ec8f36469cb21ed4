/*
 * Lists the current user's saved rooms in a pull-to-refresh RecyclerView and reloads them from the
 * server on every onResume. The title bar's right icon switches an edit mode that shows a bottom
 * bar with select-all, cancel and delete, and opens row swipe in the adapter. The adapter reports
 * row ticks back through the OnFavoriteCheckCallBack methods at the end, which maintain selectList
 * and the select-all box. Delete sends one removal request per ticked row and reloads the list
 * after the last reply. The isRefresh and isRemove flags tell loadData whether to show the loading
 * dialog or finish the refresh header.
 */
package com.quameza.houselease.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;
import com.quameza.houselease.ui.housingresources.activity.ReservationHouseActivity;
import com.quameza.houselease.ui.housingresources.callback.OnFavoriteCheckCallBack;
import com.quameza.houselease.ui.main.callback.OnTipPopClickCallback;
import com.quameza.houselease.ui.main.view.TipPop;
import com.quameza.houselease.ui.mine.adapter.FavoriteAdapter;
import com.quameza.houselease.ui.mine.model.MyFavoriteBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.view.TitleView;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏夹
 */
public class FavoriteActivity extends BaseActivity implements OnFavoriteCheckCallBack {

    @BindView(R.id.title_bar)
    TitleView mTitleBar;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.sel_all)
    CheckBox mSelAll;
    private FavoriteAdapter favoriteAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Handed to FavoriteAdapter by reference, so it is cleared and refilled in place, with a
     * notify call after each change.
     */
    private List<MyFavoriteBean.MyCollectionBeansBean> myCollectionBeanList = new ArrayList<>();
    private boolean isEdit = false;

    /**
     * Holds the row objects the adapter reports as ticked. Removal matches entries by houseId and
     * roomId rather than by reference.
     */
    private List<MyFavoriteBean.MyCollectionBeansBean> selectList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite;
    }

    /**
     * Loading happens in onResume instead, so the list is fresh each time the user comes back, for
     * example from a detail page.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mRefresh.setRefreshHeader(new ClassicsHeader(this));
        linearLayoutManager = new LinearLayoutManager(this);
        // The activity itself is passed as the tick callback, which is how onFavoriteChecked and
        // onFavoriteUnCheck get called.
        favoriteAdapter = new FavoriteAdapter(myCollectionBeanList,this);
        View emptyView = View.inflate(this,R.layout.layout_empty,null);
        favoriteAdapter.setEmptyView(emptyView);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(favoriteAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * isRefresh is set by pull-to-refresh and cleared in either reply; isRemove is set after a
     * delete and cleared only by the next pull-to-refresh, so plain onResume loads after a delete
     * also skip the dialog.
     */
    private boolean isRefresh = false;
    private boolean isRemove = false;
    private void loadData() {
        // Old rows disappear at once, and the list stays empty until the reply arrives.
        myCollectionBeanList.clear();
        favoriteAdapter.notifyDataSetChanged();
        // After a delete, onTipOk has already shown the dialog, so it is not shown twice here; the
        // reply's dismissLoadDialog still closes it.
        if (!isRefresh && !isRemove){
            showLoadDialog("");
        }
        HttpRequest.getMyFavorite(this, UserInfo.getUserInfos().getUserId(), new HttpCallBack<MyFavoriteBean>() {
            @Override
            public void onSuccess(MyFavoriteBean data, String msgCn, String msgEn) {
                // A refresh finishes the header animation; any other load dismisses the dialog.
                if (isRefresh){
                    mRefresh.finishRefresh();
                    isRefresh = false;
                }else {
                    dismissLoadDialog();
                }
                for (MyFavoriteBean.MyCollectionBeansBean myCollectionBeansBean:data.getMyCollectionBeans()) {
                    myCollectionBeanList.add(myCollectionBeansBean);
                }
                favoriteAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String msgCn, String msgEn) {
                if (isRefresh){
                    // Passing false ends the refresh marked as failed.
                    mRefresh.finishRefresh(false);
                    isRefresh = false;
                }else {
                    dismissLoadDialog();
                }
                // A LANGUAGE of 2 shows msgCn; every other value shows msgEn.
                ToastUtil.showToast(FavoriteActivity.this, App.LANGUAGE != 2 ? msgEn : msgCn);
            }
        });
    }

    @Override
    public void initListener() {
        // Edit mode shows the bottom bar and opens row swipe in the adapter; a second tap reverses
        // both.
        mTitleBar.setRightImageViewClick(v -> {
            if (isEdit) {
                mRlBottom.setVisibility(View.GONE);
                isEdit = false;
                favoriteAdapter.closeSwip();
            } else {
                mRlBottom.setVisibility(View.VISIBLE);
                isEdit = true;
                favoriteAdapter.openSwip();
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clearing isRemove means later onResume loads show the loading dialog again.
                isRemove = false;
                loadData();
            }
        });
        // setChecked calls made in code also fire this listener. Unticking it unselects every row
        // only while every row is selected, so a single row's untick leaves the others ticked.
        mSelAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    favoriteAdapter.selectAll();
                }else if (selectList.size() == myCollectionBeanList.size()){
                    favoriteAdapter.unSelectAll();
                }
            }
        });
        // Only these two child ids reach the listener below.
        favoriteAdapter.addChildClickViewIds(R.id.book_now,R.id.cardview);
        favoriteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap that isFastClick reports as too quick is ignored, so only one
                // screen opens.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                switch (view.getId()){
                    // The reservation screen opens only when isAppointment is "0"; any other value
                    // leaves the tap without effect.
                    case R.id.book_now:
                        // 预定
                        if (myCollectionBeanList.get(position).getIsAppointment().equals("0")){
                            //可预约
                            Bundle bundle = new Bundle();
                            // Sends type 2 and copies the room's fields from the tapped row into
                            // the reservation screen's extras.
                            bundle.putInt("type",2);
                            bundle.putString("roomId",myCollectionBeanList.get(position).getRoomId());
                            bundle.putString("houseId",myCollectionBeanList.get(position).getHouseId());
                            bundle.putString("roomImg",myCollectionBeanList.get(position).getRoomImg());
                            bundle.putString("roomName",myCollectionBeanList.get(position).getRoomName());
                            bundle.putString("roomNameEn",myCollectionBeanList.get(position).getRoomNameEn());
                            bundle.putString("roomArea",myCollectionBeanList.get(position).getRoomArea());
                            bundle.putString("roomType",myCollectionBeanList.get(position).getRoomType());
                            bundle.putString("roomDescrip",myCollectionBeanList.get(position).getDescription());
                            bundle.putString("roomDescripEn",myCollectionBeanList.get(position).getDescriptionEn());
                            bundle.putString("roomPrice",myCollectionBeanList.get(position).getLeasePrice());
                            bundle.putString("roomLable",myCollectionBeanList.get(position).getRoomLable());
                            bundle.putString("roomLableEn",myCollectionBeanList.get(position).getRoomLableEn());
                            startActivity(ReservationHouseActivity.class,bundle);
                        }
                        break;
                    case R.id.cardview:
                        // The detail page gets only houseId and roomId and looks up the rest
                        // itself.
                        Bundle bundle = new Bundle();
                        bundle.putString("houseId",myCollectionBeanList.get(position).getHouseId());
                        bundle.putString("roomId",myCollectionBeanList.get(position).getRoomId());
                        startActivity(HousingDetailActivity.class,bundle);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tx_sel_all, R.id.cancel, R.id.del})
    public void onClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tx_sel_all:
                // setChecked fires the checkbox listener, whose size check may skip unSelectAll,
                // so the explicit adapter call makes the label clear every row whenever it
                // unticks.
                if (mSelAll.isChecked()){
                    mSelAll.setChecked(false);
                    favoriteAdapter.unSelectAll();
                }else {
                    mSelAll.setChecked(true);
                    favoriteAdapter.selectAll();
                }
                break;
            // Leaves edit mode but does not touch selectList or the row ticks.
            case R.id.cancel:
                mRlBottom.setVisibility(View.GONE);
                isEdit = false;
                favoriteAdapter.closeSwip();
                break;
            case R.id.del:
                // With nothing ticked, delete returns before any confirmation popup is shown.
                if (selectList.size() == 0){
                    return;
                }
                new TipPop(FavoriteActivity.this, new OnTipPopClickCallback() {
                    @Override
                    public void onTipOk() {
                        showLoadDialog("");
                        // Sends one unFavorite request per ticked row. Each reply shows its own
                        // toast, and the last reply reloads the list.
                        int[] replies = {selectList.size()};
                        for (MyFavoriteBean.MyCollectionBeansBean myCollectionBeansBean:selectList) {
                            HttpRequest.unFavorite(FavoriteActivity.this, UserInfo.getUserInfos().getUserId(), myCollectionBeansBean.getRoomId(),myCollectionBeansBean.getHouseId(), new HttpCallBack<String>() {
                                @Override
                                public void onSuccess(String data, String msgCn, String msgEn) {

                                    ToastUtil.showToast(FavoriteActivity.this, App.LANGUAGE != 2 ? msgEn : msgCn);
                                    // Both replies count down, so a failed request still lets the
                                    // reload run. With 3 rows the count goes 3, 2, 1, 0, and only
                                    // the third reply calls loadData.
                                    if (--replies[0] == 0) loadData();
                                }

                                @Override
                                public void onFail(int errorCode, String msgCn, String msgEn) {
                                    ToastUtil.showToast(FavoriteActivity.this, App.LANGUAGE != 2 ? msgEn : msgCn);
                                    if (--replies[0] == 0) loadData();
                                }
                            });
                        }
                        // These resets run as soon as the requests are sent, before any reply
                        // arrives. Setting isRemove stops the coming reload from showing a second
                        // dialog.
                        mSelAll.setChecked(false);
                        mRlBottom.setVisibility(View.GONE);
                        favoriteAdapter.closeSwip();
                        isEdit = false;
                        isRemove = true;
                    }
                    @Override
                    public void onTipCancel() {
                    }
                }).initTipPop(getString(R.string.pop_tip_like), true);
                break;
        }
    }

    @Override
    public void onFavoriteChecked(int position) {
        // Example: with 3 rows, the third tick makes the sizes equal, and ticking the box fires
        // its listener, which calls selectAll.
        selectList.add(myCollectionBeanList.get(position));
        if (selectList.size() == myCollectionBeanList.size()){
            mSelAll.setChecked(true);
        }
    }

    @Override
    public void onFavoriteUnCheck(int position) {
        // Removes the first entry with the same houseId and roomId; if none matches, the list is
        // left unchanged.
        for (int i = 0;i<selectList.size();i++){
            if (selectList.get(i).getHouseId().equals(myCollectionBeanList.get(position).getHouseId()) && selectList.get(i).getRoomId().equals(myCollectionBeanList.get(position).getRoomId())){
                selectList.remove(i);
                break;
            }
        }
        // Example: with 3 rows all ticked, unticking one leaves 2 of 3, so the box is unticked and
        // its listener, seeing 2 not equal to 3, leaves the other two ticked.
        if (selectList.size() < myCollectionBeanList.size()){
            mSelAll.setChecked(false);
        }
    }
}
