/*
 * Shows the house the current user lives in and the rooms of the roommates, or an empty-state
 * layout when there are none. Each onResume calls loadData, which empties the list and fetches the
 * user's roommate data. It then fills in the header image, the name and the room list, and
 * switches visibility between the content views and mRlEmpty. Tapping a row's complaint view opens
 * ComplaintActivity with that row's room id.
 */
package com.quameza.houselease.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.mine.adapter.MyRoommateAdapter;
import com.quameza.houselease.ui.mine.model.MyRoommateBean;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class MyRoommateActivity extends BaseActivity {

    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.hint)
    TextView mHint;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    /**
     * Backing list held by the adapter. It is only cleared and appended to, so the adapter always
     * reads the current contents.
     */
    private List<MyRoommateBean.RoomMateBeanBean.RoomInfoBeansBean> myRoommateBeanList = new ArrayList<>();


    private MyRoommateAdapter myRoommateAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_roommate;
    }

    @Override
    public void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        myRoommateAdapter = new MyRoommateAdapter(myRoommateBeanList);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(myRoommateAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        showLoadDialog("");
        // Clearing and redrawing before the request keeps old rows from showing during the load or
        // after a failure.
        myRoommateBeanList.clear();
        myRoommateAdapter.notifyDataSetChanged();
        HttpRequest.getRoommate(MyRoommateActivity.this, UserInfo.getUserInfos().getUserId(), new HttpCallBack<MyRoommateBean>() {
            @Override
            public void onSuccess(MyRoommateBean data, String msg, String msgEn) {
                dismissLoadDialog();
                // The image and name are set before the count check, so they are filled in even
                // when the empty branch then hides them.
                GlideUtils.loadImage(MyRoommateActivity.this, data.getRoomMateBean().getHouseImg(), mImg);
                // Uses getHouseName when App.LANGUAGE is 2 and getHouseNameEn otherwise, the same
                // switch used for the toasts.
                mName.setText(App.LANGUAGE == 2 ? data.getRoomMateBean().getHouseName() : data.getRoomMateBean().getHouseNameEn());
                for (MyRoommateBean.RoomMateBeanBean.RoomInfoBeansBean bean : data.getRoomMateBean().getRoomInfoBeans()) {
                    myRoommateBeanList.add(bean);
                }
                myRoommateAdapter.notifyDataSetChanged();
                // With at least one room, the content views are shown and the empty layout is
                // hidden. Zero rooms gives the reverse, which is also the state a failed request
                // ends in.
                if (myRoommateBeanList.size() > 0) {
                    mRlEmpty.setVisibility(View.GONE);
                    mName.setVisibility(View.VISIBLE);
                    mImg.setVisibility(View.VISIBLE);
                    mHint.setVisibility(View.VISIBLE);
                    mRecycle.setVisibility(View.VISIBLE);
                } else {
                    mRlEmpty.setVisibility(View.VISIBLE);
                    mName.setVisibility(View.GONE);
                    mImg.setVisibility(View.GONE);
                    mHint.setVisibility(View.GONE);
                    mRecycle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int errorCode, String msg, String msgEn) {
                dismissLoadDialog();
                ToastUtil.showToast(MyRoommateActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                // On failure the empty layout is shown; the list was already cleared at the start
                // of loadData.
                mRlEmpty.setVisibility(View.VISIBLE);
                mName.setVisibility(View.GONE);
                mImg.setVisibility(View.GONE);
                mHint.setVisibility(View.GONE);
                mRecycle.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void initListener() {
        // Unless the complaint id is registered, taps on it do not reach the listener below.
        myRoommateAdapter.addChildClickViewIds(R.id.complaint);
        myRoommateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Returns early when ClickUtil.isFastClick reports a fast click, so that tap
                // starts nothing.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The room id is passed as a string under the key roomId.
                bundle.putString("roomId", myRoommateBeanList.get(position).getRoom_id() + "");
                startActivity(ComplaintActivity.class, bundle);
            }
        });
    }

}
