/*
 * Binds each room entry of HomeBean to an item_home_nice_house row: three position-coloured tags
 * from the room label, then the image, name, area, description and lease price. The tag list is
 * always padded or cut to three. When App.LANGUAGE is 2 the non-En getters and Chinese defaults
 * are used; otherwise the En getters and English defaults are used. Unlike the apartment rows, the
 * chips keep the text size set in item_home_tag.
 */
package com.quameza.houselease.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.ui.home.model.HomeBean;
import com.zhowin.library.radius.RadiusTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

//房源列表适配器
public class HomeNiceHouseAdapter extends BaseQuickAdapter<HomeBean.IndexRoomBeansBean, BaseViewHolder> {

    /**
     * The given list is the adapter's data; rows come from item_home_nice_house.
     */
    public HomeNiceHouseAdapter(List<HomeBean.IndexRoomBeansBean> data) {
        super(R.layout.item_home_nice_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.IndexRoomBeansBean item) {

        // Each path adds exactly three tags, which the colour switch in getView relies on.
        List<String> tags = new ArrayList<>();
        if(App.LANGUAGE == 2) {
            // The ";+" check sends labels like ";;;" to the defaults, because splitting them
            // yields zero pieces and texts[0] would throw.
            if (TextUtils.isEmpty(item.getRoomLable()) || item.getRoomLable().matches(";+")) {
                tags.add("游泳池");
                tags.add("供暖");
                tags.add("临近地铁站");
            } else {
                // Trailing empty pieces are dropped by split: "Balcony;" becomes one piece and is
                // padded with the heating and subway defaults.
                String[] texts = item.getRoomLable().split(";");
                if (texts.length == 1) {
                    tags.add(texts[0]);
                    tags.add("供暖");
                    tags.add("临近地铁站");
                } else if (texts.length == 2) {
                    tags.add(texts[0]);
                    tags.add(texts[1]);
                    tags.add("临近地铁站");
                } else {
                    // Pieces beyond the third are ignored; "A;B;C;D" shows A, B, C.
                    tags.add(texts[0]);
                    tags.add(texts[1]);
                    tags.add(texts[2]);
                }
            }
        }else{
            // English path with the same padding: "Balcony;Gym" becomes Balcony, Gym, Subway.
            if (TextUtils.isEmpty(item.getRoomLableEn()) || item.getRoomLableEn().matches(";+")) {
                tags.add("Swimming Pool");
                tags.add("Heating");
                tags.add("Subway");
            } else {
                String[] texts = item.getRoomLableEn().split(";");
                if (texts.length == 1) {
                    tags.add(texts[0]);
                    tags.add("Heating");
                    tags.add("Subway");
                } else if (texts.length == 2) {
                    tags.add(texts[0]);
                    tags.add(texts[1]);
                    tags.add("Subway");
                } else {
                    tags.add(texts[0]);
                    tags.add(texts[1]);
                    tags.add(texts[2]);
                }
            }
        }
        // Creating the adapter per bind keeps recycled rows from keeping an earlier room's tags.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String mTitles) {
                RadiusTextView tv = (RadiusTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_tag,
                        parent, false);
                tv.setText(mTitles);
                // Slot 0, 1 and any later slot get color_b7df4e, color_fe9d7e and color_f5c86e,
                // with the same colour when pressed.
                if(position == 0){
                    tv.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_b7df4e));
                    tv.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_b7df4e));

                }else if(position == 1){
                    tv.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_fe9d7e));
                    tv.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_fe9d7e));
                }else {
                    tv.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_f5c86e));
                    tv.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_f5c86e));
                }
                return tv;
            }
        };
        // Clicking and checking are disabled before the adapter is set, and any tag listener is
        // cleared afterwards.
        TagFlowLayout flowLayout = helper.getView(R.id.flow);
        flowLayout.setClickabled(false);
        flowLayout.setCheckabled(false);

        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(null);

        GlideUtils.loadImage(getContext(),item.getRoomImg(),(ImageView) helper.getView(R.id.img));
         // The place view shows the room description, not an address; area and lease price are
         // shown as-is in both languages.
         helper.setText(R.id.name, App.LANGUAGE==2?item.getRoomName():item.getRoomNameEn())
                .setText(R.id.area, item.getRoomArea())
                .setText(R.id.place, App.LANGUAGE==2?item.getDescription():item.getDescriptionEn())
                .setText(R.id.price, item.getLeasePrice());

    }
}
