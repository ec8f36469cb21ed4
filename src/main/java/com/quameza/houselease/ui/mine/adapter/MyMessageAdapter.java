/*
 * Binds each bulletin to a swipeable row of the message list and opens its detail page on tap.
 * Each bind sets the unread marker, the localized title and content, and a new click listener
 * bound to the current item. The swipe listener is added only once per row view. The detail page
 * is started through the adapter's context, which must be a BaseActivity.
 */
package com.quameza.houselease.ui.mine.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.view.QQBezierView;
import com.quameza.houselease.ui.mine.activity.MessageDetailActivity;
import com.quameza.houselease.ui.mine.model.MyMessageBean;
import com.zhowin.baselibrary.base.BaseActivity;

import java.util.List;

//我的消息提醒适配器
public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean.BullentBeansBean, BaseViewHolder> {

    public MyMessageAdapter(List<MyMessageBean.BullentBeansBean> data) {
        super(R.layout.item_my_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean.BullentBeansBean item) {
        // The unread marker is hidden when the read flag ends with "1", so "1" hides it and "0"
        // shows it.
        helper.setGone(R.id.unread, item.getIsRead().endsWith("1"))
                .setText(R.id.title, App.LANGUAGE == 2 ? item.getBullentTitle() : item.getBullentTitleEn())
                .setText(R.id.content, App.LANGUAGE == 2 ? item.getBullentContent() : item.getBullentContentEn())
                .setText(R.id.time, item.getSendTime());
        QQBezierView qqBezierView = helper.getView(R.id.unread);
        qqBezierView.setEnable(false);
        SwipeLayout swipeLayout = helper.getView(R.id.swip);
        // With the menu out, a tap on the row closes it.
        swipeLayout.setClickToClose(true);
        // The row stays unclickable from the moment it starts opening until it is fully closed.
        // This way a tap while the swipe menu is out or moving does not open the detail page. The
        // listener depends on the row alone, so a reused row keeps the one it has.
        if (swipeLayout.getTag(R.id.swip) == null) swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                swipeLayout.setClickable(false);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                swipeLayout.setClickable(false);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                swipeLayout.setClickable(false);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                swipeLayout.setClickable(true);
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }
        });
        // Marks this row view as already having its swipe listener, so a later bind of the same
        // recycled view does not add a second one.
        swipeLayout.setTag(R.id.swip, true);

        // Set again on every bind so the listener refers to the item now shown in this row, not to
        // one from an earlier bind.
        swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtil reports as too fast is dropped, so quick repeated taps do
                // not start the detail page twice.
                if (ClickUtil.isFastClick()){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("bulletinId", item.getBullentId());
                ((BaseActivity) getContext()).startActivity(MessageDetailActivity.class, bundle);
            }
        });
    }

}
