/*
 * Binds each appointment to a swipeable row showing the room image, the localized name and
 * description, price, area, the booking and viewing times, and three colored tags. Each bind
 * registers the right-side menu as a drag edge. It also sets a new click listener that opens the
 * room detail page with the room and house ids, and builds a new tag adapter from the item's label
 * string. The swipe listener is added only once per row view. The adapter's context must be a
 * BaseActivity for the detail page to start.
 */
package com.quameza.houselease.ui.mine.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;
import com.quameza.houselease.ui.mine.model.MyReservationBean;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library.radius.RadiusTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

//我的预约适配器
public class MyReservationAdapter extends BaseQuickAdapter<MyReservationBean.AppointmentBeansBean, BaseViewHolder> {

    public MyReservationAdapter(List<MyReservationBean.AppointmentBeansBean> data) {
        super(R.layout.item_my_reservation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReservationBean.AppointmentBeansBean item) {
        GlideUtils.loadImage(getContext(), item.getRoomImg(), helper.getView(R.id.img));
        // Appointment status "0" hides the viewing time; any other status shows it.
        helper.setGone(R.id.look_time, item.getAppointmentStatus().equals("0"))
                .setText(R.id.name, App.LANGUAGE == 2 ? item.getRoomName() : item.getRoomNameEn())
                .setText(R.id.price, item.getLeasePrice())
                .setText(R.id.area, item.getRoomArea())
                .setText(R.id.place, App.LANGUAGE == 2 ? item.getDescription() : item.getDescriptionEn())
                .setText(R.id.book_time, String.format(getContext().getString(R.string.my_reservation_book_time), item.getAppointmentTime()))
                .setText(R.id.look_time, String.format(getContext().getString(R.string.my_reservation_look_time), item.getOpenTime()));
        // The menu view is looked up inside the swipe layout and registered as its right drag edge
        // on each bind.
        SwipeLayout swipeLayout = helper.getView(R.id.swip);
        View view = swipeLayout.findViewById(R.id.right);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, view);
        // With the menu out, a tap on the row closes it.
        swipeLayout.setClickToClose(true);
        // The row is unclickable from the start of opening until it is fully closed, so a tap on a
        // moving or open menu does not open the room page. The listener depends on the row alone,
        // so a reused row keeps the one it has.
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
        // Records that this row view already has its swipe listener, so rebinding a recycled view
        // does not stack another.
        swipeLayout.setTag(R.id.swip, true);
        // Replaced on every bind so it always carries the ids of the item now in this row.
        swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtil reports as too fast are ignored, so one quick double tap
                // does not open the room page twice.
                if (ClickUtil.isFastClick()){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("roomId", item.getRoomId());
                bundle.putString("houseId", item.getHouseId());
                ((BaseActivity) getContext()).startActivity(HousingDetailActivity.class, bundle);
            }
        });
        //标签
        List<String> list = new ArrayList<>();
        // Exactly three tags are always shown: the first three ";"-separated labels, with fixed
        // defaults filling the missing places. For example, "A;B" gives A, B, 临近地铁站, and "A;B;C;D"
        // drops D. An empty or null label string, or one of only separators, gives all three
        // defaults.
        if (App.LANGUAGE == 2) {
            // The ";+" check catches strings made only of semicolons, such as ";;". Their split
            // gives an empty array, because trailing empty pieces are dropped, and the else branch
            // below would then read arr[0] out of range.
            if (TextUtils.isEmpty(item.getRoomLable()) || item.getRoomLable().matches(";+")) {
                list.add("游泳池");
                list.add("供暖");
                list.add("临近地铁站");
            } else {
                // A label string that reaches this split always gives at least one piece. Trailing
                // separators vanish, so "A;B;" gives A, B and a default. A leading separator keeps
                // an empty piece, so ";A" gives an empty first tag, then A, then the default.
                String[] arr = item.getRoomLable().split(";");
                if (arr.length == 1) {
                    list.add(arr[0]);
                    list.add("供暖");
                    list.add("临近地铁站");
                } else if (arr.length == 2) {
                    list.add(arr[0]);
                    list.add(arr[1]);
                    list.add("临近地铁站");
                } else {
                    list.add(arr[0]);
                    list.add(arr[1]);
                    list.add(arr[2]);
                }
            }
        } else {
            // The English branch follows the same rules on the English label string, with its own
            // three defaults.
            if (TextUtils.isEmpty(item.getRoomLableEn()) || item.getRoomLableEn().matches(";+")) {
                list.add("Swimming Pool");
                list.add("Heating");
                list.add("Subway");
            } else {
                String[] arr = item.getRoomLableEn().split(";");
                if (arr.length == 1) {
                    list.add(arr[0]);
                    list.add("Heating");
                    list.add("Subway");
                } else if (arr.length == 2) {
                    list.add(arr[0]);
                    list.add(arr[1]);
                    list.add("Subway");
                } else {
                    list.add(arr[0]);
                    list.add(arr[1]);
                    list.add(arr[2]);
                }
            }
        }
        // A new TagAdapter is built on each bind from the three labels, so a recycled row shows
        // the current item's tags.
        TagAdapter tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                RadiusTextView textView = (RadiusTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_tag,
                        parent, false);
                textView.setText(s);
                // Colors go by position, so the first, second and third tags each get a fixed
                // color of their own. The pressed color equals the normal one, so a press does not
                // change a tag's look.
                if (position == 0) {
                    textView.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_b7df4e));
                    textView.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_b7df4e));
                } else if (position == 1) {
                    textView.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_fe9d7e));
                    textView.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_fe9d7e));
                } else {
                    textView.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_f5c86e));
                    textView.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_f5c86e));
                }
                return textView;
            }
        };
        // The tag layout is for display only: clicking and checking are turned off, and the tag
        // click listener is set to null.
        TagFlowLayout tagFlowLayout = helper.getView(R.id.flow);
        tagFlowLayout.setClickabled(false);
        tagFlowLayout.setCheckabled(false);
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(null);
    }

}
