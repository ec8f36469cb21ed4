/*
 * Shows a list of room guide entries under a header image, and tapping an entry's name opens or
 * closes it. initView attaches the adapter to the shared roomGuideBeanList, and initData fills
 * that same list from HttpRequest.getLiveGuide. initListener flips an entry's show flag. The
 * adapter learns of each change only through notifyDataSetChanged. initListener uses
 * liveGuideAdapter, so initView must run first.
 */
package com.quameza.houselease.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.mine.adapter.LiveGuideAdapter;
import com.quameza.houselease.ui.mine.model.LiveGuideBean;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class LiveGuideActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.img)
    ImageView mImg;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter is given this list by reference, so it must be changed in place and never
     * reassigned, or the adapter stops seeing updates.
     */
    private List<LiveGuideBean.RoomGuideBeansBean> roomGuideBeanList = new ArrayList<>();
    private LiveGuideAdapter liveGuideAdapter;

    @Override
    public void initView() {
        // App.LANGUAGE picks the header image: 2 selects icon_live_guide_head, and any other value
        // selects the _en variant.
        mImg.setImageResource(App.LANGUAGE == 2 ? R.mipmap.icon_live_guide_head : R.mipmap.icon_live_guide_head_en);
        linearLayoutManager = new LinearLayoutManager(this);
        liveGuideAdapter = new LiveGuideAdapter(roomGuideBeanList);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(liveGuideAdapter);
    }

    @Override
    public void initData() {
        roomGuideBeanList.clear();
        HttpRequest.getLiveGuide(this, new HttpCallBack<LiveGuideBean>() {
            @Override
            public void onSuccess(LiveGuideBean data, String msg, String msgEn) {
                // Each fetched entry starts closed, whatever show value arrived with it.
                for (LiveGuideBean.RoomGuideBeansBean bean : data.getRoomGuideBeans()) {
                    bean.setShow(false);
                    roomGuideBeanList.add(bean);
                }
                liveGuideAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg, String msgEn) {
                // The error text follows the same App.LANGUAGE rule as the header: msg when it is
                // 2, msgEn otherwise.
                ToastUtil.showToast(LiveGuideActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
            }
        });
    }

    @Override
    public void initListener() {
        liveGuideAdapter.addChildClickViewIds(R.id.name);
        liveGuideAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.name:
                        // Only the tapped entry changes, so several entries can be open at once.
                        // The full-list notify then redraws every row.
                        if (roomGuideBeanList.get(position).isShow()) {
                            roomGuideBeanList.get(position).setShow(false);
                        } else {
                            roomGuideBeanList.get(position).setShow(true);
                        }
                        liveGuideAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_guide;
    }
}
