/*
 * Binds saved rooms into swipe rows with check boxes, and lets the host open or close every row's
 * swipe and tick or untick every box at once. convert records each bound SwipeLayout and CheckBox
 * in lists that the four bulk methods loop over. It also keeps ticked room ids in a set, so a
 * reused row shows the right tick. Each tick change updates that set and reports the row's layout
 * position to the callback given at construction.
 */
package com.quameza.houselease.ui.mine.adapter;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.ui.housingresources.callback.OnFavoriteCheckCallBack;
import com.quameza.houselease.ui.mine.model.MyFavoriteBean;
import com.zhowin.library.radius.RadiusTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavoriteAdapter extends BaseQuickAdapter<MyFavoriteBean.MyCollectionBeansBean, BaseViewHolder> {

    /**
     * A SwipeLayout is appended on every bind; openSwip and closeSwip act on every entry.
     */
    private List<SwipeLayout> swipeLayoutList = new ArrayList<>();
    /**
     * A CheckBox is appended on every bind; selectAll and unSelectAll act on every entry.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();
    /**
     * Room ids whose box is ticked, read at bind time so the tick follows the room rather than the
     * recycled view.
     */
    private Set<String> checkedRoomIds = new HashSet<>();
    private OnFavoriteCheckCallBack onFavoriteCheckCallBack;

    public FavoriteAdapter(List<MyFavoriteBean.MyCollectionBeansBean> data, OnFavoriteCheckCallBack onFavoriteCheckCallBack) {
        super(R.layout.item_favorite, data);
        this.onFavoriteCheckCallBack = onFavoriteCheckCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavoriteBean.MyCollectionBeansBean item) {
        SwipeLayout swipeLayout = helper.getView(R.id.swip);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, swipeLayout.findViewById(R.id.left));
        // Dragging by hand is turned off, so the left panel opens only through openSwip.
        swipeLayout.setSwipeEnabled(false);
        swipeLayoutList.add(swipeLayout);

        CheckBox box = helper.getView(R.id.check);
        // A reused row shows its new item's own tick, set before that item's listener is added.
        box.setOnCheckedChangeListener(null);
        box.setChecked(checkedRoomIds.contains(item.getRoomId()));
        checkBoxList.add(box);

        // When App.LANGUAGE is 2, getRoomName and getDescription are used, and any other value
        // uses the En fields. The rented label is hidden when the room status is "0".
        helper.setText(R.id.name, App.LANGUAGE == 2 ? item.getRoomName() : item.getRoomNameEn())
                .setText(R.id.area, item.getRoomArea())
                .setText(R.id.place, App.LANGUAGE == 2 ? item.getDescription() : item.getDescriptionEn())
                .setText(R.id.ll_price, String.format(getContext().getString(R.string.list_price), item.getLeasePrice()))
                .setText(R.id.book_now, item.getIsAppointment().equals("0") ?
                        getContext().getString(R.string.favorite_book_now) : getContext().getString(R.string.housing_detail_booked))
                .setGone(R.id.tx_rented, item.getRoomStatus().equals("0"));

        GlideUtils.loadImage(getContext(), item.getRoomImg(), helper.getView(R.id.img));

        RadiusTextView textView = helper.getView(R.id.book_now);
        // Appointment "0" gets the book-now label and one fixed background; any other value gets
        // the booked label and a second fixed background. In both cases the pressed colour matches
        // the normal colour.
        if (item.getIsAppointment().equals("0")) {
            textView.getDelegate().setBackgroundColor(Color.parseColor("#F52C41"));
            textView.getDelegate().setBackgroundPressedColor(Color.parseColor("#F52C41"));
        } else {
            textView.getDelegate().setBackgroundColor(Color.parseColor("#B6B6B6"));
            textView.getDelegate().setBackgroundPressedColor(Color.parseColor("#B6B6B6"));
        }
        // The listener adds or removes this row's room id and then reports
        // helper.getLayoutPosition() as read at click time, not the position at bind time.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedRoomIds.add(item.getRoomId());
                    onFavoriteCheckCallBack.onFavoriteChecked(helper.getLayoutPosition());
                } else {
                    checkedRoomIds.remove(item.getRoomId());
                    onFavoriteCheckCallBack.onFavoriteUnCheck(helper.getLayoutPosition());
                }
            }
        });
    }

    public void openSwip() {
        for (SwipeLayout swipeLayout : swipeLayoutList) {
            swipeLayout.open(true, SwipeLayout.DragEdge.Left);
        }
    }

    public void closeSwip() {
        for (SwipeLayout swipeLayout : swipeLayoutList) {
            swipeLayout.close(true);
        }
    }

    /**
     * setChecked fires a box's listener only when its state changes, so selectAll also fills
     * checkedRoomIds and calls onFavoriteChecked once for each box that was unticked.
     */
    public void selectAll() {
        for (CheckBox checkBox : checkBoxList) {
            checkBox.setChecked(true);
        }
    }

    public void unSelectAll() {
        for (CheckBox checkBox : checkBoxList) {
            checkBox.setChecked(false);
        }
    }
}
